/*
 * Config request form: the inherited token plus the integer field v.
 */
package com.evritro.rlf.entity.request;

public class ConfigRequest extends BaseRequest {
    private int v;

    public int getV() {
        return v;
    }

    public void setV(int v) {
        this.v = v;
    }
}
