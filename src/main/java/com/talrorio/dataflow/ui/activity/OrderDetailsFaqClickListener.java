/*
 * Opens the FAQ page from the order details screen. A click starts WebViewActivity and passes the
 * FAQ title and URL from ApiUrls as the "pageTitle" and "pageUrl" extras.
 */
package com.talrorio.dataflow.ui.activity;

import android.content.Intent;
import android.view.View;

import com.talrorio.dataflow.request.ApiUrls;

class OrderDetailsFaqClickListener implements View.OnClickListener {

    final OrderDetailsActivity orderDetailsActivity;


    OrderDetailsFaqClickListener(OrderDetailsActivity orderDetailsActivity) {
        this.orderDetailsActivity = orderDetailsActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(orderDetailsActivity, WebViewActivity.class);
        intent.putExtra("pageTitle", ApiUrls.faqTitle);
        intent.putExtra("pageUrl", ApiUrls.faqUrl);
        orderDetailsActivity.startActivity(intent);
    }
}
