/*
 * Posts a card password to the card info endpoint and parses the JSON reply into a
 * CardPasswordInfoBean. getName defers to the base class, so it reports "BaseRequest".
 */
package com.talrorio.dataflow.request;

import com.google.gson.Gson;
import com.talrorio.commonlibrary.http.RequestParams;
import com.talrorio.dataflow.bean.CardPasswordInfoBean;

public class CardPasswordRequest extends BaseRequest {

  public CardPasswordRequest(ResponseListener listener) {
    super(listener);
  }

  @Override
  public RequestParams getParams() {
    params.setUrl(ApiUrls.cardPasswordInfoUrl);
    return params;
  }

  @Override
  public Object parseResponse(String result) {
    return parseCardPasswordInfo(result);
  }

  public CardPasswordInfoBean parseCardPasswordInfo(String object) {
    Gson gson = new Gson();
    return gson.fromJson(object, CardPasswordInfoBean.class);
  }

  /**
   * Puts the value in the cardPassword body field. Call this before send, which is when the params
   * are read.
   */
  public void setCardPassword(String cardPassword) {
    params.getParams().put("cardPassword", cardPassword);
  }

  @Override
  public String getName() {
    return super.getName();
  }
}
