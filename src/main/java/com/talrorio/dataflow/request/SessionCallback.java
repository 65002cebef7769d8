package com.talrorio.dataflow.request;

import java.util.Map;

import com.google.gson.JsonParseException;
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
      UserPrefs.saveSessionId(request.context, (String) headers.get("sessionid"));
    }
    Object response;
    try {
      response = request.parseResponse(result);
    } catch (JsonParseException e) {
      // A body that is no JSON, such as an error page, is a failure.
      request.listener.onFailure(headers, result);
      return;
    }
    request.listener.onSuccess(headers, response);
    if (request.isIgnoreError()) {
    }
  }
}
