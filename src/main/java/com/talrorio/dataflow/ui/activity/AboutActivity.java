package com.talrorio.dataflow.ui.activity;

import android.os.Bundle;

import com.talrorio.dataflow.R;

/**
 * About the app; twenty taps on the logo flip debug mode.
 */
public class AboutActivity extends BaseActivity {
    int clickCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        setupTitleBar("关于");
        findViewById(R.id.about_logo).setOnClickListener(new DebugToggleListener(this));
    }
}
