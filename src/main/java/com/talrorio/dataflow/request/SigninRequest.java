/*
 * Posts to the sign-in endpoint with no body fields, sending only the constructor's headers, which
 * include the session id when one is stored. The reply is parsed into a SigninBean.
 */
package com.talrorio.dataflow.request;

import com.google.gson.Gson;
import com.talrorio.commonlibrary.http.RequestParams;
import com.talrorio.dataflow.bean.SigninBean;

public class SigninRequest extends BaseRequest {
    public SigninRequest(ResponseListener listener) {
        super(listener);
    }

    @Override
    public RequestParams getParams() {
        params.setUrl(ApiUrls.signinUrl);
        return super.getParams();
    }

    @Override
    public Object parseResponse(String result) {
        return parseSignin(result);
    }

    public SigninBean parseSignin(String object) {
        Gson gson = new Gson();
        return gson.fromJson(object, SigninBean.class);
    }

    @Override
    public String getName() {
        return "SigninRequest";
    }
}
