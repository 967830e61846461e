/*
 * Each delivery, either the first launch or a new intent to a running instance, is handed to the
 * WeChat SDK, which calls back onReq or onResp on this handler. The screen finishes right after
 * handing the intent over and shows nothing of its own.
 */
package com.evritro.rlf.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evritro.rlf.base.Constant;
import com.evritro.rlf.entity.event.WXLoginEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat calls back here. An auth answer is posted as a WXLoginEvent, with its code only when the
 * user agreed; then this screen closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI mApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads Constant.WEICHAT_APPID at this moment, so the value stored by the last config
        // answer is the one used.
        mApi = WXAPIFactory.createWXAPI(this, Constant.WEICHAT_APPID, false);
        mApi.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest delivery instead of the launch
        // intent.
        setIntent(intent);
        mApi.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            WXLoginEvent event = new WXLoginEvent();
            // A cancelled or denied auth still posts the event but without a code, so subscribers
            // can tell failure by the missing code. Responses that are not auth responses are
            // dropped.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                event.setCode(((SendAuth.Resp) resp).code);
            }
            EventBus.getDefault().post(event);
        }
    }
}
