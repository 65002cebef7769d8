/*
 * Posts a phone number to the captcha endpoint and parses the reply into a BaseBean. getName
 * reports "SendVerifyCodeRequest".
 */
package com.talrorio.dataflow.request;

import com.google.gson.Gson;
import com.talrorio.commonlibrary.http.RequestParams;
import com.talrorio.dataflow.bean.BaseBean;

public class SendVerifyCodeRequest extends BaseRequest {

    public SendVerifyCodeRequest(ResponseListener listener) {
        super(listener);
    }

    @Override
    public RequestParams getParams() {
        params.setUrl(ApiUrls.sendCaptchaUrl);
        return super.getParams();
    }

    @Override
    public Object parseResponse(String resultBody) {
        return parseBaseBean(resultBody);
    }

    public BaseBean parseBaseBean(String object) {
        Gson gson = new Gson();
        return gson.fromJson(object, BaseBean.class);
    }

    /**
     * Fills the phoneNumber body field. This must be called before send, which reads the params.
     */
    public void setPhoneNumber(String phoneNum) {
        params.getParams().put("phoneNumber", phoneNum);
    }

    @Override
    public String getName() {
        return "SendVerifyCodeRequest";
    }
}
