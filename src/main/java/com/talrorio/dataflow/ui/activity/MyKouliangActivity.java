/*
 * Reads the stored user through UserPrefs once in onCreate and shows the points followed by 斤, or
 * 0 when nothing is stored. The text is not refreshed while the screen stays open. The rules
 * control opens through OpenWebViewListener.
 */
package com.talrorio.dataflow.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.talrorio.dataflow.R;
import com.talrorio.dataflow.bean.UserInfoBean;
import com.talrorio.dataflow.util.UserPrefs;

/**
 * The user's points and the link to the exchange rules.
 */
public class MyKouliangActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_kouliang);
        setupTitleBar("我的口粮");
        UserInfoBean userInfo = UserPrefs.getUserInfo(this);
        ((TextView) findViewById(R.id.kouliang_count)).setText((userInfo == null ? 0 : userInfo.getPoints()) + "斤");
        findViewById(R.id.exchange_rules).setOnClickListener(new OpenWebViewListener(this));
    }
}
