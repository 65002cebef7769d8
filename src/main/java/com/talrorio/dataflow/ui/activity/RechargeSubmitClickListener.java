/*
 * Submits the recharge. If the phone number kept by RechargePhoneTextWatcher is non-empty and
 * exactly 11 characters long, it passes that number and the card password from cardInfo to the
 * recharge presenter. Otherwise it shows a toast asking for a correct number.
 */
package com.talrorio.dataflow.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.talrorio.commonlibrary.view.ToastUtil;
import com.talrorio.dataflow.util.ContextUtil;

class RechargeSubmitClickListener implements View.OnClickListener {

    final RechargeActivity rechargeActivity;

    RechargeSubmitClickListener(RechargeActivity rechargeActivity) {
        this.rechargeActivity = rechargeActivity;
    }

    @Override
    public void onClick(View view) {
        //判断手机号是否不为空且为11位
        if (!TextUtils.isEmpty(rechargeActivity.phoneNumber) && rechargeActivity.phoneNumber.length() == 11) {
            rechargeActivity.rechargePresenter.exchange(rechargeActivity.phoneNumber, rechargeActivity.cardInfo.getCardPassword());
        } else {
            ToastUtil.showToast(ContextUtil.getContext(),"请输入正确的手机号");
        }
    }
}
