package com.evritro.rlf.qxz.me;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.evritro.rlf.R;
import com.evritro.rlf.base.BaseActivity;
import com.evritro.rlf.base.Constant;
import com.evritro.rlf.entity.been.ActivityRedBagBeen;
import com.evritro.rlf.entity.request.BaseRequest;
import com.evritro.rlf.entity.request.ConfigRequest;
import com.evritro.rlf.entity.request.InviteCodeRequest;
import com.evritro.rlf.entity.result.ActivityRedBagResult;
import com.evritro.rlf.entity.result.BaseResult;
import com.evritro.rlf.entity.result.FloatIconResult;
import com.evritro.rlf.entity.result.MainNotificationResult;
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
public class MeFragment extends Fragment implements IMeView {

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

    private Unbinder mUnbinder;
    private MePresent mPresent;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mPresent = new MePresent();
        mPresent.attachView(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            refresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    private void refresh() {
        mPresent.getUserInfo(JSON.toJSONString(new BaseRequest()));
        ConfigRequest request = new ConfigRequest();
        request.setV(AppUtils.getVersionCode(getContext()));
        mPresent.getConfig(JSON.toJSONString(request));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
        mPresent.detachView();
    }

    @Override
    public void getUserInfo(QxzUserResult result) {
        if (!ResultUtil.checkCode(getContext(), result)) return;
        QxzUserResult.User user = result.getData();
        mtvNick.setText(user.nick);
        boolean noPhone = TextUtils.isEmpty(user.phone);
        mtvPhone.setText(user.phone);
        mtvPhone.setVisibility(noPhone ? View.GONE : View.VISIBLE);
        mBindPhone.setVisibility(noPhone ? View.VISIBLE : View.GONE);
        mtvShifuID.setText("师傅ID：" + user.inviterId);
        mtvTodayEarn.setText(user.todayEarn);
        mtvBalance.setText(user.balance);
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
        if (!TextUtils.isEmpty(user.avatar)) {
            Glide.with(this).load(user.avatar).into(mivHead);
        }
    }

    @Override
    public void showFloatIcon(String imgUrl) {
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

    private void showDescTab() {
        ((MainActivity) getActivity()).showDescTab();
    }

    void goStaffService() {
        if (Constant.SERVICE_QQ != null) {
            AppUtils.joinQQGroup(getContext(), Constant.SERVICE_QQ.getQqKeyAndroid());
        }
    }

    void goSetting() {
        ChoseLocationActivity.start(getContext());
    }

    void closeShareActivity() {
        mViewShareActivity.setVisibility(View.GONE);
    }

    void goTodayEarn() {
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
        final EditText editText = new EditText(getContext());
        new AlertDialog.Builder(getContext())
                .setTitle("请输入师傅的邀请码")
                .setView(editText)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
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

    @Override
    public void showLoadingView() {
        if (getActivity() != null) ((BaseActivity) getActivity()).showLoadingView();
    }

    @Override
    public void dismissLoadingView() {
        if (getActivity() != null) ((BaseActivity) getActivity()).dismissLoadingView();
    }

    @Override
    public void showError() {
        if (getActivity() != null) ((BaseActivity) getActivity()).showError();
    }

    @Override
    public void showToast(String msg) {
        if (getActivity() != null) ((BaseActivity) getActivity()).showToast(msg);
    }

    @Override
    public void showFloatIconInfoResult(FloatIconResult result) {
    }

    @Override
    public void showActivityRedBagView(ActivityRedBagResult result) {
    }

    @Override
    public void showReceiveRedBagResult(BaseResult result, ActivityRedBagBeen been) {
    }

    @Override
    public void showNotificationView(MainNotificationResult result) {
    }
}
