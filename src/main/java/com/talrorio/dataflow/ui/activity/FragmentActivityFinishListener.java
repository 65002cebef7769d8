/*
 * Click handler that closes its BaseFragmentActivity by calling finish on each click, for any view
 * it is set on.
 */
package com.talrorio.dataflow.ui.activity;

import android.view.View;

class FragmentActivityFinishListener implements View.OnClickListener{
    final BaseFragmentActivity activity;
    FragmentActivityFinishListener(BaseFragmentActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
