/*
 * In-app browser whose caller passes pageTitle for the title bar and pageUrl to load. onCreate
 * stores the intent before calling initWebView, which reads the URL from it. Page navigation is
 * handled by WebViewUrlClient and progress by WebViewProgressClient, and both are given this
 * activity.
 */
package com.talrorio.dataflow.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.talrorio.dataflow.R;

public class WebViewActivity extends BaseActivity {
    private WebView webView;
    private Intent intent;
    ProgressBar progressBar;

    private void initWebView(){
        progressBar = (ProgressBar)this.findViewById(R.id.webview_load_progress);
        webView = (WebView)this.findViewById(R.id.webview);

        // The URL is loaded before the clients and settings below are applied.
        webView.loadUrl(intent.getStringExtra("pageUrl"));
        webView.setWebViewClient(new WebViewUrlClient(this));
        webView.setWebChromeClient(new WebViewProgressClient(this));
        // NoSuchMethodError is caught so that a settings method missing from the WebView on the
        // device only prints a trace. Any settings after the failing call are then skipped.
        try {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setDisplayZoomControls(false);
        }catch (NoSuchMethodError e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity);
        intent = getIntent();
        setupTitleBar(intent.getStringExtra("pageTitle"));
        initWebView();
    }
}
