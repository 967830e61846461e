/*
 * Each public method turns the fragment's JSON into a map for an API call and parses the answer
 * body with fastjson before handing it to the IMeView. getConfig stores the config in static
 * Constant fields that other screens read. bindInviter chains into getUserInfo when the server
 * accepts the code.
 */
package com.evritro.rlf.qxz.me;

import com.alibaba.fastjson.JSON;
import com.evritro.rlf.base.BasePresent;
import com.evritro.rlf.base.Constant;
import com.evritro.rlf.entity.request.BaseRequest;
import com.evritro.rlf.entity.result.BaseResult;
import com.evritro.rlf.entity.result.ConfigResult;
import com.evritro.rlf.entity.result.QxzUserResult;
import com.evritro.rlf.utils.ResultUtil;

import rx.functions.Action1;

public class MePresent extends BasePresent<IMeView> {

    /**
     * Fills Constant from the server's config, then shows the float icon it names.
     */
    public void getConfig(String json) {
        // On a failure or a missing data object, Constant keeps its earlier values and the float
        // icon is left as it was.
        request(getApi().getConfig(toMap(json)), new Action1<String>() {
            @Override
            public void call(String body) {
                ConfigResult result = JSON.parseObject(body, ConfigResult.class);
                if (ResultUtil.isSuccess(result) && result.getData() != null) {
                    ConfigResult.Config config = result.getData();
                    // All four Constant fields are written before showFloatIcon, so any code the
                    // view triggers sees the new config.
                    Constant.CONFIG = config;
                    Constant.WEICHAT_APPID = config.wechatAppId;
                    Constant.IS_SHOW_LOGIN_QQ = config.isShowLoginQQ;
                    Constant.SERVICE_QQ = config.serviceQQ;
                    getView().showFloatIcon(config.floatIcon);
                }
            }
        });
    }

    public void getUserInfo(String json) {
        request(getApi().getUserInfo(toMap(json)), new Action1<String>() {
            @Override
            public void call(String body) {
                // The result is passed on unchecked; the view's ResultUtil.checkCode decides
                // whether to show it.
                getView().getUserInfo(JSON.parseObject(body, QxzUserResult.class));
            }
        });
    }

    /**
     * Sends the inviter's code; the server's message is shown, and a success reloads the user.
     */
    public void bindInviter(String json) {
        request(getApi().bindInviter(toMap(json)), new Action1<String>() {
            @Override
            public void call(String body) {
                BaseResult result = JSON.parseObject(body, BaseResult.class);
                // The message is shown on success and on refusal alike, so the user always sees
                // the server's answer.
                getView().showToast(result.getMsg());
                if (ResultUtil.isSuccess(result)) {
                    getUserInfo(JSON.toJSONString(new BaseRequest()));
                }
            }
        });
    }
}
