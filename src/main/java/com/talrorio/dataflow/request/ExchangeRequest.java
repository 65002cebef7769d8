/*
 * Posts a phone number and a card password to the exchange endpoint and parses the reply into a
 * plain BaseBean. getName reports "ExchangeRequest".
 */
package com.talrorio.dataflow.request;

import com.google.gson.Gson;
import com.talrorio.commonlibrary.http.RequestParams;
import com.talrorio.dataflow.bean.BaseBean;

public class ExchangeRequest extends BaseRequest {

    public ExchangeRequest(ResponseListener listener) {
        super(listener);
    }

    @Override
    public RequestParams getParams() {
        params.setUrl(ApiUrls.exchangeUrl);
        return super.getParams();
    }

    @Override
    public Object parseResponse(String result) {
        return parseBaseBean(result);
    }

    /**
     * Fills the phoneNumber and cardPassword body fields. Both must be set before send, because
     * the params are read only when the request goes out.
     */
    public void setPhoneAndPassword(String phoneNum, String cardPassword) {
        params.getParams().put("phoneNumber", phoneNum);
        params.getParams().put("cardPassword", cardPassword);
    }

    public BaseBean parseBaseBean(String object) {
        Gson gson = new Gson();
        return gson.fromJson(object, BaseBean.class);
    }

    @Override
    public String getName() {
        return "ExchangeRequest";
    }

}
