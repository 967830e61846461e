/*
 * Phone-and-password login form, serialized through its getters together with the inherited token;
 * PhoneRegisterRequest extends it with openId and inviter.
 */
package com.evritro.rlf.entity.request;

public class LoginRequest extends BaseRequest {
    private String phone;
    private String password;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
