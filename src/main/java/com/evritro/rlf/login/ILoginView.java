/*
 * Screen that takes a parsed LoginResult from LoginPresent.
 */
package com.evritro.rlf.login;

import com.evritro.rlf.base.IBaseView;
import com.evritro.rlf.entity.result.LoginResult;

public interface ILoginView extends IBaseView {
    void showLoginResult(LoginResult result);
}
