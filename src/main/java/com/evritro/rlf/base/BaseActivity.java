/*
 * Gives each screen one ProgressDialog, built on first use and then reused, plus a fixed
 * network-error toast and short toasts; setPageType only records mPageType for subclasses.
 */
package com.evritro.rlf.base;

import android.app.ProgressDialog;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

/**
 * Base of every screen: the loading dialog, the error and the toasts its presenters show.
 */
public class BaseActivity extends FragmentActivity implements IBaseView {

    protected int mPageType;
    private ProgressDialog mLoadingDialog;

    public void setPageType(int pageType) {
        mPageType = pageType;
    }

    @Override
    public void showLoadingView() {
        // Reusing the one dialog means repeated shows raise a single dialog, not a stack of them.
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setMessage("加载中...");
        }
        mLoadingDialog.show();
    }

    @Override
    public void dismissLoadingView() {
        // A dismiss before any show has no dialog to close.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showError() {
        showToast("网络异常，请稍后重试");
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
