// Stand-in for the one-key login SDK (no carrier behind it): OneKeyLoginManager answers here with
// 1000 and {"token":"onekey_" + the number the device reports}, only after an auth status of 1000.
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
