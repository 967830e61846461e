/*
 * WeChat login form: an auth code and an inviter alongside the token, serialized through the
 * getters into form fields.
 */
package com.evritro.rlf.entity.request;

public class WechatLoginRequest extends BaseRequest {
    private String code;
    private String inviter;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getInviter() {
        return inviter;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }
}
