/*
 * Shows past sign-in times in a grid. onCreateView inflates the layout and finds the grid.
 * onActivityCreated then builds the adapter and presenter and starts loading. The presenter
 * answers through showSigninTimeList, which rebuilds the shared signinTimeList of date/time maps
 * that the SimpleAdapter draws from. addSigninTime appends a single entry. The loading dialog and
 * the empty-state views are inherited from BaseFragment.
 */
package com.talrorio.dataflow.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.talrorio.commonlibrary.view.LoadingDialogHelper;
import com.talrorio.commonlibrary.view.ToastUtil;
import com.talrorio.dataflow.R;
import com.talrorio.dataflow.presenter.SigninTimePresenter;
import com.talrorio.dataflow.bean.SigninTimeListBean;
import com.talrorio.dataflow.util.ContextUtil;
import com.talrorio.dataflow.util.DateUtils;
import com.talrorio.dataflow.view.SigninTimeListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SigninTimeFragment extends BaseFragment implements SigninTimeListView {

    private View rootView;
    private GridView gridView;
    SimpleAdapter adapter;
    /**
     * The adapter holds this same list instance, so it must be changed in place and never
     * reassigned.
     */
    List signinTimeList = new ArrayList();
    private SigninTimePresenter presenter;

    /**
     * Pairs by index: the "time" value goes to R.id.time and the "date" value to R.id.date.
     */
    String[] fromKeys = new String[]{"time", "date"};
    int[] toIds = new int[]{R.id.time, R.id.date};

    private void initGridView() {
        gridView = (GridView) rootView.findViewById(R.id.gridview);
    }

    private void initAdapter() {

        // This relies on gridView having been found in onCreateView, which runs before
        // onActivityCreated.
        adapter = new SimpleAdapter(getActivity(), signinTimeList,
                R.layout.fragment_signtime_gridview_item, fromKeys, toIds);
        gridView.setAdapter(adapter);

        // Loading starts only after the adapter is attached, so the callback always has an adapter
        // to notify.
        presenter = new SigninTimePresenter(this);
        presenter.loadSigninTime();

    }


    /**
     * The new entry goes at the end of the list, and the empty state is hidden even if the list
     * was empty before.
     */
    public void addSigninTime(long time) {
        Map map = new HashMap();
        // index 0 holds the date, index 1 the time of day
        String[] str = DateUtils.formatDateAndHourMinute(time);
        map.put("time", str[1]);
        map.put("date", str[0]);
        signinTimeList.add(map);
        adapter.notifyDataSetChanged();
        hideNoData();
    }


    @Override
    public void showSigninTimeList(SigninTimeListBean bean) {

        // The list is cleared before any check, so each response replaces the previous entries.
        signinTimeList.clear();

        if (bean != null) {
            // Only code 100 counts as success. Any other code, or a null bean, shows the empty
            // state with a retry toast.
            if (bean.getCode() == 100) {
                double[] times = bean.getSignin_times();

                // A null or empty array is reported as no data rather than as a load failure.
                if (times != null && times.length > 0) {
                    for (int i = 0; i < times.length; i++) {
                        double t = times[i];
                        Map map = new HashMap();
                        // The double timestamps are cast to long, which drops any fractional part.
                        String[] str = DateUtils.formatDateAndHourMinute((long) t);
                        map.put("time", str[1]);
                        map.put("date", str[0]);
                        signinTimeList.add(map);
                    }

                    adapter.notifyDataSetChanged();

                    hideNoData();
                } else {
                    showNoData();
                    ToastUtil.showToast(ContextUtil.getContext(), "暂无数据");
                }

            } else {
                showNoData();
                ToastUtil.showToast(ContextUtil.getContext(), "加载失败，请重试");
            }
        } else {
            showNoData();
            ToastUtil.showToast(ContextUtil.getContext(), "加载失败，请重试");
        }

    }

    @Override
    public void showLoading(String message) {
        // The dialog always shows the fixed loading text and ignores the message that is passed
        // in.
        loadingDialog = LoadingDialogHelper.showLoading(getActivity(), "加载中...");
    }

    @Override
    public void showMessage(String message) {
        // Any presenter message is treated as a failure, so the empty state is shown before the
        // toast.
        showNoData();
        ToastUtil.showToast(ContextUtil.getContext(), message);
    }

    @Override
    public void hideLoading() {
        // This check lets hideLoading run safely when no dialog was ever shown or it was already
        // closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_signtime, null);
        initGridView();
        return rootView;
    }
}
