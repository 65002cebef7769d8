/*
 * Contract whose shown implementation sends an exchange records request and reports to the given
 * listener.
 */
package com.talrorio.dataflow.service2;

import com.talrorio.dataflow.request.ResponseListener;

public interface RecordHandler {

    void handle(ResponseListener listener);
}
