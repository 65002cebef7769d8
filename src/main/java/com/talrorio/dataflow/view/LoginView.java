/*
 * Presenter callbacks for login: loading and messages, the send-code answer as a BaseBean, and the
 * logged-in user.
 */
package com.talrorio.dataflow.view;

import com.talrorio.dataflow.bean.BaseBean;
import com.talrorio.dataflow.bean.UserInfoBean;

public interface LoginView {

    void showLoading(String message);

    void hideLoading();

    void showMessage(String message);

    void showBaseResult(BaseBean result);

    void showUserInfo(UserInfoBean userInfo);
}
