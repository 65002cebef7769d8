/*
 * Presenter callbacks: loading on and off, a message, and the card-password result.
 */
package com.talrorio.dataflow.view;

import com.talrorio.dataflow.bean.CardPasswordInfoBean;

public interface CardPasswordView {

    void showLoading(String message);

    void hideLoading();

    void showMessage(String message);

    void showCardPassword(CardPasswordInfoBean result);
}
