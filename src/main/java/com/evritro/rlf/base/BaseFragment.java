/*
 * Each tab's view and presenter live from onCreateView to onDestroyView. onShow, which subclasses
 * use to ask the presenter for data, runs on resume only when the tab is visible, and on unhiding
 * only once the view exists, so a hidden tab fetches nothing until it is shown. Loading and
 * message calls are forwarded to the host, which must be a BaseActivity, and are dropped while the
 * fragment has no activity.
 */
package com.evritro.rlf.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evritro.rlf.entity.been.ActivityRedBagBeen;
import com.evritro.rlf.entity.result.ActivityRedBagResult;
import com.evritro.rlf.entity.result.BaseResult;
import com.evritro.rlf.entity.result.FloatIconResult;
import com.evritro.rlf.entity.result.MainNotificationResult;
import com.evritro.rlf.qxz.me.IMeView;
import com.evritro.rlf.qxz.me.MePresent;

/**
 * Base of MainActivity's tabs: inflates the layout and binds it through its committed binding,
 * shows MePresent's loading, errors and toasts on the hosting activity, and calls onShow each time
 * the tab shows. The IMeView callbacks that nothing asks for stay empty.
 */
public abstract class BaseFragment extends Fragment implements IMeView {

    protected MePresent mPresent;
    private Unbinder mUnbinder;

    protected abstract int getLayoutId();

    protected abstract void onShow();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // A fresh presenter for each new view; the one from a previous view was already detached
        // in onDestroyView.
        mPresent = new MePresent();
        mPresent.attachView(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both tabs resume together in MainActivity; this check keeps the hidden tab from
        // fetching.
        if (!isHidden()) {
            onShow();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // No view yet means no presenter to ask.
        if (!hidden && getView() != null) {
            onShow();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the presenter cancels its pending requests, so no late answer writes into the
        // views just unbound.
        mUnbinder.unbind();
        mPresent.detachView();
    }

    @Override
    public void showLoadingView() {
        // getActivity is null once the fragment is detached, and the cast needs a BaseActivity
        // host.
        if (getActivity() != null) ((BaseActivity) getActivity()).showLoadingView();
    }

    @Override
    public void dismissLoadingView() {
        if (getActivity() != null) ((BaseActivity) getActivity()).dismissLoadingView();
    }

    @Override
    public void showError() {
        if (getActivity() != null) ((BaseActivity) getActivity()).showError();
    }

    @Override
    public void showToast(String msg) {
        if (getActivity() != null) ((BaseActivity) getActivity()).showToast(msg);
    }

    @Override
    public void showFloatIconInfoResult(FloatIconResult result) {
    }

    @Override
    public void showActivityRedBagView(ActivityRedBagResult result) {
    }

    @Override
    public void showReceiveRedBagResult(BaseResult result, ActivityRedBagBeen been) {
    }

    @Override
    public void showNotificationView(MainNotificationResult result) {
    }
}
