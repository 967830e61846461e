/*
 * The constructor assigns the screen's six view fields from the source view and attaches a click
 * listener to five views. It keeps each of those views in a field so unbind can remove the
 * listener. findRequiredView and findRequiredViewAsType throw if an id is missing or a view has
 * another type. unbind clears the target's fields, then the listeners, and finally target itself.
 */
package com.evritro.rlf.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritro.rlf.R;

public class LoginByPhoneActivity_ViewBinding<T extends LoginByPhoneActivity> implements Unbinder {
  protected T target;

  private View view2131296502;

  private View view2131296331;

  private View view2131296438;

  private View view2131296756;

  private View view2131296862;

  @UiThread
  public LoginByPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mtvAddQQ = Utils.findRequiredViewAsType(source, R.id.tv_add_qq, "field 'mtvAddQQ'", TextView.class);
    target.metPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'metPhone'", EditText.class);
    target.metPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'metPassword'", EditText.class);
    // lay_add_qq is both the target's mAddQQ field and the goAddQQ click source, so one lookup
    // serves both.
    view = Utils.findRequiredView(source, R.id.lay_add_qq, "field 'mAddQQ' and method 'goAddQQ'");
    target.mAddQQ = view;
    view2131296502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAddQQ();
      }
    });
    target.mtvErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'mtvErrorTip'", TextView.class);
    target.mtvChangeLoginTip = Utils.findRequiredViewAsType(source, R.id.tv_change_login_tip, "field 'mtvChangeLoginTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'login'");
    view2131296331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view2131296438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // iv_back and tv_back both call back(), but each view keeps its own field so its listener can
    // be removed separately.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'back'");
    view2131296756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_password, "method 'togglePasswordShow'");
    view2131296862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam hands the clicked view to togglePasswordShow as a TextView, which lets the
        // handler change that view's label; it throws if the view is not a TextView.
        target.togglePasswordShow(Utils.<TextView>castParam(p0, "doClick", 0, "togglePasswordShow", 0));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is nulled as the last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mtvAddQQ = null;
    target.metPhone = null;
    target.metPassword = null;
    target.mAddQQ = null;
    target.mtvErrorTip = null;
    target.mtvChangeLoginTip = null;

    // Listeners are removed before the view fields are nulled, so no view keeps a callback into
    // the activity.
    view2131296502.setOnClickListener(null);
    view2131296502 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
    view2131296438.setOnClickListener(null);
    view2131296438 = null;
    view2131296756.setOnClickListener(null);
    view2131296756 = null;
    view2131296862.setOnClickListener(null);
    view2131296862 = null;

    this.target = null;
  }
}
