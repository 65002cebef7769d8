/*
 * Callback for non-post requests. On success it saves the sessionid header if the request calls
 * itself "LoginRequest", then hands the body to deliverResponse. On failure it forwards the raw
 * body to the listener.
 */
package com.talrorio.dataflow.request;

import java.util.Map;

import com.talrorio.commonlibrary.http.ResponseCallback;
import com.talrorio.dataflow.util.UserPrefs;

class SessionCallback implements ResponseCallback {

  final BaseRequest request;

  SessionCallback(BaseRequest request) {
    this.request = request;
  }

  @Override
  public void onFailure(String flag, Map headers, int statusCode, String result) {
    request.listener.onFailure(headers, result);
  }

  @Override
  public void onSuccess(String flag, Map headers, String result) {
    if (request.getName().equals("LoginRequest") && headers != null) {
      // The id is saved before delivery, so any request the listener builds in its callback
      // already picks up the new session id in its constructor.
      UserPrefs.saveSessionId(request.context, (String) headers.get("sessionid"));
    }
    request.deliverResponse(headers, result);
    if (request.isIgnoreError()) {
    }
  }
}
