/*
 * Presenter callbacks: loading on and off, a message, and the exchange records.
 */
package com.talrorio.dataflow.view;

import com.talrorio.dataflow.bean.ExchangeRecordsBean;

public interface ExchangeRecordsView {

    void showLoading(String message);

    void hideLoading();

    void showMessage(String message);

    void showExchangeRecords(ExchangeRecordsBean result);
}
