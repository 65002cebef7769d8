/*
 * Reports the outcome of a verification-code request to the LoginPresenter's view. In both cases
 * it hides the loading indicator first, then shows either the BaseBean result or the error text.
 */
package com.talrorio.dataflow.presenter;

import com.talrorio.dataflow.bean.BaseBean;
import com.talrorio.dataflow.request.ResponseListener;

import java.util.Map;

class SendCodeCallback implements ResponseListener<BaseBean> {
    final LoginPresenter presenter;

    SendCodeCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Map header, BaseBean body) {
        presenter.view.hideLoading();
        presenter.view.showBaseResult(body);
    }

    @Override
    public void onFailure(Map header, String errorMessage) {
        presenter.view.hideLoading();
        presenter.view.showMessage(errorMessage);
    }
}
