/*
 * Fetches exchange records from the records endpoint, sending only the constructor's headers and
 * no body fields. The reply is parsed into an ExchangeRecordsBean, and getName reports
 * "ExchangeRecordsRequest".
 */
package com.talrorio.dataflow.request;

import com.google.gson.Gson;
import com.talrorio.commonlibrary.http.RequestParams;
import com.talrorio.dataflow.bean.ExchangeRecordsBean;

public class ExchangeRecordsRequest extends BaseRequest {

    public ExchangeRecordsRequest(ResponseListener listener) {
        super(listener);
    }

    @Override
    public RequestParams getParams() {
        params.setUrl(ApiUrls.exchangeRecordsUrl);
        return super.getParams();
    }

    @Override
    public Object parseResponse(String result) {
        return parseExchangeRecords(result);
    }

    public ExchangeRecordsBean parseExchangeRecords(String object) {
        // A new Gson is created per call. A body that is not valid JSON throws here, and
        // deliverResponse turns that into onFailure.
        Gson gson = new Gson();
        return gson.fromJson(object, ExchangeRecordsBean.class);
    }

    @Override
    public String getName() {
        return "ExchangeRecordsRequest";
    }
}
