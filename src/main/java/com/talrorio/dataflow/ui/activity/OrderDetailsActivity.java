/*
 * Shows the status of one recharge record passed in the intent under key_order_Record. onCreate
 * reads the record; if it is missing, only a toast is shown and the views stay unbound.
 * updateStatusView picks the icon, texts and actions from charge_status: 1 is in progress, 2 is
 * success, and 3 is failure with a FAQ link and a bottom recharge button. Any other status leaves
 * the layout as inflated.
 */
package com.talrorio.dataflow.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrorio.commonlibrary.view.ToastUtil;
import com.talrorio.dataflow.R;
import com.talrorio.dataflow.bean.RecordBean;

public class OrderDetailsActivity extends BaseActivity {
    RecordBean record;
    ImageView statusImage;
    TextView resultText;
    TextView descText;
    TextView tipText;

    View bottomLayout;
    Button rechargeButton;
    TextView bottomDescText;

    private void bindViews() {
        statusImage = (ImageView) this.findViewById(R.id.image);
        resultText = (TextView) this.findViewById(R.id.result);
        descText = (TextView) this.findViewById(R.id.desc);
        tipText = (TextView) this.findViewById(R.id.tip);

        bottomLayout = this.findViewById(R.id.layout_bottom);
        rechargeButton = (Button) this.findViewById(R.id.recharge_btn);
        bottomDescText = (TextView)this.findViewById(R.id.bottom_desc);
    }

    /**
     * Requires record and the bound views; onCreate calls it only after both are set.
     */
    private void updateStatusView(){
        if(record.getCharge_status() == 1){
            statusImage.setVisibility(View.VISIBLE);
            statusImage.setImageResource(R.mipmap.icon_recharge_in);
            resultText.setVisibility(View.VISIBLE);
            resultText.setText("充值中");
            descText.setVisibility(View.VISIBLE);
            descText.setText("您的充值请求已提交\n请注意查收充值到账短信提醒");
            tipText.setVisibility(View.VISIBLE);
            tipText.setText("温馨提示");
            // Only status 1 attaches the guide handler to the tip text; status 2 leaves the tip
            // and its handler as the layout has them.
            tipText.setOnClickListener(new OrderDetailsGuideClickListener(this));
        }else if(record.getCharge_status() == 2){
            statusImage.setVisibility(View.VISIBLE);
            statusImage.setImageResource(R.mipmap.icon_recharge_down);
            resultText.setVisibility(View.VISIBLE);
            resultText.setText("充值成功");
            descText.setVisibility(View.VISIBLE);
            descText.setText("您的流量卡已充值成功");
        }else if(record.getCharge_status() == 3){
            statusImage.setVisibility(View.VISIBLE);
            statusImage.setImageResource(R.mipmap.icon_recharge_fall);
            resultText.setVisibility(View.VISIBLE);
            resultText.setText("充值失败");
            descText.setVisibility(View.VISIBLE);
            descText.setText("抱歉，你的卡密补充订单充值失败了\n请点击“常见问题”查看了解");
            tipText.setVisibility(View.VISIBLE);
            tipText.setText("常见问题");
            tipText.setOnClickListener(new OrderDetailsFaqClickListener(this));
            // The bottom layout is shown only for status 3, where its recharge button gets
            // OrderDetailsRechargeClickListener.
            bottomLayout.setVisibility(View.VISIBLE);
            rechargeButton.setOnClickListener(new OrderDetailsRechargeClickListener(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        setupTitleBar("充值详情页");
        Intent intent = getIntent();
        this.record = (RecordBean)intent.getSerializableExtra("key_order_Record");
        // RechargeActivity sends a new record with status 1 under this key. A null here ends
        // onCreate early, so bindViews and updateStatusView never run.
        if(record == null){
            ToastUtil.showToast(this,"充值数据出错");
            return;
        }
        bindViews();
        updateStatusView();
    }
}
