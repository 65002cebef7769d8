/*
 * Adds both fragments once to the same container with Me hidden, and tab clicks swap which one is
 * shown instead of replacing it, so each keeps its state. As UpdateView it receives the
 * VersionPresenter's answer: showUpdateDialog builds a two-button dialog, and showError shows a
 * toast.
 */
package com.talrorio.dataflow.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.talrorio.commonlibrary.view.MessageDialog;
import com.talrorio.commonlibrary.view.ToastUtil;
import com.talrorio.dataflow.R;
import com.talrorio.dataflow.presenter.VersionPresenter;
import com.talrorio.dataflow.ui.fragment.HomeFragment;
import com.talrorio.dataflow.ui.fragment.MeFragment;
import com.talrorio.dataflow.view.UpdateView;

/**
 * The Home and Me tabs; checks for a new version on start.
 */
public class MainActivity extends BaseFragmentActivity implements View.OnClickListener, UpdateView {
    private Fragment homeFragment;
    private Fragment meFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        homeFragment = new HomeFragment();
        meFragment = new MeFragment();
        // Because both are added up front, later tab switches only show and hide; hiding
        // meFragment in the same transaction leaves only Home on screen at start.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.content, homeFragment)
                .add(R.id.content, meFragment)
                .hide(meFragment)
                .commit();
        findViewById(R.id.tab_home).setOnClickListener(this);
        findViewById(R.id.tab_me).setOnClickListener(this);
        // Home starts selected to match the fragment that is visible.
        findViewById(R.id.tab_home).setSelected(true);
        new VersionPresenter(this).checkVersion();
    }

    @Override
    public void onClick(View v) {
        // Any click that is not tab_home counts as Me, since only the two tabs use this listener.
        boolean home = v.getId() == R.id.tab_home;
        findViewById(R.id.tab_home).setSelected(home);
        findViewById(R.id.tab_me).setSelected(!home);
        getSupportFragmentManager().beginTransaction()
                .show(home ? homeFragment : meFragment)
                .hide(home ? meFragment : homeFragment)
                .commit();
    }

    /**
     * Declining a forced update closes the app; updating starts the download.
     */
    @Override
    public void showUpdateDialog(boolean force, String info, String url) {
        MessageDialog dialog = new MessageDialog(this);
        dialog.setTitleText("发现新版本");
        dialog.setMessage(info);
        // The left label depends on force, and both listeners receive force so they can tell
        // exiting apart from postponing.
        dialog.setLeftButton(force ? "退出" : "以后再说", new ExitClickListener(this, force));
        dialog.setRightButton("立即更新", new UpdateClickListener(this, url, force));
        dialog.show();
    }

    @Override
    public void showError(String message) {
        ToastUtil.showToast(this, message);
    }
}
