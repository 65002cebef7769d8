/*
 * Drives the sign-in button while the user waits for the next allowed sign-in. Each tick disables
 * the button, gives it the normal background and shows the remaining time formatted by DateUtils.
 * When the timer finishes, the button becomes clickable again with the sign-in text and the
 * selected background.
 */
package com.talrorio.dataflow.ui.activity;

import android.os.CountDownTimer;

import com.talrorio.dataflow.R;
import com.talrorio.dataflow.util.DateUtils;

class SigninCountdownTimer extends CountDownTimer {

    final SigninActivity signinActivity;

    /**
     * The total countdown and the tick interval are in milliseconds, as CountDownTimer takes them.
     */
    SigninCountdownTimer(SigninActivity signinActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.signinActivity = signinActivity;
    }

    @Override
    public void onFinish() {
        signinActivity.signButton.setClickable(true);
        signinActivity.signButton.setText("点击签到");
        signinActivity.signButton.setBackgroundResource(R.drawable.bg_simple_btn_sel);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Clickable is set to false on every tick, not just once, so the button stays disabled for
        // the whole countdown.
        signinActivity.signButton.setClickable(false);
        String tip = DateUtils.formatTime(DateUtils.minuteSecondFormat, millisUntilFinished);
        signinActivity.signButton.setText("距下一次签到还有(" + tip + ")秒");
        signinActivity.signButton.setBackgroundResource(R.drawable.bg_simple_btn_nor);
    }
}
