/*
 * Formats millisecond timestamps in the default time zone. The caller can pass a pattern as text,
 * which is compiled anew on each call, or one of the shared format instances defined here.
 */
package com.talrorio.dataflow.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

	public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
	public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
	public static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
	public static SimpleDateFormat shortTimeFormat = new SimpleDateFormat("HH:mm");
	public static SimpleDateFormat minuteSecondFormat = new SimpleDateFormat("mm:ss");

	public static String formatTime(String format, long millis) {
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		Date date = new Date(millis);
		return sdf.format(date);
	}

	public static String formatTime(SimpleDateFormat format, long millis) {
		Date date = new Date(millis);
		return format.format(date);
	}

	/**
	 * Returns the date part and the hour-minute part as two separate strings. For epoch millis 0
	 * in UTC, it gives "1970年01月01日" and "00:00".
	 */
	public static String[] formatDateAndHourMinute(long millis) {
		Date date = new Date(millis);
		return new String[] { dateFormat.format(date), shortTimeFormat.format(date) };
	}
}
