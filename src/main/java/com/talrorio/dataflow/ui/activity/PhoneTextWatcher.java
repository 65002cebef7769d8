/*
 * Watches LoginActivity's phone field and stores each change in activity.phone. It marks the
 * verify button selected only while the text is exactly 11 characters long; at 10 or 12 characters
 * it goes back to the normal background.
 */
package com.talrorio.dataflow.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.talrorio.dataflow.R;

class PhoneTextWatcher implements TextWatcher {
    final LoginActivity activity;
    PhoneTextWatcher(LoginActivity activity){
        this.activity = activity;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.phone = s.toString();
        // Only the background changes here; the button's clickability is left as it was.
        if(s.length() == 11){
            activity.verifyButton.setBackgroundResource(R.drawable.bg_simple_btn_sel);
        }else{
            activity.verifyButton.setBackgroundResource(R.drawable.bg_simple_btn_nor);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
