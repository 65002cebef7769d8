/*
 * Callbacks for a screen showing a bitmap and the user's info.
 */
package com.talrorio.dataflow.view;

import android.graphics.Bitmap;

import com.talrorio.dataflow.bean.UserInfoBean;

public interface BitmapUserView {

    void showBitmap(Bitmap bitmap);

    void showUserInfo(UserInfoBean userInfoBean);
}
