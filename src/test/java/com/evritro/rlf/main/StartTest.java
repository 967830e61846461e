/*
 * Checks the launcher start: with no token MainActivity opens LoginActivity over itself, and with
 * a token stored in RequestSp it stays alone.
 */
package com.evritro.rlf.main;

import static org.junit.Assert.*;

import android.content.Intent;

import com.evritro.rlf.AppTestBase;
import com.evritro.rlf.application.MyApplication;
import com.evritro.rlf.entity.request.BaseRequest;
import com.evritro.rlf.login.LoginActivity;
import com.evritro.rlf.sp.RequestSp;

import org.junit.Test;

public class StartTest extends AppTestBase {

    private MainActivity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return open(MainActivity.class, launcher);
    }

    @Test
    public void withoutTokenLoginShowsOverMain() throws Exception {
        launch();
        openNext(LoginActivity.class);
    }

    @Test
    public void storedTokenKeepsMain() {
        RequestSp.setToken("token_10001");
        BaseRequest.token = null;
        ((MyApplication) app).onCreate();
        MainActivity main = launch();
        assertNull(nextStarted(LoginActivity.class));
        assertFalse(main.isFinishing());
    }
}
