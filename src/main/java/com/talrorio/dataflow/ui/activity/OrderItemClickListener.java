package com.talrorio.dataflow.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talrorio.dataflow.bean.RecordBean;

class OrderItemClickListener implements AdapterView.OnItemClickListener {

    final OrderActivity orderActivity;

    OrderItemClickListener(OrderActivity orderActivity) {
        this.orderActivity = orderActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position goes straight to the adapter. A header view on the list would shift it by
        // one.
        RecordBean bean = orderActivity.adapter.getRecord(position);
        Intent intent = new Intent(orderActivity, OrderDetailsActivity.class);
        // OrderDetailsActivity reads the record back under the "key_order_Record" extra key.
        intent.putExtra("key_order_Record",bean);
        orderActivity.startActivity(intent);
    }
}
