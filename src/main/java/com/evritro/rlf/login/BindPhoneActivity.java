/*
 * Reads a mode and an optional error from the intent, checks the typed phone and password, and
 * posts them through LoginPresent.registerByPhone. In register mode it also sends the openId kept
 * in MyApplication and the APK channel as inviter. An accepted answer stores the token in
 * BaseRequest and RequestSp, posts a LoginEvent and closes the screen; a rejected one shows the
 * server's msg in the tip.
 */
package com.evritro.rlf.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evritro.rlf.R;
import com.evritro.rlf.application.MyApplication;
import com.evritro.rlf.base.BaseActivity;
import com.evritro.rlf.entity.event.LoginEvent;
import com.evritro.rlf.entity.request.BaseRequest;
import com.evritro.rlf.entity.request.PhoneRegisterRequest;
import com.evritro.rlf.entity.result.LoginResult;
import com.evritro.rlf.sp.RequestSp;
import com.evritro.rlf.utils.AppUtils;
import com.evritro.rlf.utils.ResultUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Phone-and-password fallback when the one-key auth fails. In register mode it also binds the
 * WeChat openId to the account.
 */
public class BindPhoneActivity extends BaseActivity implements ILoginView {

    private static final String EXTRA_MODE = "mode";
    private static final String EXTRA_ERROR = "error";

    TextView mtvErrorTip;
    EditText metPhone;
    EditText metPassword;
    LoginPresent mPresent;
    int mMode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageType(7);
        setContentView(R.layout.activity_bind_phone);
        mtvErrorTip = findViewById(R.id.tv_error_tip);
        metPhone = findViewById(R.id.et_phone);
        metPassword = findViewById(R.id.et_password);
        // A missing extra falls back to login mode, which sends no openId or inviter.
        mMode = getIntent().getIntExtra(EXTRA_MODE, LoginActivity.PHONE_STATUE_LOGIN);
        showErrorTip(getIntent().getStringExtra(EXTRA_ERROR));
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPresent = new LoginPresent();
        mPresent.attachView(this);
    }

    private void showErrorTip(String error) {
        // A null or empty error leaves the tip as the layout has it, so start may be passed null.
        if (!TextUtils.isEmpty(error)) {
            mtvErrorTip.setVisibility(View.VISIBLE);
            mtvErrorTip.setText(error);
        }
    }

    void confirm() {
        // The inputs are trimmed and then checked in order: phone, then password, then length; a
        // password of 5 characters, for example, gets a toast and sends nothing.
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
        PhoneRegisterRequest request = new PhoneRegisterRequest();
        request.setPhone(phone);
        request.setPassword(password);
        // In login mode openId and inviter stay null.
        if (mMode == LoginActivity.PHONE_STATUE_REGISTER) {
            request.openId = MyApplication.getInstance().getOpenId();
            request.inviter = AppUtils.readChannelFromApkMetaInfo(this);
        }
        // Both modes post to the same endpoint, login/phone/register.
        mPresent.registerByPhone(JSON.toJSONString(request));
    }

    @Override
    public void showLoginResult(LoginResult result) {
        if (ResultUtil.checkCode(this, result)) {
            showToast("登录成功");
            // The token goes to the static BaseRequest first, so requests sent by LoginEvent
            // handlers carry it, and to RequestSp, so MyApplication restores it on the next
            // launch.
            BaseRequest.token = result.getData();
            RequestSp.setToken(result.getData());
            LoginEvent loginEvent = new LoginEvent();
            loginEvent.setLogin(true);
            // LoginActivity finishes on this event.
            EventBus.getDefault().post(loginEvent);
            setResult(RESULT_OK);
            finish();
        } else {
            // A rejected result keeps the screen open, with the server's msg in the tip, for
            // another try.
            showErrorTip(result.getMsg());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending login, so its answer never reaches this finished screen.
        mPresent.detachView();
    }

    public static void start(Activity activity, int mode, String error) {
        Intent intent = new Intent(activity, BindPhoneActivity.class);
        intent.putExtra(EXTRA_MODE, mode);
        intent.putExtra(EXTRA_ERROR, error);
        activity.startActivity(intent);
    }
}
