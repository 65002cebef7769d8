/*
 * Shows the splash layout and posts a LaunchMainRunnable to a main-thread Handler, to run 2000 ms
 * later. As a plain Activity it is not registered with ActivityStackManager.
 */
package com.talrorio.dataflow.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.talrorio.dataflow.R;

/**
 * Launcher: shows the splash, then opens MainActivity.
 */
public class AppLogoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_logo);
        new Handler().postDelayed(new LaunchMainRunnable(this), 2000);
    }
}
