/*
 * Adapts the HTTP library's text reply callbacks for POST requests to ResponseCallback, logging
 * the body on both outcomes. Reply headers are copied into a name-to-value map, in which a later
 * header with the same name replaces an earlier one. The map stays null when the reply has no
 * headers. Failures report a fixed code of -1 and a fixed message in place of the status code.
 */
package com.talrorio.commonlibrary.http;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import com.talrorio.commonlibrary.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

class ResponseHandler extends TextHttpResponseHandler {
    final RequestManager requestManager;
    final ResponseCallback callback;

    ResponseHandler(RequestManager requestManager, ResponseCallback callback) {
        this.requestManager = requestManager;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int stateCode, Header[] headers, String json) {
        LogUtil.print("RequestManager", "post onSuccess json=" + json);
        Map map = null;
        if (headers != null && headers.length > 0) {
            map = new HashMap();
            for (Header header : headers) {
                map.put(header.getName(), header.getValue());
            }
        }

        // The flag argument passed on is always the empty string.
        callback.onSuccess("", map, json);


    }

    @Override
    public void onFailure(int stateCode, Header[] headers, String json, Throwable throwable) {
        LogUtil.print("RequestManager", "post onFailure json=" + json);
        LogUtil.print("RequestManager", "post onFailure message=" + throwable.getMessage());

        Map map = null;
        if (headers != null && headers.length > 0) {
            map = new HashMap();
            for (Header header : headers) {
                map.put(header.getName(), header.getValue());
            }
        }

        callback.onFailure("", map, -1, "网络请求出错");
    }
}
