/*
 * Watches the phone number field on the recharge screen. On every text change it copies the text
 * into the activity's phoneNumber field, where RechargeSubmitClickListener reads it. It also
 * switches the recharge button between its selected and normal backgrounds depending on the
 * length.
 */
package com.talrorio.dataflow.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.talrorio.dataflow.R;

class RechargePhoneTextWatcher implements TextWatcher {

    final RechargeActivity rechargeActivity;

    final Button rechargeButton;

    RechargePhoneTextWatcher(RechargeActivity rechargeActivity, Button rechargeButton) {
        this.rechargeActivity = rechargeActivity;
        this.rechargeButton = rechargeButton;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        rechargeActivity.phoneNumber = s.toString();
        // Only the length is checked, so any 11 characters highlight the button, while 10 or 12
        // characters show the normal background.
        if (s.length() == 11) {
            rechargeButton.setBackgroundResource(R.drawable.bg_simple_btn_sel);
        } else {
            rechargeButton.setBackgroundResource(R.drawable.bg_simple_btn_nor);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
