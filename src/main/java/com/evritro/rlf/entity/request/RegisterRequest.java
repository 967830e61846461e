package com.evritro.rlf.entity.request;

/**
 * The one-key login request: the phone token, with the channel inviter, the openId to bind and the device id.
 */
public class RegisterRequest extends BaseRequest {
    private String phoneToken;
    private String inviter;
    private String openId;
    private String androidId;

    public String getPhoneToken() {
        return phoneToken;
    }

    public void setPhoneToken(String phoneToken) {
        this.phoneToken = phoneToken;
    }

    public String getInviter() {
        return inviter;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getAndroidId() {
        return androidId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }
}
