/*
 * Converts dp values to whole pixels using the display metrics of the first Context it is given,
 * cached in a static field for all later calls.
 */
package com.talrorio.commonlibrary.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class DisplayUtils {

	private static DisplayMetrics displayMetrics;

	@Deprecated
	public static int toPixels(Context context, int num) {
		return dpToPx(context, num);
	}

	private static DisplayMetrics getDisplayMetrics(Context context) {
		if (null == displayMetrics) {
			displayMetrics = context.getResources().getDisplayMetrics();
		}
		return displayMetrics;
	}

	/**
	 * 密度像素转换成屏幕像素
	 *
	 * @param context
	 * @param dpValue
	 *            密度像素
	 * @return int 屏幕像素
	 */
	public static int dpToPx(Context context, int dpValue) {
		float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
				getDisplayMetrics(context));
		// Adding 0.5 before the cast rounds positive values to the nearest pixel: 3 dp at density
		// 1.5 gives 4.5 + 0.5 = 5.
		return (int) (px + 0.5f);
	}
}
