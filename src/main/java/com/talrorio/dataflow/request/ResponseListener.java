/*
 * Receives either the parsed response object or the raw response body as a failure message.
 */
package com.talrorio.dataflow.request;

import java.util.Map;

public interface ResponseListener<T> {

  void onSuccess(Map headers, T result);

  void onFailure(Map headers, String message);

}
