/*
 * Recharge screen for a card passed under the cardpassword extra: it shows the merchant and
 * package size and collects a phone number. onCreate reads the card before initViews, which needs
 * it, and then creates the ExchangePresenter. Results come back through BaseResultView. On code
 * 100 it opens OrderDetailsActivity with a new record at status 1, returns RESULT_OK to its caller
 * and finishes; otherwise it shows a toast.
 */
package com.talrorio.dataflow.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talrorio.commonlibrary.view.LoadingDialog;
import com.talrorio.commonlibrary.view.LoadingDialogHelper;
import com.talrorio.commonlibrary.view.ToastUtil;
import com.talrorio.dataflow.R;
import com.talrorio.dataflow.presenter.ExchangePresenter;
import com.talrorio.dataflow.bean.BaseBean;
import com.talrorio.dataflow.bean.CardPasswordInfoBean;
import com.talrorio.dataflow.bean.RecordBean;
import com.talrorio.dataflow.util.ContextUtil;
import com.talrorio.dataflow.view.BaseResultView;

public class RechargeActivity extends BaseActivity implements BaseResultView {
    CardPasswordInfoBean cardInfo;
    String phoneNumber;

    ExchangePresenter rechargePresenter;

    private void initViews(){
        Button submitBtn = (Button)this.findViewById(R.id.recharge_btn);
        TextView nameView = (TextView)this.findViewById(R.id.name);
        TextView sizeView = (TextView)this.findViewById(R.id.size);

        // cardInfo must already be set, which onCreate does before calling this method. A package
        // size of 500, for example, shows as 500M流量卡.
        nameView.setText("赠卡方："+cardInfo.getMerchant_name());
        sizeView.setText(cardInfo.getPackage_size()+"M流量卡");

        submitBtn.setOnClickListener(new RechargeSubmitClickListener(this));
        EditText phoneEdt =(EditText)this.findViewById(R.id.phone_edt);
        // The watcher is given the submit button so that it can update the button as the phone
        // number changes.
        phoneEdt.addTextChangedListener(new RechargePhoneTextWatcher(this,submitBtn));
    }

    @Override
    public void showResult(BaseBean result) {
        // Dismisses the loading dialog itself, as hideLoading would, before handling the result.
        if(loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        if (result != null) {
            if (result.getCode() == 100) {
                // Builds a record with only charge_status set to 1, which makes
                // OrderDetailsActivity show its in-progress view.
                RecordBean record = new RecordBean();
                record.setCharge_status(1);
                Intent intent = new Intent(this,OrderDetailsActivity.class);
                intent.putExtra("key_order_Record",record);
                startActivity(intent);
                // setResult is called before finish so that the caller receives RESULT_OK.
                this.setResult(RESULT_OK);
                finish();
            }else {
                ToastUtil.showToast(ContextUtil.getContext(), result.getMsg());
            }
        }else {
            ToastUtil.showToast(ContextUtil.getContext(), "充值失败，请重试");
        }
    }

    private LoadingDialog loadingDialog;

    @Override
    public void showLoading(String msg) {
        loadingDialog = LoadingDialogHelper.showLoading(this,msg);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showToast(ContextUtil.getContext(), msg);
    }

    @Override
    public void hideLoading() {
        if(loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        cardInfo = (CardPasswordInfoBean)intent.getSerializableExtra("cardpassword");
        setContentView(R.layout.activity_recharge);
        setupTitleBar("卡密充值");
        initViews();
        rechargePresenter = new ExchangePresenter(this);
    }
}
