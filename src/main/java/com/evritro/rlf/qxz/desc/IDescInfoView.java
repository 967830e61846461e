/*
 * The contract through which the desc info presenter delivers a DescInfoResult.
 */
package com.evritro.rlf.qxz.desc;

import com.evritro.rlf.base.IBaseView;
import com.evritro.rlf.entity.result.DescInfoResult;

public interface IDescInfoView extends IBaseView {
    void showDescInfo(DescInfoResult result);
}
