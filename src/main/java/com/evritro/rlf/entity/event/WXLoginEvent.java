package com.evritro.rlf.entity.event;

/**
 * WeChat's auth answer, posted by WXEntryActivity; no code when the user cancelled or it failed.
 */
public class WXLoginEvent {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
