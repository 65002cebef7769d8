/*
 * Base class for the app's fragments. Once the activity is created, it creates the loading dialog
 * and sends the request returned by getPresenter, which subclasses may override; the default is
 * null, so nothing is sent. On resume and pause it reports page start and end to StatsAgent under
 * the subclass's class name. It also provides helpers for the status bar height, the title text
 * and the layout_nodata placeholder.
 */
package com.talrorio.dataflow.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.talrorio.commonlibrary.view.LoadingDialog;
import com.talrorio.dataflow.R;
import com.talrorio.dataflow.request.BaseRequest;
import com.stats.agent.StatsAgent;

public class BaseFragment extends Fragment {
    public LoadingDialog loadingDialog;

    /**
     * Looks up the platform's status_bar_height dimension by name. If the resource does not exist,
     * the id is 0 and the method returns 0.
     */
    public int getStatusBarHeight() {
        int statusBarResId = getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        return statusBarResId > 0 ? getResources().getDimensionPixelSize(statusBarResId) : 0;
    }

    public void setTitle(String titleStr) {
        // getView() is null until onCreateView returns, so this may only be called once the view
        // exists. showNoData and hideNoData check for a null view instead.
        TextView titleTv = (TextView) getView().findViewById(R.id.title);
        if (titleTv != null && titleStr != null) {
            titleTv.setText(titleStr);
        }
    }

    public BaseRequest getPresenter() {
        return null;
    }

    public void showNoData() {
        if (getView() != null) {
            View layout = getView().findViewById(R.id.layout_nodata);
            if (layout != null)
                layout.setVisibility(View.VISIBLE);
        }
    }

    public void hideNoData() {
        if (getView() != null) {
            View layout = getView().findViewById(R.id.layout_nodata);
            if (layout != null)
                layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadingDialog = new LoadingDialog(getActivity());
        BaseRequest presenter = getPresenter();
        if (presenter != null) {
            presenter.send();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        StatsAgent.onPageEnd(getClass().getName()); // 执行页面统计代码，输入页面名称
    }

    @Override
    public void onResume() {
        super.onResume();
        StatsAgent.onPageStart(getClass().getName()); // 执行页面统计代码，输入页面名称
    }
}
