/*
 * Sends a new ExchangeRecordsRequest on each call and hands it the listener, so the response goes
 * back to the caller.
 */
package com.talrorio.dataflow.service2;

import com.talrorio.dataflow.request.ExchangeRecordsRequest;
import com.talrorio.dataflow.request.ResponseListener;

public class RecordHandlerImpl implements RecordHandler {

    @Override
    public void handle(ResponseListener listener) {
        ExchangeRecordsRequest request = new ExchangeRecordsRequest(listener);
        request.send();
    }
}
