package com.evritro.rlf.application;

import android.app.Application;

import com.evritro.rlf.entity.request.BaseRequest;
import com.evritro.rlf.sp.RequestSp;

import okhttp3.OkHttpClient;

/**
 * Holds the one OkHttpClient every request shares, and the WeChat openId kept between a WeChat
 * login answered with code 112 and the phone step that binds it.
 */
public class MyApplication extends Application {

    private static MyApplication instance;
    private OkHttpClient mOkHttpClient;
    private String mOpenId;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // A token stored by an earlier login keeps the user logged in.
        BaseRequest.token = RequestSp.getToken();
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (mOkHttpClient == null) {
            mOkHttpClient = new OkHttpClient();
        }
        return mOkHttpClient;
    }

    public String getOpenId() {
        return mOpenId;
    }

    public void setOpenId(String openId) {
        mOpenId = openId;
    }
}
