/*
 * Posts to the software update endpoint, sending only the constructor's headers, and parses the
 * reply into a VersionBean. getParams returns the field directly after setting the URL. getName
 * defers to the base class, so it reports "BaseRequest".
 */
package com.talrorio.dataflow.request;

import com.google.gson.Gson;
import com.talrorio.commonlibrary.http.RequestParams;
import com.talrorio.dataflow.bean.VersionBean;

public class VersionUpdateRequest extends BaseRequest {
    public VersionUpdateRequest(ResponseListener listener) {
        super(listener);
    }
    private String versionRequestName = "VersionUpdateRequest";
    @Override
    public RequestParams getParams() {
        params.setUrl(ApiUrls.softwareUpdateUrl);
        return params;
    }

    @Override
    public Object parseResponse(String result) {
        return parseVersion(result);

    }

    public VersionBean parseVersion(String object){
        Gson gson = new Gson();

        return gson.fromJson(object,VersionBean.class);
    }

    @Override
    public String getName() {
        return super.getName();
    }

}
