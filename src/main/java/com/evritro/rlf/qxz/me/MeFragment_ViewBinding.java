/*
 * Connects MeFragment's view fields and click handlers to its inflated layout. The constructor
 * looks up each view by resource id and casts it when the field is narrower than View. For each
 * clickable view it stores the view in a private field and attaches a DebouncingOnClickListener
 * that calls the matching MeFragment method. Some clickable views also fill a fragment field;
 * others are kept only here. unbind undoes all of this in one pass: it nulls the fragment's
 * fields, removes the sixteen listeners and clears target, after which a further unbind throws
 * IllegalStateException.
 */
package com.evritro.rlf.qxz.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritro.rlf.R;

public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
  /**
   * target is set by the constructor and cleared by unbind; unbind uses its null state to detect a
   * repeated call.
   */
  protected T target;

  /**
   * Each of the sixteen private View fields holds one clickable view so unbind can later remove
   * its listener; the fields are filled and cleared in the same order.
   */
  private View view2131296883;

  private View view2131296527;

  private View view2131296478;

  private View view2131296855;

  private View view2131296484;

  private View view2131296564;

  private View view2131296558;

  private View view2131296529;

  private View view2131296898;

  private View view2131296516;

  private View view2131296530;

  private View view2131296542;

  private View view2131296442;

  private View view2131296519;

  private View view2131296479;

  private View view2131296560;

  /**
   * Every lookup uses a required-view helper, so a layout that lacks any of these ids fails inside
   * this constructor instead of leaving a fragment field null.
   */
  @UiThread
  public MeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused as a scratch holder for each clickable view before the view is stored in its private
    // field.
    View view;
    target.mivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mivHead'", ImageView.class);
    target.mtvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'mtvNick'", TextView.class);
    target.mtvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mtvPhone'", TextView.class);
    // mBindPhone keeps the plain View type, so no cast is made.
    target.mBindPhone = Utils.findRequiredView(source, R.id.lay_bind_phone, "field 'mBindPhone'");
    target.mtvShifuID = Utils.findRequiredViewAsType(source, R.id.tv_shifu_ID, "field 'mtvShifuID'", TextView.class);
    // One lookup serves both roles: castView checks the TextView type for mtvTodayEarn, and the
    // same view then gets the click listener.
    view = Utils.findRequiredView(source, R.id.tv_today_earn, "field 'mtvTodayEarn' and method 'goTodayEarn'");
    target.mtvTodayEarn = Utils.castView(view, R.id.tv_today_earn, "field 'mtvTodayEarn'", TextView.class);
    view2131296883 = view;
    // The debouncing listener lets one click through and ignores further clicks until it
    // re-enables itself on a later main-thread post, so a quick double tap calls goTodayEarn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTodayEarn();
      }
    });
    target.mtvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mtvBalance'", TextView.class);
    target.mtvWithdrawCount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_count, "field 'mtvWithdrawCount'", TextView.class);
    target.mtvDescCount = Utils.findRequiredViewAsType(source, R.id.tv_valid_desc_count, "field 'mtvDescCount'", TextView.class);
    target.mtvTotalDescCount = Utils.findRequiredViewAsType(source, R.id.tv_total_desc_count, "field 'mtvTotalDescCount'", TextView.class);
    target.mtvDescDescCount = Utils.findRequiredViewAsType(source, R.id.tv_desc_desc_count, "field 'mtvDescDescCount'", TextView.class);
    target.mtvShareTips = Utils.findRequiredViewAsType(source, R.id.tv_share_tips, "field 'mtvShareTips'", TextView.class);
    target.mtvInviteTips = Utils.findRequiredViewAsType(source, R.id.tv_invite_tips, "field 'mtvInviteTips'", TextView.class);
    // mviewInputCode is stored as a plain View and also handles the invite-code click.
    view = Utils.findRequiredView(source, R.id.lay_input_code, "field 'mviewInputCode' and method 'inputInviteCode'");
    target.mviewInputCode = view;
    view2131296527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inputInviteCode();
      }
    });
    // mRecy and mRecyTextNotification are both RecyclerViews, but they are bound to different ids:
    // rcy_notices and rcy_text_notification.
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.rcy_notices, "field 'mRecy'", RecyclerView.class);
    // The share container is bound without a listener; clicks go to its image and to its separate
    // close icon.
    target.mViewShareActivity = Utils.findRequiredView(source, R.id.view_share_activity, "field 'mViewShareActivity'");
    // The share image is both a fragment field and the click target for onClickShareActivity.
    view = Utils.findRequiredView(source, R.id.iv_share_activity, "field 'mivShareActivity' and method 'onClickShareActivity'");
    target.mivShareActivity = Utils.castView(view, R.id.iv_share_activity, "field 'mivShareActivity'", ImageView.class);
    view2131296478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareActivity();
      }
    });
    // mMarqueetv is the ViewFlipper with id view_flipper; mVFAcceptAwardTip below is a different
    // flipper.
    target.mMarqueetv = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'mMarqueetv'", ViewFlipper.class);
    target.mRecyTextNotification = Utils.findRequiredViewAsType(source, R.id.rcy_text_notification, "field 'mRecyTextNotification'", RecyclerView.class);
    target.mtvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mtvLevel'", TextView.class);
    // mtvShareLevel opens goTeacherLevel, while the separate lay_level container below opens
    // goLevel.
    view = Utils.findRequiredView(source, R.id.tv_share_level, "field 'mtvShareLevel' and method 'goTeacherLevel'");
    target.mtvShareLevel = Utils.castView(view, R.id.tv_share_level, "field 'mtvShareLevel'", TextView.class);
    view2131296855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTeacherLevel();
      }
    });
    target.mtvRegisterDay = Utils.findRequiredViewAsType(source, R.id.tv_register_day, "field 'mtvRegisterDay'", TextView.class);
    // The accept-award flipper and its container get fields but no listeners.
    target.mVFAcceptAwardTip = Utils.findRequiredViewAsType(source, R.id.view_flipper_accept_award_tip, "field 'mVFAcceptAwardTip'", ViewFlipper.class);
    target.mviewAcceptAward = Utils.findRequiredView(source, R.id.lay_accept_award, "field 'mviewAcceptAward'");
    // From here to the end, each view only gets a listener. The fragment keeps no field for these
    // views, so each is reachable only through its private holder here.
    view = Utils.findRequiredView(source, R.id.iv_staff_service, "method 'goStaffService'");
    view2131296484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goStaffService();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_teach, "method 'goTeach'");
    view2131296564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTeach();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_share_tips, "method 'share'");
    view2131296558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_invite_tips, "method 'apprentice'");
    view2131296529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.apprentice();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'withdraw'");
    view2131296898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdraw();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_desc_contri, "method 'goDescContri'");
    view2131296516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goDescContri();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_level, "method 'goLevel'");
    view2131296530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLevel();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_setting, "method 'goSetting'");
    view2131296542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSetting();
      }
    });
    // This is a second route to goTodayEarn besides tv_today_earn, so both views open the same
    // handler.
    view = Utils.findRequiredView(source, R.id.iv_card_more, "method 'goTodayEarn'");
    view2131296442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTodayEarn();
      }
    });
    // lay_desc_info calls goDescCount, while lay_desc_contri above calls goDescContri.
    view = Utils.findRequiredView(source, R.id.lay_desc_info, "method 'goDescCount'");
    view2131296519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goDescCount();
      }
    });
    // The close icon calls closeShareActivity and is bound separately from the share image and its
    // container.
    view = Utils.findRequiredView(source, R.id.iv_share_activity_close, "method 'closeShareActivity'");
    view2131296479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeShareActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_sign_activity, "method 'goSignActivity'");
    view2131296560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSignActivity();
      }
    });
  }

  /**
   * Runs at most once: it clears the fragment's fields first, then the listeners, then target.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call lands here, because target was set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields means the fragment no longer refers to the bound views once unbound.
    target.mivHead = null;
    target.mtvNick = null;
    target.mtvPhone = null;
    target.mBindPhone = null;
    target.mtvShifuID = null;
    target.mtvTodayEarn = null;
    target.mtvBalance = null;
    target.mtvWithdrawCount = null;
    target.mtvDescCount = null;
    target.mtvTotalDescCount = null;
    target.mtvDescDescCount = null;
    target.mtvShareTips = null;
    target.mtvInviteTips = null;
    target.mviewInputCode = null;
    target.mRecy = null;
    target.mViewShareActivity = null;
    target.mivShareActivity = null;
    target.mMarqueetv = null;
    target.mRecyTextNotification = null;
    target.mtvLevel = null;
    target.mtvShareLevel = null;
    target.mtvRegisterDay = null;
    target.mVFAcceptAwardTip = null;
    target.mviewAcceptAward = null;

    // Setting each listener to null removes the anonymous listener, and its reference to target,
    // from that view.
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
    view2131296527.setOnClickListener(null);
    view2131296527 = null;
    view2131296478.setOnClickListener(null);
    view2131296478 = null;
    view2131296855.setOnClickListener(null);
    view2131296855 = null;
    view2131296484.setOnClickListener(null);
    view2131296484 = null;
    view2131296564.setOnClickListener(null);
    view2131296564 = null;
    view2131296558.setOnClickListener(null);
    view2131296558 = null;
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
    view2131296898.setOnClickListener(null);
    view2131296898 = null;
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131296530.setOnClickListener(null);
    view2131296530 = null;
    view2131296542.setOnClickListener(null);
    view2131296542 = null;
    view2131296442.setOnClickListener(null);
    view2131296442 = null;
    view2131296519.setOnClickListener(null);
    view2131296519 = null;
    view2131296479.setOnClickListener(null);
    view2131296479 = null;
    view2131296560.setOnClickListener(null);
    view2131296560 = null;

    // Clearing target marks this binding as spent.
    this.target = null;
  }
}
