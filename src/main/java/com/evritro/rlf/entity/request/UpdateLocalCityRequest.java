/*
 * Adds a single uri string to the token every request carries.
 */
package com.evritro.rlf.entity.request;

public class UpdateLocalCityRequest extends BaseRequest {
    private String uri;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
