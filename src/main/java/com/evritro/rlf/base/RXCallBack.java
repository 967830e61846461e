package com.evritro.rlf.base;

import android.util.Log;

import rx.Subscriber;

/**
 * The subscriber of every request. Presenters handle the answer and call super.onError to log a
 * failure.
 */
public abstract class RXCallBack<T> extends Subscriber<T> {

    @Override
    public void onError(Throwable e) {
        Log.i("gao", "request error: " + e);
    }
}
