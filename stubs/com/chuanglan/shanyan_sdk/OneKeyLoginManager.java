// Stand-in for the one-key login SDK. It has no carrier to ask: the phone number the device itself
// reports (TelephonyManager.getLine1Number(), through the config's context) stands for the
// carrier's answer. openLoginAuth posts to the main thread: no number (or no config) -> auth
// status 1023 with {"innerDesc":"无法获取本机号码"}; a number -> auth status 1000, then one-key
// status 1000 with {"token":"onekey_" + number}.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;

public class OneKeyLoginManager {
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();
    private AuthThemeConfig mConfig;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    /** Only the portrait config is kept; landscape may be null. */
    public void setAuthThemeConfig(AuthThemeConfig portrait, AuthThemeConfig landscape) {
        mConfig = portrait;
    }

    public void openLoginAuth(boolean finishAuthPage, final OpenLoginAuthListener authListener,
                              final OneKeyLoginListener loginListener) {
        final String number = readNumber();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(number)) {
                    JSONObject error = new JSONObject();
                    error.put("innerDesc", "无法获取本机号码");
                    authListener.getOpenLoginAuthStatus(1023, error.toJSONString());
                    return;
                }
                authListener.getOpenLoginAuthStatus(1000, "{}");
                JSONObject result = new JSONObject();
                result.put("token", "onekey_" + number);
                loginListener.getOneKeyLoginStatus(1000, result.toJSONString());
            }
        });
    }

    /** No auth page is shown, so there is no loading view to change. */
    public void setLoadingVisibility(boolean visible) {
    }

    private String readNumber() {
        try {
            TelephonyManager manager = (TelephonyManager) mConfig.getContext()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            return manager.getLine1Number();
        } catch (Exception e) {
            return null;
        }
    }
}
