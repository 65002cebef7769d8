/*
 * Holds the child views of one record row. RecordAdapter.getView looks them up once and reuses
 * them through the row's tag; the holder also keeps the adapter that created it.
 */
package com.talrorio.dataflow.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class RecordViewHolder {

    final RecordAdapter owner;

    TextView cardSize;                  //流量包大小
    TextView operatorName;              //运营商
    TextView merchantName;              //供卡方
    TextView creditPassword;            //卡密
    TextView phoneNumber;               //手机号
    TextView exchangeTime;              //交易时间
    ImageView statusImg;                //充值状态：1=处理中，2=完成，3=失败

    RecordViewHolder(RecordAdapter owner) {
        this.owner = owner;
    }
}
