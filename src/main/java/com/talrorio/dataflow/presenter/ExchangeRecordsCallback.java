/*
 * Delivers the exchange-records response to the view. The loading indicator is hidden on success
 * and failure alike, then the view receives either the ExchangeRecordsBean with its RecordBean
 * array or the error message.
 */
package com.talrorio.dataflow.presenter;

import com.talrorio.dataflow.bean.ExchangeRecordsBean;
import com.talrorio.dataflow.request.ResponseListener;

import java.util.Map;

class ExchangeRecordsCallback implements ResponseListener<ExchangeRecordsBean> {
    final ExchangeRecordsPresenter presenter;

    ExchangeRecordsCallback(ExchangeRecordsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Map header, ExchangeRecordsBean body) {
        presenter.view.hideLoading();
        presenter.view.showExchangeRecords(body);
    }

    @Override
    public void onFailure(Map header, String errorMessage) {
        presenter.view.hideLoading();
        presenter.view.showMessage(errorMessage);
    }
}
