/*
 * Base class for every API call. The constructor fills a RequestParams with an X-Client device
 * header and any stored session id. Subclasses add body fields and set their URL in getParams, and
 * send passes the params to RequestManager. The callback later calls deliverResponse, which runs
 * the subclass's parseResponse and hands the result, or the raw body, to the listener.
 */
package com.talrorio.dataflow.request;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.talrorio.commonlibrary.http.RequestManager;
import com.talrorio.commonlibrary.http.RequestParams;
import com.talrorio.dataflow.util.AppUtils;
import com.talrorio.dataflow.util.ContextUtil;
import com.talrorio.dataflow.util.UserPrefs;

import java.util.Map;

public class BaseRequest {
  /**
   * getName returns this value. SessionCallback compares names against "LoginRequest", so any
   * subclass that does not override getName reports this value.
   */
  public final String name = "BaseRequest";
  public String tag = "";
  public RequestParams params = null;
  public Context context;

  public ResponseListener listener;

  public RequestParams getParams() {
    return params;
  }

  public String getMethod() {
    return "post";
  }

  public boolean isIgnoreError() {
    return false;
  }

  public String getName() {
    return name;
  }

  public BaseRequest(ResponseListener listener) {
    this.context = ContextUtil.getContext();
    this.listener = listener;
    this.params = new RequestParams();
    initHeaders();
  }

  private void initHeaders() {
    StringBuffer headerXClient = new StringBuffer();

    String versionName = "1.1.00.1";
    if (!TextUtils.isEmpty(versionName)) {
      headerXClient.append("version=" + versionName);
      headerXClient.append(";");
    }

    String imei = AppUtils.getImei(ContextUtil.getContext());
    if (!TextUtils.isEmpty(imei)) {
      headerXClient.append("imei=" + imei);
      headerXClient.append(";");
    }

    String macAddress = AppUtils.getMacAddress(ContextUtil.getContext());
    if (!TextUtils.isEmpty(macAddress)) {
      headerXClient.append("mac=" + macAddress);
      headerXClient.append(";");
    }

    String phoneType = Build.MODEL;
    if (!TextUtils.isEmpty(phoneType)) {
      headerXClient.append("type=" + phoneType);
      headerXClient.append(";");
    }

    String systemVersion = Build.VERSION.RELEASE;
    if (!TextUtils.isEmpty(systemVersion)) {
      headerXClient.append("sy=" + systemVersion);
      headerXClient.append(";");
    }

    String screenSize = AppUtils.getScreenSize(ContextUtil.getContext());
    if (!TextUtils.isEmpty(screenSize)) {
      headerXClient.append("ss=" + screenSize);
      headerXClient.append(";");
    }

    params.getHeaders().put("X-Client", headerXClient.toString());

    // session id
    String sessionid = UserPrefs.getSessionId(ContextUtil.getContext());
    // The session id is read once, when the request is built, and UserPrefs returns an empty
    // string when none is stored. A request built before login, or after the id is cleared,
    // therefore sends no sessionid header.
    if (!TextUtils.isEmpty(sessionid)) {
      params.getHeaders().put("sessionid", sessionid);
    }
  }

  public boolean isCanceled() {
    return false;
  }

  public Object parseResponse(String body) {
    return null;
  }

  /**
   * Hands a successful response's parsed body to the listener; a body that is no JSON, such as an
   * error page, goes to onFailure instead.
   */
  void deliverResponse(Map headers, String result) {
    Object response;
    try {
      response = parseResponse(result);
    } catch (JsonParseException e) {
      listener.onFailure(headers, result);
      return;
    }
    listener.onSuccess(headers, response);
  }

  public void send() {
    if (isCanceled()) {
      return;
    }
    // Each subclass sets its URL inside getParams, so getParams has to run before getUrl is read.
    RequestParams params = getParams();
    // No request class overrides getMethod, so they all post through BaseRequestCallback. Any
    // other method goes through SessionCallback, which can also store a login session id.
    if (getMethod().equals("post")) {
      RequestManager.getInstance().post(params.getUrl(), params, new BaseRequestCallback(this));
    } else {
      RequestManager.getInstance().get(params.getUrl(), params, new SessionCallback(this));
    }

  }
}
