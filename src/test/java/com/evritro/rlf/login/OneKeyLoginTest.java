/*
 * Exercises one-key login. OneKeyLoginManager reads the device's own number and posts its answer
 * on the main looper: a one-key token, or status 1023 when there is no number. openLogin sets that
 * number, clears the session token and lets MainActivity open LoginActivity. wechatLogin taps the
 * WeChat button and delivers a code. A device number leads straight to a token, while an empty one
 * falls back to BindPhoneActivity.
 */
package com.evritro.rlf.login;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.evritro.rlf.AppTestBase;
import com.evritro.rlf.R;
import com.evritro.rlf.base.Constant;
import com.evritro.rlf.entity.request.BaseRequest;
import com.evritro.rlf.main.MainActivity;

import org.junit.Test;

public class OneKeyLoginTest extends AppTestBase {

    private void wechatLogin(LoginActivity login, String code) {
        click(login, R.id.lay_login_weichat);
        wechatAnswers(code);
    }

    private LoginActivity openLogin(String deviceNumber) throws Exception {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number(deviceNumber);
        Thread.sleep(1000); // OnMultiClickUtils takes a tap only a second after the last one
        // Clearing the token makes MainActivity forward to LoginActivity, which openNext then
        // picks up.
        BaseRequest.token = null;
        open(MainActivity.class);
        LoginActivity login = openNext(LoginActivity.class);
        // The WeChat app id stays empty until LoginActivity's config request has answered.
        await(() -> !Constant.WEICHAT_APPID.isEmpty());
        return login;
    }

    @Test
    public void deviceNumberLogsIn() throws Exception {
        LoginActivity login = openLogin("13800000006");
        click(login, R.id.tv_login_by_phone);
        // Number 13800000006 becomes the one-key token onekey_13800000006, which the server
        // exchanges for token_10006.
        await(() -> "token_10006".equals(BaseRequest.token));
        assertNotNull(nextStarted(MainActivity.class));
    }

    @Test
    public void afterWechat112TheSameStepBindsWechat() throws Exception {
        wechatLogin(openLogin("13912345678"), "wx_new_user");
        await(() -> BaseRequest.token != null);
        String token = BaseRequest.token;
        // With an empty device number, this login can reach the earlier token only through the
        // WeChat binding made in the first run.
        wechatLogin(openLogin(""), "wx_new_user");
        await(() -> token.equals(BaseRequest.token));
    }

    @Test
    public void noNumberFallsBackToPhoneAndPasswordThatRegistersAndBinds() throws Exception {
        wechatLogin(openLogin(""), "wx_other");
        BindPhoneActivity bind = openNext(BindPhoneActivity.class);
        // The tip shows the innerDesc text that OneKeyLoginManager sends with status 1023.
        assertEquals("无法获取本机号码", bind.mtvErrorTip.getText().toString());
        bind.metPhone.setText("13700000000");
        bind.metPassword.setText("abcdef");
        click(bind, R.id.btn_login);
        await(bind::isFinishing);
        String token = BaseRequest.token;
        wechatLogin(openLogin(""), "wx_other");
        await(() -> token.equals(BaseRequest.token));
    }

    @Test
    public void secondTapWhileTheAuthPageOpensDoesNothing() throws Exception {
        LoginActivity login = openLogin("");
        login.loginByPhone();
        login.loginByPhone();
        // This sleep passes the one-second tap guard, yet the assertions below still allow just
        // one BindPhoneActivity start from all three calls.
        Thread.sleep(1000);
        login.loginByPhone();
        // Runs the Runnable that openLoginAuth posted; no auth status is delivered until this
        // point.
        shadowOf(Looper.getMainLooper()).idle();
        Intent first = nextStarted(BindPhoneActivity.class);
        assertNotNull(first);
        assertNull(nextStarted(BindPhoneActivity.class));
    }
}
