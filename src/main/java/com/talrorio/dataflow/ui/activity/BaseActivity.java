package com.talrorio.dataflow.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talrorio.dataflow.R;

/**
 * Screen with the shared title bar; every screen is tracked by ActivityStackManager from create to
 * destroy, so that finishAll closes it.
 */
public class BaseActivity extends Activity {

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
     * Call after setContentView: fills the title and lets both back controls finish the screen.
     */
    public void setupTitleBar(String title) {
        ((TextView) findViewById(R.id.title)).setText(title);
        findViewById(R.id.back).setOnClickListener(new BaseActivityCloseListener(this));
        findViewById(R.id.close).setOnClickListener(new BaseActivityFinishListener(this));
    }

    public void showNoData() {
        View layout = findViewById(R.id.layout_nodata);
        if (layout != null)
            layout.setVisibility(View.VISIBLE);
    }

    public void hideNoData() {
        View layout = findViewById(R.id.layout_nodata);
        if (layout != null)
            layout.setVisibility(View.GONE);
    }
}
