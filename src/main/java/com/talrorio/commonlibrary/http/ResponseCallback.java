/*
 * Receives a request's outcome, with reply headers as a name-to-value map.
 */
package com.talrorio.commonlibrary.http;

import java.util.Map;

public interface ResponseCallback {
    void onSuccess(String flag,Map headers,String json);
    void onFailure(String flag,Map header, int errorNo, String errorMsg);

}
