/*
 * Callbacks for a sign-in: the result bean or an error text.
 */
package com.talrorio.dataflow.view;

import com.talrorio.dataflow.bean.SigninBean;

public interface SigninView {

    void showSignin(SigninBean result);

    void showError(String message);
}
