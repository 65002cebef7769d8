/*
 * Toast with its own layout, holding an icon and a message, stretched across the top of the
 * screen. makeText builds one, sets its message and duration, and returns it ready for show. The
 * view is inflated and placed in the constructor, so setMessage can write to it straight away.
 */
package com.talrorio.commonlibrary.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talrorio.commonlibrary.R;
import com.talrorio.commonlibrary.util.DisplayUtils;

public class TopToast extends Toast {

    private Context context;
    private String defaultMessage = "未知错误，请重试！";

    private ImageView iconView;
    private TextView messageView;

    public TopToast(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public static Toast makeText(Context context, String message, int duration) {
        TopToast result = new TopToast(context);
        result.setMessage(message);
        result.setDuration(duration);
        return result;
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_toptoast, null);
        iconView = (ImageView) view.findViewById(R.id.icon);
        messageView = (TextView) view.findViewById(R.id.message);
        setView(view);
        // The vertical offset from the top edge is the pixel value that DisplayUtils.toPixels
        // returns for 50.
        setGravity(Gravity.FILL_HORIZONTAL|Gravity.TOP, 0, DisplayUtils.toPixels(context, 50));
    }

    private void setMessage(String message) {
        // A null message leaves the layout's own text unchanged.
        if (message != null)
            messageView.setText(message);
    }

    @Override
    public void show() {
        super.show();
    }
}
