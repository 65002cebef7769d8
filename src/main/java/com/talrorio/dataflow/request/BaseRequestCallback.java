/*
 * Callback for post requests. A transport failure forwards the raw body to the request's listener,
 * and a success goes through the request's deliverResponse for parsing.
 */
package com.talrorio.dataflow.request;

import java.util.Map;

import com.talrorio.commonlibrary.http.ResponseCallback;

class BaseRequestCallback implements ResponseCallback {

  final BaseRequest request;

  BaseRequestCallback(BaseRequest request) {
    this.request = request;
  }

  @Override
  public void onFailure(String flag, Map headers, int statusCode, String result) {
    request.listener.onFailure(headers, result);
  }

  @Override
  public void onSuccess(String flag, Map headers, String result) {
    request.deliverResponse(headers, result);
    if (request.isIgnoreError()) {
    }
  }
}
