/*
 * A dialog built on the custom dialog layout that fills the window width apart from side padding
 * and does not close on an outside touch. Both buttons are wired once at construction to
 * LeftClickListener and RightClickListener. Those listeners read leftListener and rightListener at
 * click time, so setLeftButton and setRightButton work before or after show. The setters make the
 * title and buttons visible, and setTitleText and setMessage return the dialog for chaining.
 */
package com.talrorio.commonlibrary.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talrorio.commonlibrary.R;

/**
 * 消息对话框
 *
 */
public class MessageDialog extends Dialog {
    Context context;
    View contentView;
    /**
     * Package-private so the click listeners can read them. Either may be null, in which case a
     * click only closes the dialog.
     */
    View.OnClickListener leftListener, rightListener;

    public MessageDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
        initView();
    }

    private void initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_customdialog, null);
        setContentView(contentView);

        Window window = getWindow();

        // The same dimension goes on the decor view's left and right, with no top or bottom
        // padding.
        int padding = context.getResources().getDimensionPixelOffset(R.dimen.dialog_padding);
        window.getDecorView().setPadding(padding, 0, context.getResources().getDimensionPixelOffset(R.dimen.dialog_padding), 0);
        WindowManager.LayoutParams lp = window.getAttributes();

        // Full width and wrapped height are applied through the window attributes after the
        // content has been set.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        setCanceledOnTouchOutside(false);
        bindButtons();
    }

    private void bindButtons() {
        if (contentView != null) {
            TextView leftBtn = (TextView) contentView.findViewById(R.id.leftBtn);
            if (leftBtn != null)
                leftBtn.setOnClickListener(new LeftClickListener(this));
            View rightBtn = contentView.findViewById(R.id.rightBtn);
            if (rightBtn != null)
                rightBtn.setOnClickListener(new RightClickListener(this));
        }
    }

    public MessageDialog setTitleText(String title) {
        TextView tv = (TextView) contentView.findViewById(R.id.title);
        if (tv != null) {
            tv.setText(title);
            tv.setVisibility(View.VISIBLE);
        }

        return this;
    }

    public void setLeftButton(String btn, View.OnClickListener l) {
        leftListener = l;
        TextView leftBtn = (TextView) contentView.findViewById(R.id.leftBtn);
        if (leftBtn != null) {
            leftBtn.setVisibility(View.VISIBLE);
            // A null or empty label keeps the text the layout already has.
            if (!TextUtils.isEmpty(btn))
                leftBtn.setText(btn);
        }
    }

    public MessageDialog setMessage(String content) {
        TextView tv = (TextView) contentView.findViewById(R.id.message);
        if (tv != null) {
            tv.setText(content);
        }

        return this;
    }

    public void setRightButton(String btn, View.OnClickListener l) {
        rightListener = l;
        TextView rightBtn = (TextView) contentView.findViewById(R.id.rightBtn);
        if (rightBtn != null) {
            rightBtn.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(btn))
                rightBtn.setText(btn);
        }
    }
}
