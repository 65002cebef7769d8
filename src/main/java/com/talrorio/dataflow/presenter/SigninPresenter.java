/*
 * Fetches sign-in data through a SigninHandler built in the constructor, passing a SigninCallback
 * that reports to this view; no loading message is shown first.
 */
package com.talrorio.dataflow.presenter;

import com.talrorio.dataflow.service2.SigninHandler;
import com.talrorio.dataflow.service2.SigninHandlerImpl;
import com.talrorio.dataflow.view.SigninView;

public class SigninPresenter {
    SigninView view;
    private SigninHandler repository;

    public SigninPresenter(SigninView view) {
        this.view = view;
        repository = new SigninHandlerImpl();
    }

    public void fetchSignin() {
        repository.handle(new SigninCallback(this));
    }
}
