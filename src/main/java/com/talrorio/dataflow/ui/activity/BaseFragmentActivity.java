/*
 * Registers with ActivityStackManager in onCreate, unregisters in onDestroy and wires the title
 * bar, as BaseActivity does, but on FragmentActivity so subclasses can use
 * getSupportFragmentManager.
 */
package com.talrorio.dataflow.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.talrorio.dataflow.R;

/**
 * BaseActivity's title bar and tracking for screens that hold support fragments.
 */
public class BaseFragmentActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStackManager.getInstance().pushActivity(false, this);
    }

    @Override
    protected void onDestroy() {
        ActivityStackManager.getInstance().popActivity(this);
        super.onDestroy();
    }

    /**
     * Call after setContentView; the layout must contain title, back and close views, or
     * findViewById returns null.
     */
    public void setupTitleBar(String title) {
        ((TextView) findViewById(R.id.title)).setText(title);
        findViewById(R.id.back).setOnClickListener(new FragmentActivityCloseListener(this));
        findViewById(R.id.close).setOnClickListener(new FragmentActivityFinishListener(this));
    }
}
