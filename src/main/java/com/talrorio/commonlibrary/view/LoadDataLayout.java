/*
 * A LinearLayout that inflates the load-status layout into itself and switches its image, progress
 * bar and text between error, loading and empty-data states. setLoadDataType always makes this
 * layout visible, even for an unknown type, which leaves the children as they were.
 */
package com.talrorio.commonlibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talrorio.commonlibrary.R;

public class LoadDataLayout extends LinearLayout {
    private Context context;
    private View rootView;
    private ImageView imageView;
    private TextView textView;
    private ProgressBar progressBar;

    public LoadDataLayout(Context context) {
        super(context);
        this.context=context;
        initView();

    }

    public LoadDataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initView();
    }

    private void initView() {
        // Inflated with a null parent, so the root's XML layout params are not applied, and
        // addView gives it this LinearLayout's default params.
        rootView= LayoutInflater.from(context).inflate(R.layout.layout_load_data,null);
        imageView= (ImageView) rootView.findViewById(R.id.image);
        textView= (TextView) rootView.findViewById(R.id.text);
        progressBar= (ProgressBar) rootView.findViewById(R.id.load_progressbar);
        addView(rootView);


    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    /**
     * Type 1 shows the image with an error text, 2 shows the progress bar with a loading text, and
     * 3 shows the image with a no-data text. For each of these three types, exactly one of image
     * and progress bar is visible.
     */
    public void setLoadDataType(int type){
        Log.d("lhc","setLoadDataType");
        setVisibility(VISIBLE);
        switch (type){
            case 1:
                imageView.setVisibility(VISIBLE);
                progressBar.setVisibility(View.GONE);
                textView.setText("加载错误");
                break;
            case 2:
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                textView.setText("加载中");
                break;
            case 3:
                imageView.setVisibility(VISIBLE);
                progressBar.setVisibility(View.GONE);
                textView.setText("暂无数据");
                break;
            default:
                break;
        }
    }
    /**
     * Replaces the text chosen by setLoadDataType until it is next called.
     */
    public void setMessage(String msg){
        textView.setText(msg);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }
}
