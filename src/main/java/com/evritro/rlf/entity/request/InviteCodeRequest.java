/*
 * Adds a public code field to the token every request carries.
 */
package com.evritro.rlf.entity.request;

public class InviteCodeRequest extends BaseRequest {
    public String code;
}
