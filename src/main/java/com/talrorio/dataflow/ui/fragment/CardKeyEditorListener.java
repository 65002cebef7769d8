/*
 * Handles the keyboard Done action on HomeFragment's card-password field. It first requires a
 * stored session id, then copies the typed text into the fragment's cardPassword field and hands
 * it to the fragment's presenter.
 */
package com.talrorio.dataflow.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.talrorio.commonlibrary.view.ToastUtil;
import com.talrorio.dataflow.util.ContextUtil;
import com.talrorio.dataflow.util.UserPrefs;
import com.talrorio.dataflow.ui.activity.LoginActivity;

class CardKeyEditorListener implements TextView.OnEditorActionListener {
    final HomeFragment homeFragment;

    CardKeyEditorListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any other IME action returns false, so the editor keeps its default handling.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        // With no saved session id, the login screen opens and the typed input is never read.
        if (TextUtils.isEmpty(UserPrefs.getSessionId(this.homeFragment.getActivity()))) {
            this.homeFragment.startActivity(new Intent(this.homeFragment.getActivity(), LoginActivity.class));
            return false;
        }
        // This is written to the fragment before validation, so an empty entry still overwrites
        // the earlier value.
        this.homeFragment.cardPassword = this.homeFragment.cardPasswordEdit.getText().toString();
        if (TextUtils.isEmpty(this.homeFragment.cardPassword)) {
            ToastUtil.showToast(ContextUtil.getContext(), "请输入卡密");
            return false;
        }
        this.homeFragment.presenter.fetchCardPassword(this.homeFragment.cardPassword);
        // Returning true marks the Done action as consumed only after a request has been made.
        return true;
    }
}
