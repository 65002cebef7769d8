/*
 * Closes the MessageDialog first, then runs the left-button listener the caller set, if any.
 */
package com.talrorio.commonlibrary.view;

import android.view.View;

class LeftClickListener implements View.OnClickListener {
    final MessageDialog dialog;

    LeftClickListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (dialog.leftListener != null) {
            dialog.leftListener.onClick(v);
        }
    }
}
