/*
 * Wires the views of a fragment's layout into the fragment's fields and routes their clicks to the
 * fragment's handler methods, in the Butter Knife binder style. The constructor looks up each view
 * by id in the given source view. It assigns the views the fragment keeps as fields, and gives
 * each clickable view a debouncing click listener while keeping its own reference to that view.
 * unbind undoes this: it nulls the fragment's fields, removes each listener and drops its own
 * references. So the constructor must run first, and unbind may run only once.
 */
package com.evritro.rlf.qxz.desc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritro.rlf.R;

public class DescDetailFragment_ViewBinding<T extends DescDetailFragment> implements Unbinder {
  /**
   * The fragment being bound. The constructor sets it and unbind clears it, and unbind's null
   * check uses it to detect a second call.
   */
  protected T target;

  /**
   * Each private View field below holds a clickable view only so unbind can remove its listener;
   * these references are not exposed to the fragment.
   */
  private View tvLevelView;

  private View tvAwardPerValidTipView;

  private View layValidDescCountView;

  private View layTotalDescCountView;

  private View layShareAdView;

  private View tvDescDescIncomeTipMoreView;

  private View ivDescDescIncomeTipMoreView;

  private View layShareWeichatView;

  private View layGoShareIncomeView;

  private View layCopyCodeView;

  private View layShareQrOneView;

  private View layShareQrTwoView;

  private View ivLookRuleDetailView;

  private View tvLookRuleDetailView;

  private View btnShare1View;

  private View btnShare2View;

  private View btnShare3View;

  private View btnShare4View;

  private View btnShare5View;

  private View tvSaveShareType2View;

  @UiThread
  public DescDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into a fragment field if the
    // fragment keeps one, stored in its own private field, then given a listener.
    View view;
    target.mSV = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'mSV'", NestedScrollView.class);
    target.mtvValidDescCount = Utils.findRequiredViewAsType(source, R.id.tv_valid_desc_count, "field 'mtvValidDescCount'", TextView.class);
    target.mtvTotalDescCount = Utils.findRequiredViewAsType(source, R.id.tv_total_desc_count, "field 'mtvTotalDescCount'", TextView.class);
    target.mtvDescDescCount = Utils.findRequiredViewAsType(source, R.id.tv_desc_desc_count, "field 'mtvDescDescCount'", TextView.class);
    target.mtvDescIncome = Utils.findRequiredViewAsType(source, R.id.tv_desc_income, "field 'mtvDescIncome'", TextView.class);
    target.mtvIncomeFromDesc = Utils.findRequiredViewAsType(source, R.id.tv_income_from_desc, "field 'mtvIncomeFromDesc'", TextView.class);
    target.mtvIncomeFromDescDesc = Utils.findRequiredViewAsType(source, R.id.tv_income_from_desc_desc, "field 'mtvIncomeFromDescDesc'", TextView.class);
    target.mtvTodayDescNum = Utils.findRequiredViewAsType(source, R.id.tv_today_desc_num, "field 'mtvTodayDescNum'", TextView.class);
    target.mtvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mtvCode'", TextView.class);
    target.mRecyDoc = Utils.findRequiredViewAsType(source, R.id.rcy_doc, "field 'mRecyDoc'", RecyclerView.class);
    // tv_level is both a field and a click target, so it is found as a plain View first and then
    // cast to TextView, letting one lookup serve both.
    view = Utils.findRequiredView(source, R.id.tv_level, "field 'mtvLevel' and method 'goLevel'");
    target.mtvLevel = Utils.castView(view, R.id.tv_level, "field 'mtvLevel'", TextView.class);
    tvLevelView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a fast double tap calls goLevel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLevel();
      }
    });
    // The award tip opens the same goLevel handler as the level text. Four views call goLevel in
    // all, counting the two look-rule-detail views further down.
    view = Utils.findRequiredView(source, R.id.tv_award_per_valid_tip, "field 'mtvAwardPrevalidTip' and method 'goLevel'");
    target.mtvAwardPrevalidTip = Utils.castView(view, R.id.tv_award_per_valid_tip, "field 'mtvAwardPrevalidTip'", TextView.class);
    tvAwardPerValidTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLevel();
      }
    });
    target.mtvShareMoney = Utils.findRequiredViewAsType(source, R.id.tv_share_money, "field 'mtvShareMoney'", TextView.class);
    // mShareBody is bound without a type, so it stays a plain View and can be any widget in the
    // layout.
    target.mShareBody = Utils.findRequiredView(source, R.id.lay_share_body, "field 'mShareBody'");
    target.mtvTotalDeescIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_desc_income, "field 'mtvTotalDeescIncome'", TextView.class);
    target.mtvShareType4Code = Utils.findRequiredViewAsType(source, R.id.tv_share_type_4_code, "field 'mtvShareType4Code'", TextView.class);
    target.mivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'mivCode'", ImageView.class);
    target.mivShareType4CodeOne = Utils.findRequiredViewAsType(source, R.id.iv_share_type_4_code_one, "field 'mivShareType4CodeOne'", ImageView.class);
    target.mivShareType4CodeTwo = Utils.findRequiredViewAsType(source, R.id.iv_share_type_4_code_two, "field 'mivShareType4CodeTwo'", ImageView.class);
    target.mCbRule = Utils.findRequiredViewAsType(source, R.id.cb_show_rule, "field 'mCbRule'", CheckBox.class);
    target.mtvRuleDetail = Utils.findRequiredViewAsType(source, R.id.tv_rule_detail, "field 'mtvRuleDetail'", TextView.class);
    // Views bound only for a click get no fragment field; the valid-count and total-count blocks
    // both lead to goDescInfo.
    view = Utils.findRequiredView(source, R.id.lay_valid_desc_count, "method 'goDescInfo'");
    layValidDescCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goDescInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_total_desc_count, "method 'goDescInfo'");
    layTotalDescCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goDescInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_share_ad, "method 'goShareByAD'");
    layShareAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goShareByAD();
      }
    });
    // The text and the icon of the income tip share goIncomeInfo, so tapping either one has the
    // same effect.
    view = Utils.findRequiredView(source, R.id.tv_desc_desc_income_tip_more, "method 'goIncomeInfo'");
    tvDescDescIncomeTipMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goIncomeInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_desc_desc_income_tip_more, "method 'goIncomeInfo'");
    ivDescDescIncomeTipMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goIncomeInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_share_weichat, "method 'shareNormal'");
    layShareWeichatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareNormal();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_go_share_income, "method 'shareIncome'");
    layGoShareIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareIncome();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_copy_code, "method 'copyCode'");
    layCopyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyCode();
      }
    });
    // saveBitmap receives the clicked view p0, which is the only way the handler can tell
    // lay_share_qr_one from lay_share_qr_two.
    view = Utils.findRequiredView(source, R.id.lay_share_qr_one, "method 'saveBitmap'");
    layShareQrOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveBitmap(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_share_qr_two, "method 'saveBitmap'");
    layShareQrTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveBitmap(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_look_rule_detail, "method 'goLevel'");
    ivLookRuleDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLevel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_rule_detail, "method 'goLevel'");
    tvLookRuleDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLevel();
      }
    });
    // All five share buttons call goShareType with the clicked view, so the handler has to tell
    // them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.btn_share_1, "method 'goShareType'");
    btnShare1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goShareType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_2, "method 'goShareType'");
    btnShare2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goShareType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_3, "method 'goShareType'");
    btnShare3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goShareType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_4, "method 'goShareType'");
    btnShare4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goShareType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_5, "method 'goShareType'");
    btnShare5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goShareType(p0);
      }
    });
    // saveShareType2 takes no argument, unlike saveBitmap and goShareType, since a single view
    // triggers it.
    view = Utils.findRequiredView(source, R.id.tv_save_share_type_2, "method 'saveShareType2'");
    tvSaveShareType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveShareType2();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local first. On a second call it is null, so unbind throws
    // IllegalStateException instead of failing on the already-null private view fields.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's view fields stops the fragment from holding the layout after unbind.
    // Code in the fragment must not use these fields once unbind has run.
    target.mSV = null;
    target.mtvValidDescCount = null;
    target.mtvTotalDescCount = null;
    target.mtvDescDescCount = null;
    target.mtvDescIncome = null;
    target.mtvIncomeFromDesc = null;
    target.mtvIncomeFromDescDesc = null;
    target.mtvTodayDescNum = null;
    target.mtvCode = null;
    target.mRecyDoc = null;
    target.mtvLevel = null;
    target.mtvAwardPrevalidTip = null;
    target.mtvShareMoney = null;
    target.mShareBody = null;
    target.mtvTotalDeescIncome = null;
    target.mtvShareType4Code = null;
    target.mivCode = null;
    target.mivShareType4CodeOne = null;
    target.mivShareType4CodeTwo = null;
    target.mCbRule = null;
    target.mtvRuleDetail = null;

    // Each listener is removed before the reference is dropped, because the anonymous listener
    // captures target and would otherwise keep it reachable from the view.
    tvLevelView.setOnClickListener(null);
    tvLevelView = null;
    tvAwardPerValidTipView.setOnClickListener(null);
    tvAwardPerValidTipView = null;
    layValidDescCountView.setOnClickListener(null);
    layValidDescCountView = null;
    layTotalDescCountView.setOnClickListener(null);
    layTotalDescCountView = null;
    layShareAdView.setOnClickListener(null);
    layShareAdView = null;
    tvDescDescIncomeTipMoreView.setOnClickListener(null);
    tvDescDescIncomeTipMoreView = null;
    ivDescDescIncomeTipMoreView.setOnClickListener(null);
    ivDescDescIncomeTipMoreView = null;
    layShareWeichatView.setOnClickListener(null);
    layShareWeichatView = null;
    layGoShareIncomeView.setOnClickListener(null);
    layGoShareIncomeView = null;
    layCopyCodeView.setOnClickListener(null);
    layCopyCodeView = null;
    layShareQrOneView.setOnClickListener(null);
    layShareQrOneView = null;
    layShareQrTwoView.setOnClickListener(null);
    layShareQrTwoView = null;
    ivLookRuleDetailView.setOnClickListener(null);
    ivLookRuleDetailView = null;
    tvLookRuleDetailView.setOnClickListener(null);
    tvLookRuleDetailView = null;
    btnShare1View.setOnClickListener(null);
    btnShare1View = null;
    btnShare2View.setOnClickListener(null);
    btnShare2View = null;
    btnShare3View.setOnClickListener(null);
    btnShare3View = null;
    btnShare4View.setOnClickListener(null);
    btnShare4View = null;
    btnShare5View.setOnClickListener(null);
    btnShare5View = null;
    tvSaveShareType2View.setOnClickListener(null);
    tvSaveShareType2View = null;

    // Cleared last so the null check at the top of unbind catches a repeated call.
    this.target = null;
  }
}
