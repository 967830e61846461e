/*
 * Presenters extend this to get the backend interface, to turn a request's JSON into form fields,
 * and to run a call through request, which drives the attached view's loading, error and result
 * steps. attachView must come before any call, because request reaches the view at once. Every
 * call's subscription joins one composite that detachView cancels.
 */
package com.evritro.rlf.base;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.evritro.rlf.api.QxzServiceApi;
import com.evritro.rlf.application.MyApplication;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the view of a presenter and its running requests. detachView drops both, so an answer
 * that arrives later finds no view.
 */
public class BasePresent<V extends IBaseView> {

    private V mView;
    private CompositeSubscription mSubscriptions;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
        if (mSubscriptions != null) {
            mSubscriptions.unsubscribe();
            // An unsubscribed CompositeSubscription cancels anything added to it later, so it is
            // dropped here and addSubscription builds a new one if the presenter is reused.
            mSubscriptions = null;
        }
    }

    public V getView() {
        return mView;
    }

    public void addSubscription(Subscription subscription) {
        if (mSubscriptions == null) {
            mSubscriptions = new CompositeSubscription();
        }
        mSubscriptions.add(subscription);
    }

    protected QxzServiceApi getApi() {
        // Built on each call with the shared client and the current Base_Url, so a changed
        // Base_Url applies to the next request; the base must end with a slash for paths such as
        // config to be appended to it.
        return new Retrofit.Builder().baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(QxzServiceApi.class);
    }

    protected static Map<String, String> toMap(String json) {
        // For example {"phone":"p","password":"w"} becomes a two-entry map, posted as the form
        // fields phone and password.
        return JSONObject.parseObject(json, new TypeReference<Map<String, String>>() {});
    }

    /**
     * The pipeline of LocationPresent: loading view, the call on the IO scheduler, the answer's
     * text handed to onBody on the main thread; a failure or an unreadable answer shows the error.
     */
    protected void request(Observable<ResponseBody> call, final Action1<String> onBody) {
        getView().showLoadingView();
        addSubscription(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        // Skips when the view was detached before the answer arrived; onCompleted
                        // follows onNext, so the loader closes only after onBody has run.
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
                        getView().dismissLoadingView();
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (getView() == null) {
                            return;
                        }
                        try {
                            // Catches a failed read of the body as well as any exception onBody
                            // throws, such as JSON that cannot be parsed.
                            onBody.call(responseBody.string());
                        } catch (Exception e) {
                            getView().showError();
                        }
                    }
                }));
    }
}
