/*
 * Loads exchange records through a RecordHandler created in the constructor instead of building a
 * request here. It shows a loading message, then hands the handler a callback that reports back to
 * this presenter's view.
 */
package com.talrorio.dataflow.presenter;

import com.talrorio.dataflow.service2.RecordHandler;
import com.talrorio.dataflow.service2.RecordHandlerImpl;
import com.talrorio.dataflow.view.ExchangeRecordsView;

public class ExchangeRecordsPresenter {
    ExchangeRecordsView view;

    private RecordHandler repository;

    public ExchangeRecordsPresenter(ExchangeRecordsView view) {
        this.view = view;
        this.repository = new RecordHandlerImpl();
    }

    public void loadExchangeRecords() {
        view.showLoading("加载中...");
        repository.handle(new ExchangeRecordsCallback(this));
    }
}
