package com.evritro.rlf.entity.request;

/**
 * The fallback screen's phone and password, with the WeChat openId to bind when registering.
 */
public class PhoneRegisterRequest extends LoginRequest {
    public String openId;
    public String inviter;
}
