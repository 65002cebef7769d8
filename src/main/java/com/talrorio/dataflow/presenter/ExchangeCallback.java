/*
 * Handles the result of an exchange request by hiding the loading indicator, then showing either
 * the BaseBean result or the error text on the BaseResultView.
 */
package com.talrorio.dataflow.presenter;

import com.talrorio.dataflow.bean.BaseBean;
import com.talrorio.dataflow.request.ResponseListener;

import java.util.Map;

class ExchangeCallback implements ResponseListener<BaseBean> {
    final ExchangePresenter presenter;

    ExchangeCallback(ExchangePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Map header, BaseBean body) {
        presenter.view.hideLoading();
        // The body is typed as BaseBean, so the view receives only the shared response fields.
        presenter.view.showResult(body);
    }

    @Override
    public void onFailure(Map header, String errorMessage) {
        presenter.view.hideLoading();
        presenter.view.showMessage(errorMessage);
    }
}
