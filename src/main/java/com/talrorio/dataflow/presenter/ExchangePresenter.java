/*
 * Submits a phone number and card password together as one exchange request after showing a
 * loading message; ExchangeCallback later clears that message and reports the outcome to the same
 * view.
 */
package com.talrorio.dataflow.presenter;

import com.talrorio.dataflow.request.ExchangeRequest;
import com.talrorio.dataflow.view.BaseResultView;

public class ExchangePresenter {
    BaseResultView view;

    public ExchangePresenter(BaseResultView view) {
        this.view = view;
    }

    public void exchange(String phoneNumber, String cardPassword) {
        view.showLoading("兑换中...");
        ExchangeRequest request = new ExchangeRequest(new ExchangeCallback(this));
        request.setPhoneAndPassword(phoneNumber, cardPassword);
        request.send();
    }
}
