/*
 * Click handler that finishes the BaseFragmentActivity given at construction, whatever view it is
 * attached to.
 */
package com.talrorio.dataflow.ui.activity;

import android.view.View;

class FragmentActivityCloseListener implements View.OnClickListener{
    final BaseFragmentActivity activity;
    FragmentActivityCloseListener(BaseFragmentActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
