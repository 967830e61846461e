/*
 * Drives the phone-and-password login screen, reached from LoginActivity's password link, through
 * its input checks and its request. Each test opens the screen with openScreen, fills both fields
 * and taps login with enter, then reads the error tip, the latest toast, the stored token or the
 * started intent. Constants such as the QQ switch are set before the screen opens, because the
 * rows the tests assert on depend on them.
 */
package com.evritro.rlf.login;

import static org.junit.Assert.*;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.widget.TextView;

import com.evritro.rlf.AppTestBase;
import com.evritro.rlf.R;
import com.evritro.rlf.base.Constant;
import com.evritro.rlf.entity.been.ServiceQQBeen;
import com.evritro.rlf.entity.request.BaseRequest;
import com.evritro.rlf.sp.RequestSp;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginByPhoneTest extends AppTestBase {

    /**
     * Kept so the success test can check that a good login also finishes the LoginActivity beneath
     * the phone screen.
     */
    private LoginActivity mLogin;

    /** Through LoginActivity's entry, as a new user would. */
    private LoginByPhoneActivity openScreen() throws Exception {
        Constant.WEICHAT_APPID = "wx0000000000000000";
        mLogin = open(LoginActivity.class);
        click(mLogin, R.id.tv_login_by_password);
        return openNext(LoginByPhoneActivity.class);
    }

    /**
     * Replaces both fields on each call, so a later call never inherits text from an earlier one.
     */
    private void enter(LoginByPhoneActivity screen, String phone, String password) {
        screen.metPhone.setText(phone);
        screen.metPassword.setText(password);
        click(screen, R.id.btn_login);
    }

    @Test
    public void rightPairLogsInAndWrongPairShowsTheMessage() throws Exception {
        LoginByPhoneActivity screen = openScreen();
        enter(screen, "13800000006", "000000");
        // The wrong pair is answered asynchronously, so the tip is awaited rather than read at
        // once.
        await(() -> shown(screen.mtvErrorTip));
        assertEquals("手机号或密码错误", screen.mtvErrorTip.getText().toString());
        // Same phone with the other password: this pair is accepted and must yield token_10006 in
        // both BaseRequest and RequestSp.
        enter(screen, "13800000006", "654321");
        await(screen::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("token_10006", BaseRequest.token);
        assertEquals("token_10006", RequestSp.getToken());
        assertTrue(mLogin.isFinishing());
    }

    @Test
    public void checksSendNothing() throws Exception {
        Constant.IS_SHOW_LOGIN_QQ = "false";
        LoginByPhoneActivity screen = openScreen();
        // These checks toast synchronously, so each assertion reads the toast right after the tap
        // with no wait.
        enter(screen, "", "123456");
        assertEquals(" 请输入手机号", ShadowToast.getTextOfLatestToast());
        enter(screen, "13800000006", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // The value is seven characters but only five once the spaces are trimmed, so the length
        // check must count the trimmed password.
        enter(screen, "13800000006", " 12345 ");
        assertEquals("密码少于6位", ShadowToast.getTextOfLatestToast());
        // The test takes the absence of any dialog as the sign that none of the three taps sent a
        // request.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(shown(screen.mAddQQ));
    }

    @Test
    public void qqRowAndPasswordToggle() throws Exception {
        Constant.IS_SHOW_LOGIN_QQ = "true";
        ServiceQQBeen qq = new ServiceQQBeen();
        qq.setQqTips("客服QQ：");
        qq.setQqNumber("10000");
        qq.setQqKeyAndroid("key1");
        Constant.SERVICE_QQ = qq;
        LoginByPhoneActivity screen = openScreen();
        assertTrue(shown(screen.mtvAddQQ) && shown(screen.mAddQQ));
        // The row text is the tips string followed by the number: "客服QQ：" + "10000".
        assertEquals("客服QQ：10000", screen.mtvAddQQ.getText().toString());
        click(screen, R.id.lay_add_qq);
        // The join intent's data must end with the Android key set on SERVICE_QQ.
        Intent join = nextStarted(null);
        assertTrue(join.getDataString().startsWith("mqqopensdkapi://bizAgent/qm/qr?url="));
        assertTrue(join.getDataString().endsWith("key1"));
        TextView toggle = screen.findViewById(R.id.tv_show_password);
        // Each tap flips both the label and the transformation method, so two taps return the
        // field to its masked start.
        click(screen, R.id.tv_show_password);
        assertEquals("隐藏密码", toggle.getText().toString());
        assertFalse(screen.metPassword.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(screen, R.id.tv_show_password);
        assertEquals("显示密码", toggle.getText().toString());
        assertTrue(screen.metPassword.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
