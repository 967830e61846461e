/*
 * Stores one string under the key token in the private preferences file named request. The
 * preferences are fetched from MyApplication on every call, so these methods work only after the
 * application instance exists.
 */
package com.evritro.rlf.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.evritro.rlf.application.MyApplication;

/**
 * Keeps the login token across starts.
 */
public class RequestSp {

    private static SharedPreferences getSp() {
        return MyApplication.getInstance().getSharedPreferences("request", Context.MODE_PRIVATE);
    }

    public static void setToken(String token) {
        // apply updates memory at once and writes to disk later, so a getToken right after this
        // call already sees the new token.
        getSp().edit().putString("token", token).apply();
    }

    public static String getToken() {
        // Returns null when no token has ever been stored.
        return getSp().getString("token", null);
    }
}
