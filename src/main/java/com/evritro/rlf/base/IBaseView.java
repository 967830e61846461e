package com.evritro.rlf.base;

/**
 * What every presenter may ask of its screen.
 */
public interface IBaseView {
    void showLoadingView();

    void dismissLoadingView();

    void showError();

    void showToast(String msg);
}
