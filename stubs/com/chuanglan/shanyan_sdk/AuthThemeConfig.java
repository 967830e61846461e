// Stand-in for the one-key login SDK: the auth page config. No page is drawn; it keeps the
// application Context (OneKeyLoginManager reads the device's phone number through it) and the
// page's texts.
package com.chuanglan.shanyan_sdk;

import android.content.Context;

public class AuthThemeConfig {
    private final Context context;
    private final String title;
    private final String loginButtonText;
    private final String privacyText;

    public AuthThemeConfig(Context context, String title, String loginButtonText,
                           String privacyText) {
        this.context = context;
        this.title = title;
        this.loginButtonText = loginButtonText;
        this.privacyText = privacyText;
    }

    public Context getContext() {
        return context;
    }
}
