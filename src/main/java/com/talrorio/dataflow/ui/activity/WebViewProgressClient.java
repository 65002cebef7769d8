/*
 * Shows the page loading progress in WebViewActivity's progress bar. The bar is hidden at 100,
 * shown again when a new load reports 1 or more, and always updated to the latest value.
 */
package com.talrorio.dataflow.ui.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebViewProgressClient extends WebChromeClient {

    final WebViewActivity webViewActivity;

    WebViewProgressClient(WebViewActivity webViewActivity) {
        this.webViewActivity = webViewActivity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (newProgress == 100) {
            webViewActivity.progressBar.setVisibility(View.GONE);
        } else {
            // A report of 0 leaves a hidden bar hidden. For example, a sequence of 100, 0, 30
            // shows the bar again only at 30.
            if (newProgress >= 1 && webViewActivity.progressBar.getVisibility() == View.GONE) {
                webViewActivity.progressBar.setVisibility(View.VISIBLE);
            }
        }
        webViewActivity.progressBar.setProgress(newProgress);
    }

}
