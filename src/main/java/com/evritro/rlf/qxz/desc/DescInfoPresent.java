/*
 * Fetches desc info for an attached IDescInfoView. getDescInfo parses a JSON string into a string
 * map and calls the service on an IO thread. It then hands the parsed DescInfoResult back to the
 * view on the main thread. The subscription is registered through addSubscription, and each
 * callback returns early if the view has been detached.
 */
package com.evritro.rlf.qxz.desc;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.evritro.rlf.api.QxzServiceApi;
import com.evritro.rlf.application.MyApplication;
import com.evritro.rlf.base.BasePresent;
import com.evritro.rlf.base.Constant;
import com.evritro.rlf.base.RXCallBack;
import com.evritro.rlf.entity.result.DescInfoResult;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DescInfoPresent extends BasePresent<IDescInfoView> {

  void getDescInfo(String jsonStr){
    // Runs before the request starts, so the view must already be attached; onCompleted hides the
    // loading view again.
    getView().showLoadingView();
    // Builds a new Retrofit instance on each call, using the application's shared OkHttpClient.
    Retrofit retrofit = new Retrofit.Builder()
        .baseUrl(Constant.Base_Url)
        .client(MyApplication.getInstance().getOkHttpClient())
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .build();
    QxzServiceApi service = retrofit.create(QxzServiceApi.class);
    addSubscription(service
        .getDescInfo(JSONObject.parseObject(jsonStr,new TypeReference<Map<String,String>>(){}))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new RXCallBack<ResponseBody>(){
          @Override public void onCompleted() {
            if (getView() == null){
              return;
            }
            getView().dismissLoadingView();
          }

          @Override public void onError(Throwable e) {
            if (getView() == null){
              return;
            }
            super.onError(e);
            getView().showError();
          }

          @Override public void onNext(ResponseBody responseBody) {
            if (getView() == null){
              return;
            }
            try {
              // The body can be read only once; any failure in reading or parsing it goes to the
              // catch block below.
              String str = responseBody.string();
              Log.i("gao","desc info detail: "+str);
              DescInfoResult result = JSON.parseObject(str,DescInfoResult.class);
              getView().showDescInfo(result);
            } catch (Exception e) {
              getView().showError();
              // Shows the exception text as a toast only when that text is non-empty.
              if (!TextUtils.isEmpty(e.toString())){
                getView().showToast(e.toString());
              }
              Log.i("gao","onNext Exception:"+e.toString());
            }
          }
        })
    );
  }

}
