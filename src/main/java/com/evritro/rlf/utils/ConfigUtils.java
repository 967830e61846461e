package com.evritro.rlf.utils;

import android.content.Context;

import com.chuanglan.shanyan_sdk.AuthThemeConfig;
import com.evritro.rlf.R;
import com.evritro.rlf.login.LoginActivity;

/**
 * The one-key auth page config.
 */
public class ConfigUtils {

    /**
     * mode LoginActivity.PHONE_STATUE_REGISTER binds the phone after WeChat; any other logs in.
     */
    public static AuthThemeConfig getCJSConfig(Context context, int mode) {
        boolean bind = mode == LoginActivity.PHONE_STATUE_REGISTER;
        return new AuthThemeConfig(context,
                context.getString(bind ? R.string.onekey_title_bind : R.string.onekey_title_login),
                context.getString(bind ? R.string.onekey_btn_bind : R.string.onekey_btn_login),
                context.getString(R.string.onekey_privacy));
    }
}
