/*
 * Shows a loading message, then sends a SigninRankListRequest whose response goes to
 * SigninRankCallback, which closes the indicator and updates this presenter's view.
 */
package com.talrorio.dataflow.presenter;

import com.talrorio.dataflow.request.SigninRankListRequest;
import com.talrorio.dataflow.view.SigninRankListView;

public class SigninRankPresenter {
    SigninRankListView view;

    public SigninRankPresenter(SigninRankListView view) {
        this.view = view;
    }

    public void loadSigninRank() {
        view.showLoading("加载中...");
        SigninRankListRequest signinRankListRequest = new SigninRankListRequest(new SigninRankCallback(this));
        signinRankListRequest.send();
    }
}
