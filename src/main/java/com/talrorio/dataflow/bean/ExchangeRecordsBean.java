/*
 * Wraps an array of RecordBean entries under exchange_records; the getter returns the stored array
 * itself, not a copy.
 */
package com.talrorio.dataflow.bean;

public class ExchangeRecordsBean extends BaseBean {
    RecordBean[] exchange_records;

    public RecordBean[] getExchange_records() {
        return exchange_records;
    }

    public void setExchange_records(RecordBean[] exchange_records) {
        this.exchange_records = exchange_records;
    }
}
