/*
 * Sends HTTP POST and GET requests through one AsyncHttpClient shared by the whole process,
 * reached through a lazily created single RequestManager. Each call copies the caller's
 * RequestParams into the library's parameter type and turns its header map into a per-request
 * Header array. It then sets the 5000 ms timeout on the shared client and hands the client a
 * handler wrapping the caller's ResponseCallback. POST replies go to ResponseHandler, which logs
 * them, and GET replies go to SilentResponseHandler, which does not.
 */
package com.talrorio.commonlibrary.http;

import com.loopj.android.http.AsyncHttpClient;
import com.talrorio.commonlibrary.util.LogUtil;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 请求管理类
 *
 */
public class RequestManager {

    /**
     * Static, so every call shares one client and whatever settings were last applied to it.
     */
    private static AsyncHttpClient httpClient = new AsyncHttpClient();
    private final int timeoutMillis = 5000;

    private static   RequestManager instance;
    private RequestManager(){

    }
    /**
     * The unlocked null check skips the lock once the instance exists. The second check inside the
     * lock stops two threads that both saw null from each creating one.
     */
    public static RequestManager getInstance(){

        if (instance==null){

            synchronized(RequestManager.class){
                if (instance==null){
                    instance=new RequestManager();
                }
            }
        }
        return instance;
    }

    /**
     * 发送post请求
     *
     * @param url
     * @param params
     * @param callback
     */
    public void post(String url, RequestParams params, final ResponseCallback callback) {
        LogUtil.print("RequestManager", "post url=" + url);
        // params must not be null, since getParams is called on it here.
        com.loopj.android.http.RequestParams requestParams = new com.loopj.android.http.RequestParams(params.getParams());
        Map map = params.getHeaders();
        // Headers go with this request only, not onto the shared client.
        List<Header> headers = new ArrayList<Header>();
        if (map != null && !map.isEmpty()) {
            for (Object entry : map.entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                // Keys and values are cast to String, so a header map holding other types throws
                // ClassCastException here.
                String key = (String) e.getKey();
                String value = (String) e.getValue();
                headers.add(new BasicHeader(key, value));
                LogUtil.print("RequestManager", "post key=" + key + "  value=" + value);
            }
        }

        LogUtil.print("RequestManager", "post params=" + requestParams);
        // Set on the shared client before each call, so the 5000 ms applies to every request it
        // sends from now on.
        httpClient.setTimeout(timeoutMillis);
        httpClient.post(null, url, headers.toArray(new Header[0]), requestParams, null, new ResponseHandler(this, callback));
    }

    /**
     * Same steps as post but without logging; params must not be null, since getParams is called
     * on it.
     */
    public void get(String url, RequestParams params, final ResponseCallback callback){
        com.loopj.android.http.RequestParams requestParams = new com.loopj.android.http.RequestParams(params.getParams());
        Map map = params.getHeaders();
        List<Header> headers = new ArrayList<Header>();
        if (map != null && !map.isEmpty()) {
            for (Object entry : map.entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                String key = (String) e.getKey();
                String value = (String) e.getValue();
                headers.add(new BasicHeader(key, value));
            }
        }
        httpClient.setTimeout(timeoutMillis);
        httpClient.get(null, url, headers.toArray(new Header[0]), requestParams, new SilentResponseHandler(this, callback));
    }
}
