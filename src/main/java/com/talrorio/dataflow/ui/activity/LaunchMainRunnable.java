/*
 * When run, opens MainActivity from AppLogoActivity and then finishes the logo screen, so Back
 * does not return to it.
 */
package com.talrorio.dataflow.ui.activity;

import android.content.Intent;

class LaunchMainRunnable implements Runnable {
    final AppLogoActivity activity;
    LaunchMainRunnable(AppLogoActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity,MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
