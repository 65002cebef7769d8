/*
 * Presenter callbacks: loading on and off, a message, and a generic server result.
 */
package com.talrorio.dataflow.view;

import com.talrorio.dataflow.bean.BaseBean;

public interface BaseResultView {

    void showLoading(String message);

    void hideLoading();

    void showMessage(String message);

    void showResult(BaseBean result);
}
