package com.evritro.rlf.base;

import android.os.Environment;

import com.evritro.rlf.entity.been.ServiceQQBeen;
import com.evritro.rlf.entity.result.ConfigResult;

public class Constant {
    /**
     * The backend's address: this machine by default; tests point it at the server they start.
     */
    public static String Base_Url = "http://localhost:8080/";

    public static final int SUCCESS_CODE = 200;

    public static final String APP_ROOT_DIR =
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/rlf/";

    // Filled by MePresent.getConfig from the server's config.
    public static String WEICHAT_APPID = "";
    public static String IS_SHOW_LOGIN_QQ = "";
    public static ServiceQQBeen SERVICE_QQ;
    public static ConfigResult.Config CONFIG;
}
