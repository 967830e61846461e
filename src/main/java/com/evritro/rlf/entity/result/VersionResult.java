/*
 * data.versionCode is an int, while versionName, content and url are text; data is null if the
 * answer carries none.
 */
package com.evritro.rlf.entity.result;

/**
 * The newest version on the server.
 */
public class VersionResult extends BaseResult {
    private Version data;

    public Version getData() {
        return data;
    }

    public void setData(Version data) {
        this.data = data;
    }

    public static class Version {
        public int versionCode;
        public String versionName;
        public String content;
        public String url;
    }
}
