/*
 * Creates, shows and returns a LoadingDialog, using a default wait message when the given one is
 * null or empty.
 */
package com.talrorio.commonlibrary.view;

import android.content.Context;
import android.text.TextUtils;

/**
 * 自定义加载框帮助类
 *
 */
public class LoadingDialogHelper {


    /**
     * 显示自定义消息框
     *
     * @param context 上下文
     * @param msg     提示消息
     */
    public static LoadingDialog showLoading(Context context, String msg) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setMessage(TextUtils.isEmpty(msg) ? "请稍等" : msg);
        dialog.show();
        return dialog;
    }
}
