/*
 * Settings screen that only inflates its layout and sets the title bar. Its onClick is empty, so
 * clicks routed to it do nothing.
 */
package com.talrorio.dataflow.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.talrorio.dataflow.R;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setupTitleBar("设置");
    }

    @Override
    public void onClick(View v) {

    }
}
