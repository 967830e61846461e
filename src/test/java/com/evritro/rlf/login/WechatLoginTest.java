/*
 * Covers WeChat login. LoginActivity obtains the app id from the config request, and the WeChat
 * answer brings a code. The server then either returns a token for a bound account or leaves the
 * open id for the phone step. The error cases check the toast for a missing code and the tip that
 * showLoginResult shows for a refused result.
 */
package com.evritro.rlf.login;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import com.evritro.rlf.AppTestBase;
import com.evritro.rlf.R;
import com.evritro.rlf.application.MyApplication;
import com.evritro.rlf.base.Constant;
import com.evritro.rlf.entity.request.BaseRequest;
import com.evritro.rlf.entity.result.LoginResult;
import com.evritro.rlf.main.MainActivity;
import com.evritro.rlf.sp.RequestSp;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class WechatLoginTest extends AppTestBase {

    /** From the launcher to LoginActivity, which fetches the config for the WeChat app id. */
    private LoginActivity openLogin() throws Exception {
        open(MainActivity.class);
        LoginActivity login = openNext(LoginActivity.class);
        await(() -> !Constant.WEICHAT_APPID.isEmpty());
        assertEquals("wx0000000000000000", Constant.WEICHAT_APPID);
        return login;
    }

    @Test
    public void boundAccountLogsIn() throws Exception {
        LoginActivity login = openLogin();
        click(login, R.id.lay_login_weichat);
        // Code wx_master maps to a bound account, so it comes back as token_10001, kept both in
        // memory and in RequestSp.
        wechatAnswers("wx_master");
        await(() -> "token_10001".equals(BaseRequest.token));
        assertEquals("token_10001", RequestSp.getToken());
        assertTrue(login.isFinishing());
        assertNotNull(nextStarted(MainActivity.class));
    }

    @Test
    public void unboundAccountKeepsOpenIdForThePhoneStep() throws Exception {
        openLogin();
        // No tap precedes the answer here, so delivering the code alone must start the exchange
        // and store the open id.
        wechatAnswers("wx_new_user");
        await(() -> "wx_new_user".equals(MyApplication.getInstance().getOpenId()));
        // no phone number on this device: the phone step falls back to BindPhoneActivity
        openNext(BindPhoneActivity.class);
    }

    @Test
    public void noCodeAndErrorCode() throws Exception {
        LoginActivity login = openLogin();
        // A null code is rejected with a toast before any request, so the toast is read without
        // waiting.
        wechatAnswers(null);
        assertEquals("未获取到微信信息，请重新登录", ShadowToast.getTextOfLatestToast());
        LoginResult refused = new LoginResult();
        refused.setCode(500);
        refused.setMsg("微信登录失败");
        // Calling showLoginResult directly isolates the error display: code 500 puts its msg into
        // the error tip and makes it visible.
        login.showLoginResult(refused);
        TextView tip = login.findViewById(R.id.tv_error_tip);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals("微信登录失败", tip.getText().toString());
    }
}
