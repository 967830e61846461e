/*
 * Callbacks through which LocationPresent hands parsed region-list and update responses to the
 * screen.
 */
package com.evritro.rlf.qxz.location;

import com.evritro.rlf.base.IBaseView;
import com.evritro.rlf.entity.result.BaseResult;
import com.evritro.rlf.entity.result.LocalListResult;

public interface ILocationView extends IBaseView {
    void showAllCity(LocalListResult result);

    void showUpdateResult(BaseResult result);
}
