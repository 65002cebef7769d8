/*
 * Starts a recharge from the order details screen. It copies the card password, package size and
 * merchant name of the activity's current record into a new CardPasswordInfoBean. It then passes
 * that bean to RechargeActivity under the "cardpassword" extra.
 */
package com.talrorio.dataflow.ui.activity;

import android.content.Intent;
import android.view.View;

import com.talrorio.dataflow.bean.CardPasswordInfoBean;

class OrderDetailsRechargeClickListener implements View.OnClickListener {

    final OrderDetailsActivity orderDetailsActivity;


    OrderDetailsRechargeClickListener(OrderDetailsActivity orderDetailsActivity) {
        this.orderDetailsActivity = orderDetailsActivity;
    }

    @Override
    public void onClick(View view) {
        // With no record loaded, the click does nothing, so RechargeActivity is never started with
        // an empty bean.
        if(orderDetailsActivity.record!=null){//当Record对象不为空的时候才能进行充值，将所需数据传值过去
            CardPasswordInfoBean bean=new CardPasswordInfoBean();
            bean.setCardPassword(orderDetailsActivity.record.getCredit_password());
            bean.setPackage_size(orderDetailsActivity.record.getPackage_size());
            bean.setMerchant_name(orderDetailsActivity.record.getMerchant_name());
            Intent intent=new Intent(orderDetailsActivity, RechargeActivity.class);
            intent.putExtra("cardpassword",bean);
            orderDetailsActivity.startActivity(intent);
        }
    }
}
