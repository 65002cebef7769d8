/*
 * Presenter callbacks: loading on and off, a message, and the sign-in time list.
 */
package com.talrorio.dataflow.view;

import com.talrorio.dataflow.bean.SigninTimeListBean;

public interface SigninTimeListView {

    void showLoading(String message);

    void hideLoading();

    void showMessage(String message);

    void showSigninTimeList(SigninTimeListBean result);
}
