/*
 * Hidden switch on AboutActivity that counts clicks in the activity's clickCount. On the twentieth
 * click it flips the global DebugConfig.debugMode and toasts the new state.
 */
package com.talrorio.dataflow.ui.activity;

import android.view.View;

import com.talrorio.commonlibrary.config.DebugConfig;
import com.talrorio.commonlibrary.view.ToastUtil;

class DebugToggleListener implements View.OnClickListener {
    final AboutActivity activity;
    DebugToggleListener(AboutActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clickCount++;
        if(activity.clickCount >= 20){
            // Resetting to zero means the next toggle needs another 20 clicks, whichever way it
            // flips.
            activity.clickCount = 0;
            DebugConfig.debugMode = !DebugConfig.debugMode;
            if(DebugConfig.debugMode){
                ToastUtil.showToast(activity, "开启了调试模式");
            }else{
                ToastUtil.showToast(activity, "关闭了调试模式");
            }
        }
    }
}
