/*
 * Countdown that locks LoginActivity's verify button while it runs and restores it when the time
 * is up.
 */
package com.talrorio.dataflow.ui.activity;

import android.os.CountDownTimer;

import com.talrorio.dataflow.R;

class CodeCountDownTimer extends CountDownTimer{
    final LoginActivity activity;
    CodeCountDownTimer(LoginActivity activity, long millisInFuture, long countDownInterval){
        super(millisInFuture,countDownInterval);
        this.activity = activity;
    }
    @Override
    public void onFinish() {
        // Once finished, the button is clickable again and gets back its selected background and
        // verify label.
        activity.verifyButton.setClickable(true);
        activity.verifyButton.setText("验证");
        activity.verifyButton.setBackgroundResource(R.drawable.bg_simple_btn_sel);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.verifyButton.setClickable(false);
        // Shows whole seconds left, truncated: 59,400 ms left shows 59秒.
        activity.verifyButton.setText(millisUntilFinished / 1000 + "秒"); //设置倒计时时间
        activity.verifyButton.setBackgroundResource(R.drawable.bg_simple_btn_nor);
    }
}
