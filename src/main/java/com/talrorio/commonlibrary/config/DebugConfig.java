package com.talrorio.commonlibrary.config;

/**
 * Debug switch; while on, LogUtil writes to the log.
 */
public class DebugConfig {

    public static boolean debugMode = false;
}
