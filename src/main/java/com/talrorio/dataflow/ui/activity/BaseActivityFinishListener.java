/*
 * Click handler that closes its BaseActivity by calling finish on each click, for any view.
 */
package com.talrorio.dataflow.ui.activity;

import android.view.View;

class BaseActivityFinishListener implements View.OnClickListener{
    final BaseActivity activity;
    BaseActivityFinishListener(BaseActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
