/*
 * Listens for the result of a card-password request. Both outcomes first hide the loading
 * indicator the presenter showed, then either pass the parsed bean to the view or show the error
 * text.
 */
package com.talrorio.dataflow.presenter;

import com.talrorio.dataflow.bean.CardPasswordInfoBean;
import com.talrorio.dataflow.request.ResponseListener;

import java.util.Map;

class CardPasswordCallback implements ResponseListener<CardPasswordInfoBean> {
    final CardPasswordPresenter presenter;

    CardPasswordCallback(CardPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Map header, CardPasswordInfoBean body) {
        presenter.view.hideLoading();
        presenter.view.showCardPassword(body);
    }

    @Override
    public void onFailure(Map header, String errorMessage) {
        presenter.view.hideLoading();
        presenter.view.showMessage(errorMessage);
    }
}
