/*
 * Presenter callbacks: loading on and off, a message, and the sign-in rank list.
 */
package com.talrorio.dataflow.view;

import com.talrorio.dataflow.bean.SigninRankListBean;

public interface SigninRankListView {

    void showLoading(String message);

    void hideLoading();

    void showMessage(String message);

    void showSigninRankList(SigninRankListBean result);
}
