/*
 * Fetches the sign-in list, sending only the constructor's headers, and parses the reply into a
 * SigninTimeListBean. getParams sets the URL each time it is called, and send calls it once per
 * send.
 */
package com.talrorio.dataflow.request;

import com.google.gson.Gson;
import com.talrorio.commonlibrary.http.RequestParams;
import com.talrorio.dataflow.bean.SigninTimeListBean;

public class SigninTimeListRequest extends BaseRequest {
    public SigninTimeListRequest(ResponseListener listener) {
        super(listener);
    }

    @Override
    public RequestParams getParams() {
        params.setUrl(ApiUrls.signinListUrl);
        return super.getParams();
    }

    @Override
    public Object parseResponse(String result) {
        return parseSigninTimeList(result);
    }

    public SigninTimeListBean parseSigninTimeList(String object) {
        Gson gson = new Gson();
        return gson.fromJson(object, SigninTimeListBean.class);
    }

    @Override
    public String getName() {
        return "SigninTimeListRequest";
    }
}
