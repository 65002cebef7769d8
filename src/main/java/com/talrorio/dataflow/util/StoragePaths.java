/*
 * Builds the app's folder paths under the external storage root when the class loads. These are
 * only path strings; nothing here creates the directories.
 */
package com.talrorio.dataflow.util;

import android.os.Environment;

public class StoragePaths {

  public static String externalDir = Environment.getExternalStorageDirectory().getPath();

  public static final String appDir = externalDir + "/kouliang";
  public static final String downloadDir = appDir + "/download";

  public static final String cacheDir = appDir + "/cache";
  public static final String imageDir = cacheDir + "/image";
  public static final String logDir = cacheDir + "/log";

  public static final String apksDir = appDir + "/apks";

}
