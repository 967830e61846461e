/*
 * Password login screen, started for result by LoginActivity with request code LOGIN_SUCCESS.
 * login checks the fields locally and sends a LoginRequest through LoginPresent. On success
 * showLoginResult stores the token, posts LoginEvent and returns RESULT_OK. On code 112 it stores
 * the returned openId in MyApplication and closes without a result. A QQ support row is shown or
 * hidden from Constant.IS_SHOW_LOGIN_QQ and Constant.SERVICE_QQ, in init and again whenever
 * showFloatIcon is called.
 */
package com.evritro.rlf.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.evritro.rlf.R;
import com.evritro.rlf.application.MyApplication;
import com.evritro.rlf.base.BaseActivity;
import com.evritro.rlf.base.Constant;
import com.evritro.rlf.entity.been.ActivityRedBagBeen;
import com.evritro.rlf.entity.been.ServiceQQBeen;
import com.evritro.rlf.entity.event.LoginEvent;
import com.evritro.rlf.entity.request.BaseRequest;
import com.evritro.rlf.entity.request.ConfigRequest;
import com.evritro.rlf.entity.request.LoginRequest;
import com.evritro.rlf.entity.result.ActivityRedBagResult;
import com.evritro.rlf.entity.result.BaseResult;
import com.evritro.rlf.entity.result.FloatIconResult;
import com.evritro.rlf.entity.result.LoginResult;
import com.evritro.rlf.entity.result.MainNotificationResult;
import com.evritro.rlf.entity.result.QxzUserResult;
import com.evritro.rlf.qxz.me.IMeView;
import com.evritro.rlf.qxz.me.MePresent;
import com.evritro.rlf.sp.RequestSp;
import com.evritro.rlf.utils.AppUtils;
import com.evritro.rlf.utils.ResultUtil;

import org.greenrobot.eventbus.EventBus;

public class LoginByPhoneActivity extends BaseActivity implements IMeView, ILoginView {

    @BindView(R.id.tv_error_tip)
    TextView mtvErrorTip;
    @BindView(R.id.et_phone)
    EditText metPhone;
    @BindView(R.id.et_password)
    EditText metPassword;
    @BindView(R.id.tv_change_login_tip)
    TextView mtvChangeLoginTip;
    LoginPresent mPresent;
    MePresent mMePresent;

    /**
     * Request code used by start and matched in LoginActivity.onActivityResult; both must keep the
     * same value.
     */
    public static final int LOGIN_SUCCESS = 100;

    @BindView(R.id.tv_add_qq)
    TextView mtvAddQQ;
    @BindView(R.id.lay_add_qq)
    View mAddQQ;
    boolean isShowPassword = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageType(7);
        setContentView(R.layout.activity_login_by_phone);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mPresent = new LoginPresent();
        mPresent.attachView(this);
        mMePresent = new MePresent();
        mMePresent.attachView(this);
        String isShowLoginQQ = Constant.IS_SHOW_LOGIN_QQ;
        // Three cases: an empty flag requests the config and leaves the QQ row as the layout has
        // it; "true" fills the text with SERVICE_QQ tips plus number when SERVICE_QQ is set; any
        // other value, such as "false", hides the row.
        if (TextUtils.isEmpty(isShowLoginQQ)) {
            ConfigRequest request = new ConfigRequest();
            request.setV(AppUtils.getVersionCode(this));
            mMePresent.getConfig(JSON.toJSONString(request));
        } else if (isShowLoginQQ.equals("true")) {
            ServiceQQBeen servicerQQAccount = Constant.SERVICE_QQ;
            if (servicerQQAccount != null) {
                mtvAddQQ.setVisibility(View.VISIBLE);
                mtvAddQQ.setText(servicerQQAccount.getQqTips() + servicerQQAccount.getQqNumber());
            }
        } else {
            mAddQQ.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_login)
    void login() {
        // Both inputs are trimmed before the checks, so "  123456 " passes as 6 characters while
        // "12345" stops at the length check; no request is sent until all three checks pass.
        String phone = metPhone.getText().toString().trim();
        String password = metPassword.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast(" 请输入手机号");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }
        if (password.length() < 6) {
            showToast("密码少于6位");
            return;
        }
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setPhone(phone);
        loginRequest.setPassword(password);
        mPresent.login(JSON.toJSONString(loginRequest));
    }

    @OnClick({R.id.iv_back, R.id.tv_back})
    void back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresent.detachView();
        mMePresent.detachView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, LoginByPhoneActivity.class);
        // Starting for result lets LoginActivity finish itself when this screen returns RESULT_OK.
        activity.startActivityForResult(intent, LOGIN_SUCCESS);
    }

    @Override
    public void showNotificationView(MainNotificationResult result) {

    }

    @Override
    public void showLoginResult(LoginResult result) {
        // The token is set on BaseRequest and RequestSp before LoginEvent is posted; LoginActivity
        // receives that event and finishes too.
        if (ResultUtil.checkCode(this,result)) {
            showToast("登录成功");
            BaseRequest.token = result.getData();
            RequestSp.setToken(result.getData());
            LoginEvent loginEvent = new LoginEvent();
            loginEvent.setLogin(true);
            EventBus.getDefault().post(loginEvent);
            setResult(RESULT_OK);
            finish();
        } else if (result.getCode() == 112) {
            try {
                MyApplication.getInstance().setOpenId(result.getData());
            } catch (Exception e) {
            }
            finish();
        } else {
            mtvErrorTip.setVisibility(View.VISIBLE);
            mtvErrorTip.setText(result.getMsg());
        }
    }

    @OnClick({R.id.lay_add_qq})
    void goAddQQ() {
        // 跳转至 QQ
        if (Constant.SERVICE_QQ != null) {
            // Passes the Android key of the configured QQ entry; a null SERVICE_QQ makes the tap
            // do nothing.
            AppUtils.joinQQGroup(this, Constant.SERVICE_QQ.getQqKeyAndroid());
        }
    }

    @OnClick(R.id.tv_show_password)
    void togglePasswordShow (TextView textView) {
        isShowPassword = !isShowPassword;
        // Changing the input type can move the cursor, so it is put back at the end of the text,
        // and the clicked view's label switches between show and hide.
        if (isShowPassword) {
            metPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            metPassword.setSelection(metPassword.getText().length());
            textView.setText("隐藏密码");
        } else {
            metPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            metPassword.setSelection(metPassword.getText().length());
            textView.setText("显示密码");
        }
    }

    @Override
    public void showFloatIcon(String imgUrl) {
        // Re-reads the flags at call time, so values set after init still take effect; unlike
        // init, any value other than "true", empty included, hides the row.
        if ("true".equals(Constant.IS_SHOW_LOGIN_QQ) ) {
            ServiceQQBeen servicerQQAccount = Constant.SERVICE_QQ;
            if (servicerQQAccount != null) {
                mAddQQ.setVisibility(View.VISIBLE);
                mtvAddQQ.setText(servicerQQAccount.getQqTips() + servicerQQAccount.getQqNumber());
            }
        } else {
            mAddQQ.setVisibility(View.GONE);
        }
    }

    @Override
    public void getUserInfo(QxzUserResult result) {

    }

    @Override
    public void showFloatIconInfoResult(FloatIconResult result) {

    }

    @Override
    public void showActivityRedBagView(ActivityRedBagResult result) {

    }

    @Override
    public void showReceiveRedBagResult(BaseResult result, ActivityRedBagBeen red) {

    }
}
