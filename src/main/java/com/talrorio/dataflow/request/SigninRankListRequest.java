/*
 * Fetches the sign-in ranking, sending only the constructor's headers, and parses the reply into a
 * SigninRankListBean. A reply that is not valid JSON reaches the listener's onFailure through
 * deliverResponse.
 */
package com.talrorio.dataflow.request;

import com.google.gson.Gson;
import com.talrorio.commonlibrary.http.RequestParams;
import com.talrorio.dataflow.bean.SigninRankListBean;

public class SigninRankListRequest extends BaseRequest {
    public SigninRankListRequest(ResponseListener listener) {
        super(listener);
    }

    @Override
    public RequestParams getParams() {
        params.setUrl(ApiUrls.signinRankUrl);
        return super.getParams();
    }

    @Override
    public Object parseResponse(String result) {
        return parseSigninRankList(result);
    }

    public SigninRankListBean parseSigninRankList(String object) {
        Gson gson = new Gson();
        return gson.fromJson(object, SigninRankListBean.class);
    }

    @Override
    public String getName() {
        return "SigninRankListRequest";
    }
}
