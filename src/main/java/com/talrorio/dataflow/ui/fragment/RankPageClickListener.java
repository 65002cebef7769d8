/*
 * Opens the reward-rules page in WebViewActivity when a view in SigninRankFragment is clicked. The
 * page title and URL are passed as intent extras, and both are taken from ApiUrls.
 */
package com.talrorio.dataflow.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.talrorio.dataflow.request.ApiUrls;
import com.talrorio.dataflow.ui.activity.WebViewActivity;

class RankPageClickListener implements View.OnClickListener {
    final SigninRankFragment rankFragment;

    RankPageClickListener(SigninRankFragment rankFragment) {
        this.rankFragment = rankFragment;
    }

    @Override
    public void onClick(View v) {
        rankFragment.startActivity(new Intent(rankFragment.getActivity(), WebViewActivity.class).putExtra("pageTitle", ApiUrls.rewardRulesTitle).putExtra("pageUrl", ApiUrls.rewardRulesUrl));
    }
}
