/*
 * Static helper that shows the given text as a short TopToast.
 */
package com.talrorio.commonlibrary.view;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showToast(Context context,String text){
        TopToast.makeText(context,text,Toast.LENGTH_SHORT).show();
    }

}
