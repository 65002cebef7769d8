package com.talrorio.dataflow.request;

import java.util.Map;

import com.talrorio.commonlibrary.http.ResponseCallback;

class BaseRequestCallback implements ResponseCallback {

  final BaseRequest request;

  BaseRequestCallback(BaseRequest request) {
    this.request = request;
  }

  @Override
  public void onFailure(String s, Map headers, int statusCode, String result) {
    request.listener.onFailure(headers, result);
  }

  @Override
  public void onSuccess(String s, Map headers, String result) {
    request.listener.onSuccess(headers, request.parseResponse(result));
    if (request.isIgnoreError()) {
    }
  }
}
