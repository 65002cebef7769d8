/*
 * Starts a card-password lookup: it shows a loading message, builds a CardPasswordRequest that
 * reports to a CardPasswordCallback, sets the password and sends it.
 */
package com.talrorio.dataflow.presenter;

import com.talrorio.dataflow.request.CardPasswordRequest;
import com.talrorio.dataflow.view.CardPasswordView;

public class CardPasswordPresenter {
    CardPasswordView view;

    public CardPasswordPresenter(CardPasswordView view) {
        this.view = view;
    }

    public void fetchCardPassword(String cardPassword) {
        // The callback hides this indicator on either outcome.
        view.showLoading("加载中...");
        CardPasswordRequest request = new CardPasswordRequest(new CardPasswordCallback(this));
        request.setCardPassword(cardPassword);
        request.send();
    }
}
