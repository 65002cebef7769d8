/*
 * Converts pixels to density-independent pixels, using display metrics read from the first context
 * passed in and reused for later calls.
 */
package com.talrorio.dataflow.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class DisplayUtils {

    private static DisplayMetrics displayMetrics;

    public static int pxToDp(Context context, int px) {
        DisplayMetrics metrics = getDisplayMetrics(context);
        // Adding 0.5 before truncating rounds the result to the nearest integer. For example, 45
        // px at density 2.0 gives 22.5 + 0.5, which truncates to 23.
        int dip = (int) (px / metrics.density + 0.5f);
        return dip;
    }

    private static DisplayMetrics getDisplayMetrics(Context context) {
        if ( displayMetrics == null) {
            displayMetrics = context.getResources().getDisplayMetrics();
        }
        return displayMetrics;
    }
}
