/*
 * An Android Handler tied to one AvatarPresenter. It passes message payloads to that presenter's
 * view and ignores every message code it does not recognise.
 */
package com.talrorio.dataflow.presenter;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class AvatarHandler extends Handler {
    final AvatarPresenter presenter;

    AvatarHandler(AvatarPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // message 0 carries the bitmap to show
            case 0:
                // The cast throws ClassCastException if obj is not a Bitmap.
                presenter.view.showBitmap((Bitmap) msg.obj);
                break;
            default:
                break;
        }
    }
}
