/*
 * Runs one refresh cycle for the layout. doInBackground calls refreshInBackground, which tells the
 * layout's listener that the refresh has started. onPostExecute then calls finishRefresh, which
 * reports the end to the listener and calls completeRefresh on the layout.
 */
package com.talrorio.commonlibrary.view;

import android.os.AsyncTask;

class RefreshTask extends AsyncTask<String, Void, String> {

    final RefreshFrameLayout layout;
    private String result;

    RefreshTask(RefreshFrameLayout layout) {
        this.layout = layout;
    }

    public String refreshInBackground(String... params) {
        // As AsyncTask runs doInBackground on a worker thread, onRefreshStart is called off the
        // main thread.
        if (layout.listener != null) {
            layout.listener.onRefreshStart();
        }
        return result;
    }

    public void finishRefresh(String result) {
        super.onPostExecute(result);
        if (layout.listener != null) {
            layout.listener.onRefreshEnd();
        }
        layout.completeRefresh();
    }

    @Override
    public String doInBackground(String... params) {
        return refreshInBackground(params);
    }

    @Override
    public void onPostExecute(String result) {
        finishRefresh(result);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }
}
