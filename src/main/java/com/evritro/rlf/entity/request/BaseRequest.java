package com.evritro.rlf.entity.request;

/**
 * Every request carries the logged-in user's token, which names the user to the server.
 */
public class BaseRequest {
    public static String token;

    public String getToken() {
        return token;
    }
}
