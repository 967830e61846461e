package com.evritro.rlf.entity.result;

/**
 * data is the token, or the WeChat openId when code is 112.
 */
public class LoginResult extends BaseResult {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
