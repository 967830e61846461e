/*
 * Talks to the server for the location screen: getAllCity fetches the region list and updateCity
 * saves a chosen region. Both show the loading view and build a Retrofit service on
 * Constant.Base_Url with the app's OkHttpClient. They turn the JSON string param into a
 * Map<String, String>, run the call on the IO scheduler and handle the result on the main thread.
 * The raw body is parsed with fastjson and passed to the attached ILocationView, and each
 * subscription is handed to addSubscription. A view must be attached before either call, since
 * both use getView() immediately without a null check.
 */
package com.evritro.rlf.qxz.location;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.evritro.rlf.api.QxzServiceApi;
import com.evritro.rlf.application.MyApplication;
import com.evritro.rlf.base.BasePresent;
import com.evritro.rlf.base.Constant;
import com.evritro.rlf.base.RXCallBack;
import com.evritro.rlf.entity.result.BaseResult;
import com.evritro.rlf.entity.result.LocalListResult;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LocationPresent extends BasePresent<ILocationView> {

    /**
     * param must be JSON object text; it is parsed into a string map that becomes the request's
     * fields. The activity passes a serialized BaseRequest here.
     */
    public void getAllCity(String param) {
        getView().showLoadingView();
        // A new Retrofit instance and service proxy are built on every call; only the OkHttpClient
        // comes from MyApplication.
        addSubscription(new Retrofit.Builder().baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(QxzServiceApi.class)
                .getAllCity(JSONObject.parseObject(param, new TypeReference<Map<String, String>>() {}))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        // The view may have been detached while the request ran, so each callback
                        // returns early in that case.
                        if (getView() == null) {
                            return;
                        }
                        // The loading view is dismissed on normal completion; on the error path
                        // the error view is shown instead.
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) {
                            return;
                        }
                        // RXCallBack's own error handling runs before the view is told to show its
                        // error.
                        super.onError(e);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (getView() == null) {
                            return;
                        }
                        try {
                            // string() reads the whole body into memory; a read failure here, or a
                            // parse failure below, is caught and reported through showError.
                            String resultStr = responseBody.string();
                            Log.i("gao", "location result:   " + resultStr);
                            // fastjson throws on malformed text, and that exception lands in the
                            // catch below instead of reaching showAllCity.
                            LocalListResult result = JSON.parseObject(resultStr, LocalListResult.class);
                            getView().showAllCity(result);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("gao", "onNext Exception:" + e.toString());
                        }
                    }
                })
        );
    }

    /**
     * Uses the same pipeline as getAllCity, but calls updateLocationCity and parses the body as a
     * BaseResult. The activity passes a serialized UpdateLocalCityRequest as param.
     */
    public void updateCity(String param) {
        getView().showLoadingView();
        addSubscription(new Retrofit.Builder().baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(QxzServiceApi.class)
                .updateLocationCity(JSONObject.parseObject(param, new TypeReference<Map<String, String>>() {}))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        if (getView() == null) {
                            return;
                        }
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) {
                            return;
                        }
                        super.onError(e);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (getView() == null) {
                            return;
                        }
                        try {
                            String resultStr = responseBody.string();
                            Log.i("gao", "update location result:   " + resultStr);
                            BaseResult result = JSON.parseObject(resultStr, BaseResult.class);
                            // The view decides from the result's code whether the update
                            // succeeded.
                            getView().showUpdateResult(result);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("gao", "onNext Exception:" + e.toString());
                        }
                    }
                })
        );
    }
}
