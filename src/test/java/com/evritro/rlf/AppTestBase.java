package com.evritro.rlf;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.evritro.rlf.base.Constant;
import com.evritro.rlf.entity.request.BaseRequest;
import com.evritro.rlf.main.MainActivity;
import com.evritro.rlf.sp.RequestSp;
import com.evritro.rlf.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.QxzServer;

/**
 * The shared helper: a fresh backend replacement per test, Constant.Base_Url pointed at it, the
 * config emptied, and the screens a test opens, closed after it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected QxzServer server;
    protected Application app;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() {
        server = new QxzServer(0, "stubs/server/seed.json").start();
        Constant.Base_Url = "http://localhost:" + server.getPort() + "/";
        Constant.WEICHAT_APPID = "";
        Constant.IS_SHOW_LOGIN_QQ = "";
        Constant.SERVICE_QQ = null;
        Constant.CONFIG = null;
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    /** Logs in as a seeded account, as a stored token from an earlier login would. */
    protected void loginAs(String token) {
        RequestSp.setToken(token);
        BaseRequest.token = token;
    }

    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    protected <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(app, cls));
    }

    /** The newest started screen of class cls (any if null), passing over newer others; null if none. */
    protected Intent nextStarted(Class<? extends Activity> cls) {
        Intent next;
        do {
            next = shadowOf(app).getNextStartedActivity();
        } while (next != null && cls != null && !cls.getName().equals(next.getComponent().getClassName()));
        return next;
    }

    /** Waits until the app starts a screen of class cls, and opens it. */
    protected <T extends Activity> T openNext(Class<T> cls) throws Exception {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = nextStarted(cls)) != null);
        return open(cls, next[0]);
    }

    /** WeChat's auth answer, handed to WXEntryActivity as the WeChat app sends it; null: cancelled. */
    protected void wechatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.errCode = code == null ? BaseResp.ErrCode.ERR_USER_CANCEL : BaseResp.ErrCode.ERR_OK;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=" + Constant.WEICHAT_APPID;
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        MMessageActV2.send(app, args);
        Intent answer = nextStarted(WXEntryActivity.class);
        answer.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        open(WXEntryActivity.class, answer);
    }

    /** Runs the main looper until the server's answers have arrived and cond holds. */
    protected void await(Callable<Boolean> cond) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!cond.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    protected void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of the tab fragment of class cls in MainActivity. */
    protected View tab(MainActivity main, Class<? extends Fragment> cls) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        return null;
    }

    protected String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
