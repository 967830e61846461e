/*
 * Callbacks a presenter uses to hand results to the me screen: user info, a floating icon URL and
 * its info, and activity red-bag data. They also deliver the outcome of receiving a red bag,
 * together with the ActivityRedBagBeen involved, and notifications.
 */
package com.evritro.rlf.qxz.me;

import com.evritro.rlf.base.IBaseView;
import com.evritro.rlf.entity.been.ActivityRedBagBeen;
import com.evritro.rlf.entity.result.ActivityRedBagResult;
import com.evritro.rlf.entity.result.BaseResult;
import com.evritro.rlf.entity.result.FloatIconResult;
import com.evritro.rlf.entity.result.MainNotificationResult;
import com.evritro.rlf.entity.result.QxzUserResult;

public interface IMeView extends IBaseView {
    void getUserInfo(QxzUserResult result);

    void showFloatIcon(String imgUrl);

    void showFloatIconInfoResult(FloatIconResult result);

    void showActivityRedBagView(ActivityRedBagResult result);

    void showReceiveRedBagResult(BaseResult result, ActivityRedBagBeen been);

    void showNotificationView(MainNotificationResult result);
}
