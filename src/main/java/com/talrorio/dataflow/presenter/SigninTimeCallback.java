/*
 * Hands the sign-in time list or the failure text to the SigninTimeListView without touching any
 * loading indicator, which matches SigninTimePresenter showing none before it sends.
 */
package com.talrorio.dataflow.presenter;

import com.talrorio.dataflow.bean.SigninTimeListBean;
import com.talrorio.dataflow.request.ResponseListener;

import java.util.Map;

class SigninTimeCallback implements ResponseListener<SigninTimeListBean> {
    final SigninTimePresenter presenter;

    SigninTimeCallback(SigninTimePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Map header, SigninTimeListBean body) {
        presenter.view.showSigninTimeList(body);
    }

    @Override
    public void onFailure(Map header, String errorMessage) {
        presenter.view.showMessage(errorMessage);
    }
}
