/*
 * Version-check callbacks: an update offer with its force flag, or an error.
 */
package com.talrorio.dataflow.view;

public interface UpdateView {

    void showUpdateDialog(boolean force, String info, String url);

    void showError(String message);
}
