/*
 * Screen that lists the user's exchange records. onCreate builds the list and pull-to-refresh,
 * then creates an ExchangeRecordsPresenter and asks it for records; the presenter answers through
 * the ExchangeRecordsView callbacks. showExchangeRecords fills the RecordAdapter on success. Every
 * failure path stops the spinner and shows the empty view with a toast. Refreshes and item clicks
 * go to OrderRefreshListener and OrderItemClickListener, which are given this activity.
 */
package com.talrorio.dataflow.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import com.talrorio.commonlibrary.view.LoadingDialog;
import com.talrorio.commonlibrary.view.LoadingDialogHelper;
import com.talrorio.commonlibrary.view.ToastUtil;
import com.talrorio.dataflow.R;
import com.talrorio.dataflow.adapter.RecordAdapter;
import com.talrorio.dataflow.presenter.ExchangeRecordsPresenter;
import com.talrorio.dataflow.bean.ExchangeRecordsBean;
import com.talrorio.dataflow.util.ContextUtil;
import com.talrorio.dataflow.view.ExchangeRecordsView;

import java.util.Arrays;
import java.util.List;

public class OrderActivity extends BaseActivity implements View.OnClickListener,ExchangeRecordsView{
    SwipeRefreshLayout refreshLayout;

    ListView listView;
    RecordAdapter adapter;

    ExchangeRecordsPresenter orderPresenter;

    /**
     * Must run after setContentView, because the views are looked up in the inflated layout.
     */
    private void initViews(){
        refreshLayout = (SwipeRefreshLayout)this.findViewById(R.id.swipeLayout);
        listView = (ListView) this.findViewById(R.id.list);
        adapter = new RecordAdapter(this);
        listView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OrderRefreshListener(this));
        listView.setOnItemClickListener(new OrderItemClickListener(this));
    }



    @Override
    public void showExchangeRecords(ExchangeRecordsBean result) {
        // Stops the refresh spinner first, whatever the outcome, so a pull-to-refresh does not
        // keep spinning after a reply.
        refreshLayout.setRefreshing(false);
        if (result != null) {
            // Code 100 counts as success. An empty record array, or any other code, shows the
            // empty view and toasts the server's msg.
            if (result.getCode() == 100) {
                if(result.getExchange_records().length > 0){
                    // Arrays.asList wraps the array as a fixed-size list backed by it, and
                    // notifyDataSetChanged makes the ListView redraw from the adapter.
                    List records= Arrays.asList(result.getExchange_records());
                    adapter.setRecords(records);
                    adapter.notifyDataSetChanged();
                    hideNoData();
                }else{
                    showNoData();
                    ToastUtil.showToast(ContextUtil.getContext(), result.getMsg());
                }
            }else {
                showNoData();
                ToastUtil.showToast(ContextUtil.getContext(), result.getMsg());
            }
        } else {
            showNoData();
            ToastUtil.showToast(ContextUtil.getContext(), "获取列表失败");
        }
    }

    private LoadingDialog loadingDialog;

    @Override
    public void showLoading(String msg) {
        loadingDialog = LoadingDialogHelper.showLoading(this,msg);
    }

    /**
     * The given msg is not shown. This always stops the refresh spinner and shows the empty view
     * and a generic failure toast.
     */
    @Override
    public void showMessage(String msg) {
        refreshLayout.setRefreshing(false);
        showNoData();
        ToastUtil.showToast(ContextUtil.getContext(),"请求失败");
    }

    @Override
    public void hideLoading() {
        // The check is needed because hideLoading may be called when showLoading never ran or the
        // dialog is already closed.
        if(loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        setupTitleBar("订单");
        initViews();
        orderPresenter = new ExchangeRecordsPresenter(this);
        orderPresenter.loadExchangeRecords();
    }


    @Override
    public void onClick(View v) {

    }
}
