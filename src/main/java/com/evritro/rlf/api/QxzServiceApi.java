/*
 * Retrofit turns each method into a POST of its map as url-encoded form fields, sent to a path
 * under the base URL. The RxJava adapter returns a cold Observable, so nothing is sent until
 * BasePresent.request subscribes. Answers come back as raw ResponseBody text, which the presenters
 * parse into result classes themselves. The paths are relative, so the base URL alone decides
 * which server is reached.
 */
package com.evritro.rlf.api;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * The backend's calls. Each posts the request's fields as a form and answers the JSON text.
 */
public interface QxzServiceApi {
    @FormUrlEncoded
    @POST("config")
    Observable<ResponseBody> getConfig(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("version")
    Observable<ResponseBody> getVersion(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("login/wechat")
    Observable<ResponseBody> loginByWechat(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("login/onekey")
    Observable<ResponseBody> loginByOneKey(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("login/onekey/bind")
    Observable<ResponseBody> bindPhoneByOneKey(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("login/phone")
    Observable<ResponseBody> login(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("login/phone/register")
    Observable<ResponseBody> registerByPhone(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/info")
    Observable<ResponseBody> getUserInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/inviter")
    Observable<ResponseBody> bindInviter(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("desc/info")
    Observable<ResponseBody> getDescInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("location/all")
    Observable<ResponseBody> getAllCity(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("location/update")
    Observable<ResponseBody> updateLocationCity(@FieldMap Map<String, String> params);
}
