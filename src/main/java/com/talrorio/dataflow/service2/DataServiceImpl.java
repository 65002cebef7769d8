/*
 * Implements the account operations. saveUserInfo writes the user to UserPrefs with the context
 * from ContextUtil. sendCode and login each build a new request bound to the caller's listener,
 * set its fields and send it, so results come back through that listener.
 */
package com.talrorio.dataflow.service2;

import com.talrorio.dataflow.bean.UserInfoBean;
import com.talrorio.dataflow.request.LoginRequest;
import com.talrorio.dataflow.request.ResponseListener;
import com.talrorio.dataflow.request.SendVerifyCodeRequest;
import com.talrorio.dataflow.util.ContextUtil;
import com.talrorio.dataflow.util.UserPrefs;

public class DataServiceImpl implements DataService {

    @Override
    public void saveUserInfo(UserInfoBean user) {
        UserPrefs.saveUserInfo(ContextUtil.getContext(), user);
    }

    @Override
    public void sendCode(String phoneNumber, ResponseListener listener) {
        SendVerifyCodeRequest request = new SendVerifyCodeRequest(listener);
        request.setPhoneNumber(phoneNumber);
        request.send();
    }

    @Override
    public void login(String phoneNumber, String verifyCode, ResponseListener listener) {
        LoginRequest request = new LoginRequest(listener);
        request.setPhoneAndVerifyCode(phoneNumber, verifyCode);
        request.send();
    }
}
