/*
 * Connects a BitmapUserView to a UserInfoProvider. loadAvatar gets user info from the provider in
 * a direct call and passes it straight to the view, with no loading indicator or callback.
 */
package com.talrorio.dataflow.presenter;

import android.os.Handler;

import com.talrorio.dataflow.service2.UserInfoProvider;
import com.talrorio.dataflow.service2.UserInfoProviderImpl;
import com.talrorio.dataflow.view.BitmapUserView;

public class AvatarPresenter {
    BitmapUserView view;
    /**
     * The handler is built with this presenter so it can reach the view when it handles a message.
     */
    Handler handler = new AvatarHandler(this);

    private UserInfoProvider repository;

    public AvatarPresenter(BitmapUserView view) {
        this.view = view;
        this.repository = new UserInfoProviderImpl();
    }

    public void loadAvatar() {
        view.showUserInfo(repository.getUserInfo());
    }
}
