/*
 * Account operations: save user info locally, ask for a verification code, and log in with it; the
 * last two report to a ResponseListener.
 */
package com.talrorio.dataflow.service2;

import com.talrorio.dataflow.bean.UserInfoBean;
import com.talrorio.dataflow.request.ResponseListener;

public interface DataService {

    void saveUserInfo(UserInfoBean userInfo);

    void sendCode(String phoneNumber,ResponseListener listener);

    void login(String phoneNumber,String verifyCode,ResponseListener listener);
}
