/*
 * Opens the recharge notes page from the order details screen. A click starts WebViewActivity with
 * "pageTitle" set to ApiUrls.rechargeNotesTitle and "pageUrl" set to ApiUrls.dataDescUrl, which
 * are the same extra keys the FAQ link uses.
 */
package com.talrorio.dataflow.ui.activity;

import android.content.Intent;
import android.view.View;

import com.talrorio.dataflow.request.ApiUrls;

class OrderDetailsGuideClickListener implements View.OnClickListener {

    final OrderDetailsActivity orderDetailsActivity;

    OrderDetailsGuideClickListener(OrderDetailsActivity orderDetailsActivity) {
        this.orderDetailsActivity = orderDetailsActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent=new Intent(orderDetailsActivity, WebViewActivity.class);
        intent.putExtra("pageTitle", ApiUrls.rechargeNotesTitle);
        intent.putExtra("pageUrl", ApiUrls.dataDescUrl);
        orderDetailsActivity.startActivity(intent);
    }
}
