/*
 * onShow sends two independent requests through mPresent, for the user and for the config, and the
 * answers come back through getUserInfo and showFloatIcon. The click handlers start a screen,
 * switch MainActivity to its desc tab, or open addresses from Constant.CONFIG. Constant.CONFIG is
 * filled when a config answer succeeds, so those address taps do nothing before then. The invite
 * dialog sends the code through mPresent.bindInviter, whose success reloads the user and so hides
 * the invite entry.
 */
package com.evritro.rlf.qxz.me;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.evritro.rlf.R;
import com.evritro.rlf.base.BaseFragment;
import com.evritro.rlf.base.Constant;
import com.evritro.rlf.entity.request.BaseRequest;
import com.evritro.rlf.entity.request.ConfigRequest;
import com.evritro.rlf.entity.request.InviteCodeRequest;
import com.evritro.rlf.entity.result.QxzUserResult;
import com.evritro.rlf.main.MainActivity;
import com.evritro.rlf.qxz.desc.DescInfoActivity;
import com.evritro.rlf.qxz.location.ChoseLocationActivity;
import com.evritro.rlf.utils.AppUtils;
import com.evritro.rlf.utils.ResultUtil;

/**
 * The me tab: the account, its earnings and apprentices, and the entries to the config's pages.
 * The user and the config are reloaded each time the tab shows. The committed
 * MeFragment_ViewBinding assigns the views and clicks.
 */
public class MeFragment extends BaseFragment {

    /**
     * None of these views is assigned in this class, and they stay package-private so the binding
     * class can fill them; they are null until it has.
     */
    ImageView mivHead;
    TextView mtvNick;
    TextView mtvPhone;
    View mBindPhone;
    TextView mtvShifuID;
    TextView mtvTodayEarn;
    TextView mtvBalance;
    TextView mtvWithdrawCount;
    TextView mtvDescCount;
    TextView mtvTotalDescCount;
    TextView mtvDescDescCount;
    TextView mtvShareTips;
    TextView mtvInviteTips;
    View mviewInputCode;
    RecyclerView mRecy;
    View mViewShareActivity;
    ImageView mivShareActivity;
    ViewFlipper mMarqueetv;
    RecyclerView mRecyTextNotification;
    TextView mtvLevel;
    TextView mtvShareLevel;
    TextView mtvRegisterDay;
    ViewFlipper mVFAcceptAwardTip;
    View mviewAcceptAward;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void onShow() {
        // The two answers may arrive in either order; getUserInfo never reads Constant.CONFIG, so
        // the order does not matter.
        mPresent.getUserInfo(JSON.toJSONString(new BaseRequest()));
        ConfigRequest request = new ConfigRequest();
        // AppUtils.getVersionCode falls back to 0 when the package info cannot be read, and 0 is
        // then sent as the version.
        request.setV(AppUtils.getVersionCode(getContext()));
        mPresent.getConfig(JSON.toJSONString(request));
    }

    @Override
    public void getUserInfo(QxzUserResult result) {
        // On a refusal, checkCode shows the server's message and the views keep the values from
        // the previous load.
        if (!ResultUtil.checkCode(getContext(), result)) return;
        QxzUserResult.User user = result.getData();
        mtvNick.setText(user.nick);
        // A null or empty phone hides the number and shows the bind entry instead; for example,
        // phone "" sets mtvPhone to GONE and mBindPhone to VISIBLE.
        boolean noPhone = TextUtils.isEmpty(user.phone);
        mtvPhone.setText(user.phone);
        mtvPhone.setVisibility(noPhone ? View.GONE : View.VISIBLE);
        mBindPhone.setVisibility(noPhone ? View.VISIBLE : View.GONE);
        mtvShifuID.setText("师傅ID：" + user.inviterId);
        mtvTodayEarn.setText(user.todayEarn);
        mtvBalance.setText(user.balance);
        // Appending "" turns each count into text, so setText shows the number instead of treating
        // an int as a resource id.
        mtvWithdrawCount.setText(user.withdrawCount + "");
        mtvDescCount.setText(user.validDesc + "");
        mtvTotalDescCount.setText(user.totalDesc + "");
        mtvDescDescCount.setText(user.descDesc + "");
        mtvShareTips.setText(user.shareTips);
        mtvInviteTips.setText(user.inviteTips);
        mtvLevel.setText(user.level);
        mtvShareLevel.setText(user.shareLevel);
        mtvRegisterDay.setText(user.registerDay + "");
        // 已有师傅就不再填写邀请码
        mviewInputCode.setVisibility(TextUtils.isEmpty(user.inviterId) ? View.VISIBLE : View.GONE);
        // With no avatar, no load starts and mivHead keeps whatever image it already had.
        if (!TextUtils.isEmpty(user.avatar)) {
            Glide.with(this).load(user.avatar).into(mivHead);
        }
    }

    @Override
    public void showFloatIcon(String imgUrl) {
        // A null or empty address hides the banner; otherwise the banner is shown and Glide loads
        // the image into it.
        if (TextUtils.isEmpty(imgUrl)) {
            mViewShareActivity.setVisibility(View.GONE);
        } else {
            mViewShareActivity.setVisibility(View.VISIBLE);
            Glide.with(this).load(imgUrl).into(mivShareActivity);
        }
    }

    void goDescCount() {
        DescInfoActivity.start(getContext());
    }

    void goDescContri() {
        DescInfoActivity.start(getContext());
    }

    /**
     * apprentice, share, goLevel and goTeacherLevel all lead to the same desc tab through
     * showDescTab.
     */
    void apprentice() {
        showDescTab();
    }

    void share() {
        showDescTab();
    }

    void goLevel() {
        showDescTab();
    }

    void goTeacherLevel() {
        showDescTab();
    }

    /**
     * The fragment must be hosted by MainActivity and be attached; otherwise the cast or
     * getActivity fails.
     */
    private void showDescTab() {
        ((MainActivity) getActivity()).showDescTab();
    }

    void goStaffService() {
        // SERVICE_QQ is set by MePresent.getConfig; until a config has arrived it is null and the
        // tap does nothing.
        if (Constant.SERVICE_QQ != null) {
            AppUtils.joinQQGroup(getContext(), Constant.SERVICE_QQ.getQqKeyAndroid());
        }
    }

    void goSetting() {
        ChoseLocationActivity.start(getContext());
    }

    void closeShareActivity() {
        // The banner is hidden only until the next onShow; a config answer with a non-empty
        // floatIcon shows it again.
        mViewShareActivity.setVisibility(View.GONE);
    }

    void goTodayEarn() {
        // A config that lacks one of these addresses also gives a silent no-op, because openUrl
        // ignores null and empty addresses.
        if (Constant.CONFIG != null) AppUtils.openUrl(getContext(), Constant.CONFIG.todayEarnUrl);
    }

    void withdraw() {
        if (Constant.CONFIG != null) AppUtils.openUrl(getContext(), Constant.CONFIG.withdrawUrl);
    }

    void goTeach() {
        if (Constant.CONFIG != null) AppUtils.openUrl(getContext(), Constant.CONFIG.teachUrl);
    }

    void goSignActivity() {
        if (Constant.CONFIG != null) AppUtils.openUrl(getContext(), Constant.CONFIG.signUrl);
    }

    void onClickShareActivity() {
        if (Constant.CONFIG != null) {
            AppUtils.openUrl(getContext(), Constant.CONFIG.shareActivityUrl);
        }
    }

    /**
     * Asks for the inviter's code; MePresent shows the server's answer.
     */
    void inputInviteCode() {
        // The EditText is built in code and kept final so the positive button's listener can read
        // it after the dialog closes.
        final EditText editText = new EditText(getContext());
        new AlertDialog.Builder(getContext())
                .setTitle("请输入师傅的邀请码")
                .setView(editText)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Trimming makes whitespace-only input count as empty, so "  " becomes ""
                        // and gives the toast without a request. The button has already closed the
                        // dialog, so the user must open it again.
                        String code = editText.getText().toString().trim();
                        if (TextUtils.isEmpty(code)) {
                            showToast("请输入邀请码");
                            return;
                        }
                        InviteCodeRequest request = new InviteCodeRequest();
                        request.code = code;
                        mPresent.bindInviter(JSON.toJSONString(request));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
