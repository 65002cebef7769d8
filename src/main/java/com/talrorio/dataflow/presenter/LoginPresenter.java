/*
 * Drives the two login steps against a DataService: sendCode asks for a verification code, and
 * login submits the phone number with that code. Each step shows its own loading message. The
 * login callback keeps the phone number so it can attach it to the returned user info.
 */
package com.talrorio.dataflow.presenter;

import com.talrorio.dataflow.service2.DataService;
import com.talrorio.dataflow.service2.DataServiceImpl;
import com.talrorio.dataflow.view.LoginView;

public class LoginPresenter {
    LoginView view;
    /**
     * Package-private so that LoginCallback can save user info through it.
     */
    DataService repository;

    public LoginPresenter(LoginView view) {
        this.view = view;
        repository = new DataServiceImpl();
    }

    public void sendCode(String phoneNumber) {
        view.showLoading("发送中...");
        repository.sendCode(phoneNumber, new SendCodeCallback(this));
    }

    public void login(String phoneNumber, String verifyCode) {
        view.showLoading("登录中...");
        repository.login(phoneNumber, verifyCode, new LoginCallback(this, phoneNumber));
    }
}
