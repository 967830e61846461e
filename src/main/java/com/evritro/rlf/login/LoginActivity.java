/*
 * Entry login screen offering three routes to a session token: WeChat authorization, the one-key
 * phone login SDK, and a password screen opened for result. WeChat codes arrive as WXLoginEvent
 * over EventBus and are sent through LoginPresent. A LoginResult with code 112 parks its openId in
 * MyApplication and opens the one-key flow. The flow's phone token is then sent with that openId.
 * mPhoneStatue picks the register or login request, and mOpenAuthStatue blocks taps while the auth
 * page opens. Any successful login posts LoginEvent, which this activity also subscribes to and
 * answers by finishing.
 */
package com.evritro.rlf.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evritro.rlf.R;
import com.evritro.rlf.application.MyApplication;
import com.evritro.rlf.base.BaseActivity;
import com.evritro.rlf.base.Constant;
import com.evritro.rlf.entity.been.ActivityRedBagBeen;
import com.evritro.rlf.entity.event.LoginEvent;
import com.evritro.rlf.entity.event.WXLoginEvent;
import com.evritro.rlf.entity.request.BaseRequest;
import com.evritro.rlf.entity.request.ConfigRequest;
import com.evritro.rlf.entity.request.RegisterRequest;
import com.evritro.rlf.entity.request.WechatLoginRequest;
import com.evritro.rlf.entity.result.ActivityRedBagResult;
import com.evritro.rlf.entity.result.BaseResult;
import com.evritro.rlf.entity.result.FloatIconResult;
import com.evritro.rlf.entity.result.LoginResult;
import com.evritro.rlf.entity.result.MainNotificationResult;
import com.evritro.rlf.entity.result.QxzUserResult;
import com.evritro.rlf.main.MainActivity;
import com.evritro.rlf.qxz.me.IMeView;
import com.evritro.rlf.qxz.me.MePresent;
import com.evritro.rlf.sp.RequestSp;
import com.evritro.rlf.utils.AppUtils;
import com.evritro.rlf.utils.ConfigUtils;
import com.evritro.rlf.utils.FileUtils;
import com.evritro.rlf.utils.OnMultiClickUtils;
import com.evritro.rlf.utils.ResultUtil;
import com.evritro.rlf.utils.UpdateApkUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity implements IMeView , ILoginView {

    LoginPresent mPresent;
    UpdateApkUtil updateApkUtil;
    @BindView(R.id.tv_error_tip)
    TextView mtvErrorTip;
    MePresent mMePresent;
    /**
     * 0 before any attempt, 1 from the moment the one-key auth page is requested until its
     * open-status callback arrives, then 2; the phone and WeChat handlers return early only while
     * it is 1.
     */
    int mOpenAuthStatue = 0;

    /**
     * Mode values for mPhoneStatue: register makes bindPhoneToken call bindPhoneByOneKey, login
     * makes it call loginByOneKey; the value also goes to ConfigUtils.getCJSConfig to choose the
     * auth page theme.
     */
    public static int PHONE_STATUE_REGISTER = 0;
    public static int PHONE_STATUE_LOGIN = 1;
    int mPhoneStatue = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageType(7);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // EventBus throws if one subscriber registers twice, so registration is guarded; it must
        // happen before any WXLoginEvent or LoginEvent is posted for this screen.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        init();
    }

    private void init() {
        mPresent = new LoginPresent();
        mPresent.attachView(this);
        mMePresent = new MePresent();
        mMePresent.attachView(this);
        updateApkUtil = new UpdateApkUtil(this);
        if (TextUtils.isEmpty(Constant.WEICHAT_APPID)) {
            ConfigRequest request = new ConfigRequest();
            request.setV(AppUtils.getVersionCode(this));
            mMePresent.getConfig(JSON.toJSONString(request));
        }
        checkIsPermission();
    }

    /**
     * Requests storage permission, then creates the app directory and checks for updates.
     */
    public void checkIsPermission() {
        // Only the granted path does anything, so a refused permission leaves the directory
        // uncreated and skips the update check.
        AndPermission.with(this)
                .runtime()
                .permission( Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        FileUtils.createDir(Constant.APP_ROOT_DIR);
                        updateApkUtil.check();
                    }
                }).start();
    }


    @OnClick(R.id.tv_login_by_phone)
    void loginByPhone() {
        // Ignored while the one-key auth page is still opening, so a second tap cannot open it
        // twice.
        if (mOpenAuthStatue == 1) return;
        mPhoneStatue = PHONE_STATUE_LOGIN;
        bindPhoneBySms();
    }

    @OnClick(R.id.tv_login_by_password)
    void loginByPassword() {
        LoginByPhoneActivity.start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // LoginByPhoneActivity returns RESULT_OK only after a successful password login; its 112
        // path finishes without a result, so this screen stays open.
        if (requestCode == LoginByPhoneActivity.LOGIN_SUCCESS && resultCode == RESULT_OK) {
            finish();
        }
    }

    @OnClick(R.id.lay_login_weichat)
    void loginByWechat() {
        if (mOpenAuthStatue == 1) return;
        // Register mode, so if the WeChat login answers 112 the following one-key flow binds a
        // phone to the openId instead of logging in.
        mPhoneStatue = PHONE_STATUE_REGISTER;
        IWXAPI api = WXAPIFactory.createWXAPI(this, Constant.WEICHAT_APPID);
        api.registerApp(Constant.WEICHAT_APPID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        // The authorization code does not come back from this call; it is delivered later as a
        // WXLoginEvent to onWXEventLogin.
        api.sendReq(req);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXEventLogin(WXLoginEvent text) {
        String code = text.getCode();
        // An empty or null code means no authorization was obtained, so the user is asked to retry
        // and no request is sent.
        if (!TextUtils.isEmpty(code)) {
            WechatLoginRequest request = new WechatLoginRequest();
            request.setCode(code);
            request.setInviter(AppUtils.readChannelFromApkMetaInfo(this));
            mPresent.loginByWechat(JSON.toJSONString(request));
        } else {
            showToast("未获取到微信信息，请重新登录");
        }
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

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLogin(LoginEvent event) {
        finish();
    }


    @Override
    public void showNotificationView(MainNotificationResult result) {

    }

    @Override
    public void showLoginResult(LoginResult result) {
        // On success the token from data is set on BaseRequest and handed to RequestSp before
        // LoginEvent is posted and the main screen started; that event also reaches onEventLogin
        // here, which finishes this activity.
        if (ResultUtil.checkCode(this,result)) {
            BaseRequest.token = result.getData();
            RequestSp.setToken(result.getData());
            LoginEvent event = new LoginEvent();
            event.setLogin(true);
            EventBus.getDefault().post(event);
            MainActivity.start(this);
        } else if (result.getCode() == 112){
            String openId = result.getData();
            if (TextUtils.isEmpty(openId)) {
                showToast("未获取到openId,请重试登录");
                return;
            }
            MyApplication.getInstance().setOpenId(openId);
            bindPhoneBySms();
        } else {
            mtvErrorTip.setVisibility(View.VISIBLE);
            mtvErrorTip.setText(result.getMsg());
        }
    }

    @Override
    public void onBackPressed() {
        return;
    }

    @Override
    public void getUserInfo(QxzUserResult result) {

    }

    @Override
    public void showFloatIcon(String imgUrl) {

    }

    @Override
    public void showFloatIconInfoResult(FloatIconResult result) {

    }

    @Override
    public void showActivityRedBagView(ActivityRedBagResult result) {

    }

    /**
     * 用手机号一键登录/注册
     */
    private void bindPhoneBySms() {
        if (!OnMultiClickUtils.isMultiClickClick()) return;
        OneKeyLoginManager.getInstance().setAuthThemeConfig(ConfigUtils.getCJSConfig(
                getApplicationContext(), mPhoneStatue), null);
        openLoginActivity();
    }

    /**
     * 拉取授权页及后续一系列操作处理
     */
    private void openLoginActivity() {
        // Set before the SDK call so taps made while the page loads are ignored; the loading view
        // shown here is closed in the open-status callback.
        mOpenAuthStatue = 1;
        showLoadingView();
        OneKeyLoginManager.getInstance().openLoginAuth(true, new OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(int code, String result) {
                dismissLoadingView();
                mOpenAuthStatue = 2;
                // Any open status other than 1000 falls back to BindPhoneActivity in the same mode
                // with innerDesc from the JSON result; if result is not JSON, the caught exception
                // gives a parse-error message instead.
                if (1000 != code) {
                    String error = "";
                    try {
                        JSONObject jsonObject = JSONObject.parseObject(result);
                        error = jsonObject.getString("innerDesc");
                        Log.i("onekey", "error: " + error);
                        Log.i("onekey", "result: " + result);
                    } catch (Exception e) {
                        error = "解析错误";
                    }
                    BindPhoneActivity.start(LoginActivity.this ,mPhoneStatue,error);
                }
            }
        }, new OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(int code, String result) {
                // on success the result carries the phone token, so it is only logged on failure
                Log.i("LoginActivity", "onekey " + code + (1000 == code ? "" : " result" + result));
                // Code 1011 ends here: no toast, no request.
                if (1011 == code) {
                    return;
                }
                // On 1000 the SDK loading indicator is hidden and the token field of the JSON
                // result goes to bindPhoneToken; a parse failure only shows a toast.
                if (1000 == code) {
                    OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                    try {
                        JSONObject jsonObject = JSONObject.parseObject(result);
                        String token = jsonObject.getString("token");

                        bindPhoneToken(token);
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "获取手机号token失败,请联系客服",
                                Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "获取失败 " + result,
                            Toast.LENGTH_LONG).show();
                    OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                }
            }
        });
    }

    /**
     * 校验手机号，请求手机号登录
     */
    private void bindPhoneToken(String phoneToken) {
        String inviter =  AppUtils.readChannelFromApkMetaInfo(this);
        String openId =  MyApplication.getInstance().getOpenId();
        String androidId = AppUtils.getAndroidId(this);
        RegisterRequest registerRequest = new RegisterRequest();
        registerRequest.setPhoneToken(phoneToken);
        registerRequest.setInviter(inviter);
        registerRequest.setOpenId(openId);
        registerRequest.setAndroidId(androidId);
        // Example: after the phone button (mode 1) this calls loginByOneKey; after WeChat answered
        // 112 (mode 0) it calls bindPhoneByOneKey with the same request body.
        if (mPhoneStatue == PHONE_STATUE_REGISTER) {
            mPresent.bindPhoneByOneKey(JSON.toJSONString(registerRequest));
        } else {
            mPresent.loginByOneKey(JSON.toJSONString(registerRequest));
        }
    }

    @Override
    public void showReceiveRedBagResult(BaseResult result, ActivityRedBagBeen red) {

    }
}
