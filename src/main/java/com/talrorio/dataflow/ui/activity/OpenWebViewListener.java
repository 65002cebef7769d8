/*
 * Click handler on MyKouliangActivity that opens WebViewActivity with the exchange-rules title and
 * URL from ApiUrls. The extra keys pageTitle and pageUrl must match what WebViewActivity reads in
 * onCreate and initWebView.
 */
package com.talrorio.dataflow.ui.activity;

import android.content.Intent;
import android.view.View;

import com.talrorio.dataflow.request.ApiUrls;

class OpenWebViewListener implements View.OnClickListener{
    final MyKouliangActivity activity;

    OpenWebViewListener(MyKouliangActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Intent intent =new Intent(activity, WebViewActivity.class);
        intent.putExtra("pageTitle", ApiUrls.exchangeRulesTitle);
        intent.putExtra("pageUrl", ApiUrls.exchangeRulesUrl);
        activity.startActivity(intent);
    }
}
