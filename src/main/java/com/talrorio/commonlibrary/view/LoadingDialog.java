/*
 * Shows a modal loading dialog. The constructor applies the progress_dialog theme, inflates the
 * progress layout and sizes the window from two dimension resources. setMessage then fills in the
 * message text.
 */
package com.talrorio.commonlibrary.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talrorio.commonlibrary.R;

public class LoadingDialog extends Dialog {

    View contentView;

    Context context;

    public LoadingDialog(Context context) {
        super(context, R.style.progress_dialog);
        this.context = context;
        initView();
    }

    private void initView() {
        //改变内容
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_progress_dialog,null);
        setContentView(contentView);

        //改变样式
        Window window = getWindow();
        // Width and height come from dimension resources, turned into whole pixels by
        // getDimensionPixelOffset, and they replace the window's layout size.
        int width = context.getResources().getDimensionPixelOffset(R.dimen.progress_dialog_width);
        int height = context.getResources().getDimensionPixelOffset(R.dimen.progress_dialog_height);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = width;
        layoutParams.height = height;
        window.setAttributes(layoutParams);
        // A touch outside the window does not dismiss it.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Returns this so calls can be chained, as in new LoadingDialog(ctx).setMessage(text).show();
     * if the layout has no message view, the text is dropped.
     */
    public LoadingDialog setMessage (String msg) {
        TextView tvMsg = (TextView) contentView.findViewById(R.id.message);
        if (tvMsg != null){
            tvMsg.setText(msg);
        }
        return this;
    }

}
