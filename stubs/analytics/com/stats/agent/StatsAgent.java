package com.stats.agent;

import android.util.Log;

/**
 * Stand-in for the analytics SDK the app reports page views to, which can't be had here. It only
 * writes each page start and end to the log.
 */
public class StatsAgent {

    public static void onPageStart(String page) {
        Log.d("StatsAgent", "page start " + page);
    }

    public static void onPageEnd(String page) {
        Log.d("StatsAgent", "page end " + page);
    }
}
