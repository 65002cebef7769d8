/*
 * Exit handler for MainActivity. When built with exitApp true, a click finishes MainActivity and
 * then every page held by ActivityStackManager; otherwise a click does nothing.
 */
package com.talrorio.dataflow.ui.activity;

import android.view.View;

class ExitClickListener implements View.OnClickListener{
    final MainActivity activity;
    final boolean exitApp;
    ExitClickListener(MainActivity activity, boolean exitApp){
        this.activity = activity;
        this.exitApp = exitApp;
    }

    @Override
    public void onClick(View v) {
        if (this.exitApp) {
            activity.finish();
            ActivityStackManager.getInstance().finishAll();
        }
    }
}
