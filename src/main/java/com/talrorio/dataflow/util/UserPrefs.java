/*
 * Stores the session id, the last sign-in time and the logged-in user in the "dataflow"
 * SharedPreferences file, with the user saved as a Base64 serialized string. BaseRequest reads the
 * session id when each request is built, and SessionCallback writes it after login. Every write
 * uses commit, so it finishes before the method returns.
 */
package com.talrorio.dataflow.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.talrorio.dataflow.bean.UserInfoBean;

import java.io.IOException;

public class UserPrefs {

    public static long getSignInTime(Context context) {
        SharedPreferences sharedPreferences = context
                .getSharedPreferences("dataflow", Context.MODE_APPEND);
        // Returns 0 when no sign-in time has been saved.
        return sharedPreferences.getLong("dataflow_userinfo_signintime", 0);
    }

    public static void setSignInTime(Context context, long signInTime) {
        SharedPreferences sharedPreferences = context
                .getSharedPreferences("dataflow", Context.MODE_APPEND);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putLong("dataflow_userinfo_signintime", signInTime);
        edit.commit();
    }

    public static void saveUserInfo(Context context, UserInfoBean userInfo) {
        // A null user leaves the stored value untouched.
        if (userInfo != null) {
            String userInfoStr = "";
            try {
                userInfoStr = SerializeUtils.serialize(userInfo);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // If serialization fails, the empty string is still written, which replaces any user
            // saved earlier.
            SharedPreferences sharedPreferences = context
                    .getSharedPreferences("dataflow", Context.MODE_APPEND);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString("dataflow_userinfo", userInfoStr);
            edit.commit();
        }
    }

    public static void saveSessionId(Context context, String sessionId) {
        SharedPreferences sharedPreferences = context
                .getSharedPreferences("dataflow", Context.MODE_APPEND);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("dataflow_userinfo_sessionid", sessionId);
        edit.commit();
    }

    public static String getSessionId(Context context) {
        SharedPreferences sharedPreferences = context
                .getSharedPreferences("dataflow", Context.MODE_APPEND);
        // An empty string means no session, and BaseRequest then leaves out the sessionid header.
        return sharedPreferences.getString("dataflow_userinfo_sessionid", "");
    }

    public static void clearSessionId(Context context) {
        SharedPreferences sharedPreferences = context
                .getSharedPreferences("dataflow", Context.MODE_APPEND);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // Clearing writes an empty string rather than removing the key, which matches the empty
        // default in getSessionId.
        edit.putString("dataflow_userinfo_sessionid", "");
        edit.commit();
    }

    public static UserInfoBean getUserInfo(Context context) {
        SharedPreferences sharedPreferences = context
                .getSharedPreferences("dataflow", Context.MODE_APPEND);
        String userInfoStr = sharedPreferences.getString("dataflow_userinfo", "");
        UserInfoBean userInfo = null;
        // An empty or unreadable stored string makes deserialize throw an IOException. That
        // exception is caught here, so callers get null instead of an exception.
        try {
            Object object = SerializeUtils.deserialize(userInfoStr);
            if (object != null) {
                userInfo = (UserInfoBean) object;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return userInfo;
    }

    public static void clearUserInfo(Context context) {
        SharedPreferences sharedPreferences = context
                .getSharedPreferences("dataflow", Context.MODE_APPEND);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // Writes an empty string, which getUserInfo reads back as null.
        edit.putString("dataflow_userinfo", "");
        edit.commit();
    }
}
