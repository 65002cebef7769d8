/*
 * Application class whose onCreate only runs BaseApplication's start-up.
 */
package com.talrorio.dataflow;

import com.talrorio.commonlibrary.BaseApplication;

public class CustomApplication extends BaseApplication {

	@Override
	public void onCreate() {
		super.onCreate();
	}
}
