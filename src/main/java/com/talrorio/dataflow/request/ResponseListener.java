package com.talrorio.dataflow.request;

import java.util.Map;

public interface ResponseListener {

  void onSuccess(Map headers, Object result);

  void onFailure(Map headers, String message);

}
