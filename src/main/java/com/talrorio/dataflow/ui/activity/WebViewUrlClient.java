/*
 * Keeps link navigation inside the WebView. Each URL the page tries to open is loaded into the
 * same view, and returning true stops the system from handling it any other way.
 */
package com.talrorio.dataflow.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewUrlClient extends WebViewClient {

    final WebViewActivity webViewActivity;

    WebViewUrlClient(WebViewActivity webViewActivity) {
        this.webViewActivity = webViewActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
