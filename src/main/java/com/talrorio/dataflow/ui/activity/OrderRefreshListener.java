/*
 * When the list is swiped down to refresh, this keeps the refresh spinner showing and asks the
 * order presenter to reload the exchange records.
 */
package com.talrorio.dataflow.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class OrderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final OrderActivity orderActivity;

    OrderRefreshListener(OrderActivity orderActivity) {
        this.orderActivity = orderActivity;
    }

    @Override
    public void onRefresh() {
        orderActivity.refreshLayout.setRefreshing(true);
        orderActivity.orderPresenter.loadExchangeRecords();
    }
}
