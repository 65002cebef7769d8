/*
 * Binds a list of exchange records to list rows. setRecords replaces the list held here. getView
 * inflates a row only when no recycled view is given, keeps its child views in a RecordViewHolder
 * stored as the view's tag, and fills them from the RecordBean at that position. Entries are cast
 * to RecordBean, so the list must hold only that type.
 */
package com.talrorio.dataflow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrorio.dataflow.R;
import com.talrorio.dataflow.bean.RecordBean;
import com.talrorio.dataflow.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class RecordAdapter extends BaseAdapter {

    /**
     * Raw list owned by the adapter; the contents of callers' lists are copied in, and their list
     * objects are not kept.
     */
    private List records = new ArrayList();
    private Context context;

    public RecordAdapter(Context context) {
        this.context = context;
    }

    public RecordBean getRecord(int position) {
        return (RecordBean) records.get(position);
    }

    /**
     * A null list is ignored and the old records stay; otherwise the contents are replaced element
     * by element.
     */
    public void setRecords(List records) {
        if (records != null) {
            this.records.clear();
            this.records.addAll(records);
        }
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return getRecord(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable across calls to setRecords.
        return position;
    }

    @Override
    public View getView(int position, View itemView, ViewGroup parent) {
        RecordBean record = (RecordBean) records.get(position);
        RecordViewHolder viewHolder;

        // A null itemView means there is no recycled row, so the layout is inflated and its views
        // looked up once; later calls take the holder from the tag.
        if (itemView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.exchangerecord_list_item, null);
            viewHolder = new RecordViewHolder(this);
            viewHolder.cardSize = (TextView) itemView.findViewById(R.id.card_size);
            viewHolder.operatorName = (TextView) itemView.findViewById(R.id.operator_name);
            viewHolder.merchantName = (TextView)itemView.findViewById(R.id.merchant_name);
            viewHolder.creditPassword = (TextView) itemView.findViewById(R.id.credit_password);
            viewHolder.phoneNumber = (TextView)itemView.findViewById(R.id.phone_number);
            viewHolder.exchangeTime = (TextView) itemView.findViewById(R.id.exchange_time);
            viewHolder.statusImg = (ImageView)itemView.findViewById(R.id.status_img);
            itemView.setTag(viewHolder);
        } else {
            viewHolder = (RecordViewHolder) itemView.getTag();
        }

        // Example: a package size of 100 is shown as "100M".
        viewHolder.cardSize.setText(record.getPackage_size() + "M");
        viewHolder.operatorName.setText(record.getOperator_name());
        viewHolder.merchantName.setText("赠卡方："+record.getMerchant_name());
        viewHolder.creditPassword.setText("卡密：" + record.getCredit_password());
        viewHolder.phoneNumber.setText("手机号：" + record.getTarget_phone_number());
        // The exchange time is cast to long and passed to DateUtils.formatTime with the pattern
        // yyyy.MM.dd HH:mm.
        viewHolder.exchangeTime.setText("交易时间："+DateUtils.formatTime("yyyy.MM.dd HH:mm",(long) record.getExchange_time()));
        // Status values 1, 2 and 3 each pick a different status icon.
        if (record.getCharge_status()==1) {
            viewHolder.statusImg.setImageResource(R.mipmap.icon_card_ing);
        }else if (record.getCharge_status()==2) {
            viewHolder.statusImg.setImageResource(R.mipmap.icon_card_down);
        }else if (record.getCharge_status()==3) {
            viewHolder.statusImg.setImageResource(R.mipmap.icon_card_fall);
        }

        return itemView;
    }
}
