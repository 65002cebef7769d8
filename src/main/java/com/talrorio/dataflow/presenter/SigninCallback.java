/*
 * Passes a sign-in response straight to the SigninView: the SigninBean on success, or the error
 * text through showError on failure. No loading indicator is hidden, since SigninPresenter does
 * not show one.
 */
package com.talrorio.dataflow.presenter;

import com.talrorio.dataflow.bean.SigninBean;
import com.talrorio.dataflow.request.ResponseListener;

import java.util.Map;

class SigninCallback implements ResponseListener<SigninBean> {
    final SigninPresenter presenter;

    SigninCallback(SigninPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Map header, SigninBean body) {
        presenter.view.showSignin(body);
    }

    @Override
    public void onFailure(Map header, String errorMessage) {
        presenter.view.showError(errorMessage);
    }
}
