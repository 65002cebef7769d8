/*
 * Processes a login response. It stamps the phone number used to log in onto the returned user
 * info, stores that info only when the code is 100, saves the session id from the header, then
 * hides loading and shows the result.
 */
package com.talrorio.dataflow.presenter;

import com.talrorio.dataflow.bean.UserInfoBean;
import com.talrorio.dataflow.request.ResponseListener;
import com.talrorio.dataflow.util.ContextUtil;
import com.talrorio.dataflow.util.UserPrefs;

import java.util.Map;

class LoginCallback implements ResponseListener<UserInfoBean> {
    final LoginPresenter presenter;
    final String phoneNumber;

    LoginCallback(LoginPresenter presenter, String phoneNumber) {
        this.presenter = presenter;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onSuccess(Map header, UserInfoBean body) {
        if (body != null) {
            // The phone number is set whatever the code is, so the bean passed to the view carries
            // it even when nothing is saved.
            body.setPhoneNumber(phoneNumber);
            // Any other code still reaches the view below but leaves stored user info untouched.
            if (body.getCode() == 100) {
                presenter.repository.saveUserInfo(body);
            }
        }
        // the session id arrives in the response header
        if (header != null)
            UserPrefs.saveSessionId(ContextUtil.getContext(), (String) header.get("sessionid"));
        presenter.view.hideLoading();
        // body may be null here and is passed to the view as it is.
        presenter.view.showUserInfo(body);
    }

    @Override
    public void onFailure(Map header, String errorMessage) {
        presenter.view.hideLoading();
        presenter.view.showMessage(errorMessage);
    }
}
