// Stand-in for the one-key login SDK (no carrier behind it): OneKeyLoginManager answers here with
// 1000 when the device reports its own phone number, else with 1023 and an innerDesc.
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
