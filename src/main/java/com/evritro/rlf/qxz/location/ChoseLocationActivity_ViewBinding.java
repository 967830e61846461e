/*
 * Connects ChoseLocationActivity's three view fields and its back icon to the inflated layout. The
 * constructor looks up each view by id, failing if one is missing, and wires the back icon to
 * target.back() through a DebouncingOnClickListener. unbind nulls the fields, removes that
 * listener and clears target, so a second unbind throws IllegalStateException.
 */
package com.evritro.rlf.qxz.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritro.rlf.R;

public class ChoseLocationActivity_ViewBinding<T extends ChoseLocationActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back icon so that unbind can remove the listener it was given.
   */
  private View view2131296438;

  @UiThread
  public ChoseLocationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mtvTitle'", TextView.class);
    target.mtvCurrentCity = Utils.findRequiredViewAsType(source, R.id.tv_current_city, "field 'mtvCurrentCity'", TextView.class);
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.rcy_content, "field 'mRcy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view2131296438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mtvTitle = null;
    target.mtvCurrentCity = null;
    target.mRcy = null;

    // Removing the listener drops the anonymous class, and with it the reference to target, from
    // the view.
    view2131296438.setOnClickListener(null);
    view2131296438 = null;

    this.target = null;
  }
}
