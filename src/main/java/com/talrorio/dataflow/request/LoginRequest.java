/*
 * Posts a phone number and a verification code to the login endpoint and parses the reply into a
 * UserInfoBean. getName returns "LoginRequest", which is the name SessionCallback checks before
 * storing the sessionid response header.
 */
package com.talrorio.dataflow.request;

import com.google.gson.Gson;
import com.talrorio.commonlibrary.http.RequestParams;
import com.talrorio.dataflow.bean.UserInfoBean;

public class LoginRequest extends BaseRequest {

  public LoginRequest(ResponseListener listener) {
    super(listener);
  }

  @Override
  public RequestParams getParams() {
    params.setUrl(ApiUrls.loginUrl);
    return super.getParams();
  }

  @Override
  public Object parseResponse(String result) {
    return parseUserInfo(result);
  }

  /**
   * Call this before send, because send reads these body fields.
   */
  public void setPhoneAndVerifyCode(String phoneNum, String verifyCode) {
    params.getParams().put("phoneNumber", phoneNum);
    params.getParams().put("verifyCode", verifyCode);
  }

  public UserInfoBean parseUserInfo(String object) {
    Gson gson = new Gson();
    return gson.fromJson(object, UserInfoBean.class);
  }

  @Override
  public String getName() {
    return "LoginRequest";
  }
}
