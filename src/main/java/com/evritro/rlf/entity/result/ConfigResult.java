package com.evritro.rlf.entity.result;

import com.evritro.rlf.entity.been.ServiceQQBeen;

/**
 * The server's config: the WeChat app id, the QQ support row and the pages' addresses.
 */
public class ConfigResult extends BaseResult {
    private Config data;

    public Config getData() {
        return data;
    }

    public void setData(Config data) {
        this.data = data;
    }

    public static class Config {
        public String wechatAppId;
        public String isShowLoginQQ;
        public ServiceQQBeen serviceQQ;
        public String floatIcon;
        public String todayEarnUrl;
        public String withdrawUrl;
        public String teachUrl;
        public String signUrl;
        public String shareActivityUrl;
        public String shareAdUrl;
    }
}
