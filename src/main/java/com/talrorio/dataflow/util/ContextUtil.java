/*
 * Returns the application-wide context held by BaseApplication, logging a debug line on every
 * call.
 */
package com.talrorio.dataflow.util;

import android.content.Context;
import android.util.Log;

import com.talrorio.commonlibrary.BaseApplication;

public class ContextUtil {

  public static Context getContext() {

    Log.d("dataflow", "ContextUtil");

    return BaseApplication.getContext();
  }

}
