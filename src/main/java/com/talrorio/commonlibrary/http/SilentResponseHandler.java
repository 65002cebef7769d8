package com.talrorio.commonlibrary.http;

import a.a.a.a.e_2;

import com.a.a.a.af;

import java.util.HashMap;
import java.util.Map;

/**
 * Same conversion as ResponseHandler but writes nothing to the log; RequestManager.get uses it.
 */
class SilentResponseHandler extends af {
    final RequestManager requestManager;
    final ResponseCallback callback;

    SilentResponseHandler(RequestManager requestManager, ResponseCallback callback) {
        this.requestManager = requestManager;
        this.callback = callback;
    }

    @Override
    public void a(int stateCode, e_2[] headers, String json) {
        Map map = null;
        // The map stays null when there are no headers; a repeated name keeps its last value.
        if (headers != null && headers.length > 0) {
            map = new HashMap();
            for (e_2 header : headers) {
                map.put(header.c(), header.d());
            }
        }
        callback.onSuccess("", map, json);
    }

    @Override
    public void a(int stateCode, e_2[] headers, String json, Throwable throwable) {
        Map map = null;
        if (headers != null && headers.length > 0) {
            map = new HashMap();
            for (e_2 header : headers) {
                map.put(header.c(), header.d());
            }
        }

        // Every failure reports -1 and the same fixed message, whatever the status or throwable.
        callback.onFailure("", map, -1, "网络请求出错");
    }
}
