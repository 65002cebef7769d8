/*
 * Holds a request's URL, form parameters and headers. The constructor starts with an empty URL and
 * empty maps, and the getters return the live maps for callers to fill.
 */
package com.talrorio.commonlibrary.http;

import java.util.HashMap;
import java.util.Map;

/**
 * 参数类
 *
 */
public class RequestParams {


    private String url;

    private Map params;
    private Map headers;


    private String charset = "utf-8";
    private boolean flag = false;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Map getParams() {
        return params;
    }

    public Map getHeaders() {
        return headers;
    }

    public RequestParams() {
        url = "";
        params = new HashMap();
        headers = new HashMap();


    }

}
