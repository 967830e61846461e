/*
 * Each public method turns a request's JSON into form fields with toMap and posts them to its own
 * endpoint. loginBy then hands the parsed answer to the view, which must be attached first.
 */
package com.evritro.rlf.login;

import com.alibaba.fastjson.JSON;
import com.evritro.rlf.base.BasePresent;
import com.evritro.rlf.entity.result.LoginResult;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Action1;

/**
 * Every login way answers a LoginResult, shown by the view's showLoginResult.
 */
public class LoginPresent extends BasePresent<ILoginView> {

    public void loginByWechat(String json) {
        loginBy(getApi().loginByWechat(toMap(json)));
    }

    public void loginByOneKey(String json) {
        loginBy(getApi().loginByOneKey(toMap(json)));
    }

    public void bindPhoneByOneKey(String json) {
        loginBy(getApi().bindPhoneByOneKey(toMap(json)));
    }

    public void login(String json) {
        loginBy(getApi().login(toMap(json)));
    }

    public void registerByPhone(String json) {
        loginBy(getApi().registerByPhone(toMap(json)));
    }

    private void loginBy(Observable<ResponseBody> call) {
        request(call, new Action1<String>() {
            @Override
            public void call(String body) {
                // getView is non-null here, because request's onNext returns early once the view
                // is detached; a JSON error thrown here becomes showError.
                getView().showLoginResult(JSON.parseObject(body, LoginResult.class));
            }
        });
    }
}
