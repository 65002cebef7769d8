/*
 * Does the same conversion as ResponseHandler for GET requests, but logs nothing. Reply headers
 * become a name-to-value map, or null when there are none, and both outcomes pass an empty flag.
 */
package com.talrorio.commonlibrary.http;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.HashMap;
import java.util.Map;

class SilentResponseHandler extends TextHttpResponseHandler {
    final RequestManager requestManager;
    final ResponseCallback callback;

    SilentResponseHandler(RequestManager requestManager, ResponseCallback callback) {
        this.requestManager = requestManager;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int stateCode, Header[] headers, String json) {
        Map map = null;
        if (headers != null && headers.length > 0) {
            map = new HashMap();
            for (Header header : headers) {
                map.put(header.getName(), header.getValue());
            }
        }
        callback.onSuccess("", map, json);
    }

    @Override
    public void onFailure(int stateCode, Header[] headers, String json, Throwable throwable) {
        Map map = null;
        if (headers != null && headers.length > 0) {
            map = new HashMap();
            for (Header header : headers) {
                map.put(header.getName(), header.getValue());
            }
        }

        // The status code, body and throwable are dropped; callers see only -1 and the fixed
        // message.
        callback.onFailure("", map, -1, "网络请求出错");
    }
}
