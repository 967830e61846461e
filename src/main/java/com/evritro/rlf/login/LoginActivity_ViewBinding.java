/*
 * The constructor fills the target's view field and attaches one listener per clickable view. It
 * keeps each of those views in a field so unbind can later detach the listener; after unbind the
 * binding cannot be reused.
 */
package com.evritro.rlf.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritro.rlf.R;

/**
 * Binds tv_error_tip and the three login clicks onto a LoginActivity. findRequiredView throws when
 * an id is absent from the layout.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the tv_login_by_phone view only so unbind can clear its click listener; the next two
   * fields do the same for lay_login_weichat and tv_login_by_password.
   */
  private View view2131296801;

  private View view2131296532;

  private View view2131296800;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mtvErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'mtvErrorTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login_by_phone, "method 'loginByPhone'");
    view2131296801 = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before calling loginByPhone.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginByPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_login_weichat, "method 'loginByWechat'");
    view2131296532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginByWechat();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_by_password, "method 'loginByPassword'");
    view2131296800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginByPassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled as the last step, so a second unbind throws instead of touching already
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mtvErrorTip = null;

    view2131296801.setOnClickListener(null);
    view2131296801 = null;
    view2131296532.setOnClickListener(null);
    view2131296532 = null;
    view2131296800.setOnClickListener(null);
    view2131296800 = null;

    this.target = null;
  }
}
