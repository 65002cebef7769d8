/*
 * Completes a sign-in rank request. It hides the loading indicator on success and failure alike,
 * then gives the view either the SigninRankListBean with its ranking rows and the user's own rank,
 * or the error message.
 */
package com.talrorio.dataflow.presenter;

import com.talrorio.dataflow.bean.SigninRankListBean;
import com.talrorio.dataflow.request.ResponseListener;

import java.util.Map;

class SigninRankCallback implements ResponseListener<SigninRankListBean> {
    final SigninRankPresenter presenter;

    SigninRankCallback(SigninRankPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Map header, SigninRankListBean body) {
        presenter.view.hideLoading();
        presenter.view.showSigninRankList(body);
    }

    @Override
    public void onFailure(Map header, String errorMessage) {
        presenter.view.hideLoading();
        presenter.view.showMessage(errorMessage);
    }
}
