/*
 * Finds the app's distribution channel by scanning the installed APK for a META-INF entry whose
 * name starts with channel, then taking the text after the underscore. The first non-empty result
 * is cached in a static field.
 */
package com.talrorio.dataflow.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 渠道相关工具类
 */

public class ChannelUtils {

    /**
     * This field stays empty until a lookup succeeds. Until then, each call reopens and scans the
     * APK again, and the default value is never cached.
     */
    private static String channel;

    /**
     * 获取当前app包的渠道号，未找到时返回默认值
     */
    public static String getChannel(Context context, String defaultChannel) {
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }
        channel = readMetaInfValue(context, "channel");
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }

        return defaultChannel;
    }

    /**
     * 获取META-INF下指定名称的渠道值（格式为name_xxx形式，比如channel_tencent）
     */
    private static String readMetaInfValue(Context context, String name) {
        String tokenValue = "";
        // Any entry name that begins with this prefix matches, and the first match in the
        // archive's order wins.
        String perfix = "META-INF/" + name;

        ZipFile zipfile = null;
        try {
            String sourceDir = context.getApplicationInfo().sourceDir;
            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                if (entryName.startsWith(perfix)) {
                    tokenValue = entryName;
                    break;
                }
            }
        } catch (IOException e) {
            tokenValue = "";
            e.printStackTrace();
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        //META-INF/channel_gfan
        String[] split = tokenValue.split("_");
        // Everything after the first underscore becomes the value. For example,
        // "META-INF/channel_a_b" has the first part "META-INF/channel", so substring returns
        // "a_b". A name without an underscore, or no match at all, gives fewer than two parts and
        // returns an empty string.
        if (split == null || split.length < 2) {
            return "";
        }

        return tokenValue.substring(split[0].length() + 1);
    }
}
