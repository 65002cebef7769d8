/*
 * Watches LoginActivity's verification code field and copies each change into activity.verifyCode.
 * It shows the login button's background as selected while the text is non-empty and as normal
 * once it is cleared.
 */
package com.talrorio.dataflow.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.talrorio.dataflow.R;

class InputTextWatcher implements TextWatcher{
    final LoginActivity activity;
    InputTextWatcher(LoginActivity activity){
        this.activity = activity;
    }
    /**
     * Only onTextChanged does any work; the before and after callbacks are left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.verifyCode = s.toString();
        if(s.length() > 0 ){
            activity.loginButton.setBackgroundResource(R.drawable.bg_simple_btn_sel);
        }else{
            activity.loginButton.setBackgroundResource(R.drawable.bg_simple_btn_nor);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
