/*
 * Builds and sends a SigninTimeListRequest whose SigninTimeCallback reports back to this
 * presenter's view; no loading message is shown first.
 */
package com.talrorio.dataflow.presenter;

import com.talrorio.dataflow.request.SigninTimeListRequest;
import com.talrorio.dataflow.view.SigninTimeListView;

public class SigninTimePresenter {
    SigninTimeListView view;

    public SigninTimePresenter(SigninTimeListView view) {
        this.view = view;
    }

    public void loadSigninTime() {
        SigninTimeListRequest request = new SigninTimeListRequest(new SigninTimeCallback(this));
        request.send();
    }
}
