/*
 * Sends a new SigninRequest on each call and hands it the listener that receives the response.
 */
package com.talrorio.dataflow.service2;

import com.talrorio.dataflow.request.ResponseListener;
import com.talrorio.dataflow.request.SigninRequest;

public class SigninHandlerImpl implements SigninHandler {

    @Override
    public void handle(ResponseListener listener) {
        SigninRequest request = new SigninRequest(listener);
        request.send();
    }
}
