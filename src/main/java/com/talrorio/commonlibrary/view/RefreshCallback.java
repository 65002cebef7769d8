/*
 * Callback pair that a refresh reports to, once when it starts and once when it ends.
 */
package com.talrorio.commonlibrary.view;

public interface RefreshCallback {

    void onRefreshStart();

    void onRefreshEnd();
}
