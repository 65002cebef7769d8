package com.talrorio.dataflow.ui.fragment;

import static com.talrorio.dataflow.AppTestSupport.await;
import static com.talrorio.dataflow.AppTestSupport.login;
import static com.talrorio.dataflow.AppTestSupport.newPhone;
import static com.talrorio.dataflow.AppTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.talrorio.commonlibrary.config.DebugConfig;
import com.talrorio.dataflow.AppTestSupport;
import com.talrorio.dataflow.R;
import com.talrorio.dataflow.bean.SigninTimeListBean;
import com.talrorio.dataflow.request.ApiUrls;
import com.talrorio.dataflow.request.ResponseListener;
import com.talrorio.dataflow.request.SigninTimeListRequest;
import com.talrorio.dataflow.ui.activity.AboutActivity;
import com.talrorio.dataflow.ui.activity.LoginActivity;
import com.talrorio.dataflow.ui.activity.MainActivity;
import com.talrorio.dataflow.ui.activity.MyKouliangActivity;
import com.talrorio.dataflow.ui.activity.SettingActivity;
import com.talrorio.dataflow.util.UserPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startApi();
    }

    @After
    public void tearDown() {
        DebugConfig.debugMode = false;
    }

    /** The main screen with its Me tab selected. */
    private static MainActivity openMe() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void loggingInFromTheMeTabShowsPhoneAndPointsWhichSurviveARestart() {
        MainActivity main = openMe();
        assertEquals("点击登录", text(main, R.id.user_name));
        main.findViewById(R.id.user_name).performClick();
        Intent loginIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), loginIntent.getComponent().getClassName());

        String phone = newPhone();
        login(phone);
        shadowOf(main).receiveResult(loginIntent, Activity.RESULT_OK, null);
        assertEquals(phone, text(main, R.id.user_name));
        assertEquals("0斤", text(main, R.id.kouliang_count));
        assertEquals(View.VISIBLE, main.findViewById(R.id.logout_tv).getVisibility());

        MainActivity restarted = openMe();
        assertEquals(phone, text(restarted, R.id.user_name));
        assertEquals(View.GONE, restarted.findViewById(R.id.login_arrow).getVisibility());
    }

    /** The answer code of a sign-in times request, sent with whatever session the app holds. */
    private static int signinTimesCode() {
        SigninTimeListBean[] answer = new SigninTimeListBean[1];
        new SigninTimeListRequest(new ResponseListener<SigninTimeListBean>() {
            public void onSuccess(Map headers, SigninTimeListBean result) {
                answer[0] = result;
            }

            public void onFailure(Map headers, String message) {
            }
        }).send();
        await("sign-in times", () -> answer[0] != null);
        return answer[0].getCode();
    }

    @Test
    public void logoutClearsSessionAndUser() {
        login(newPhone());
        assertEquals(100, signinTimesCode());
        MainActivity main = openMe();
        main.findViewById(R.id.logout_tv).performClick();
        assertEquals("退出成功", toast());
        assertEquals("点击登录", text(main, R.id.user_name));
        assertTrue(UserPrefs.getSessionId(main).isEmpty());
        assertNull(UserPrefs.getUserInfo(main));
        assertEquals(110, signinTimesCode());
    }

    @Test
    public void myKouliangShowsThePointsAndTheExchangeRules() {
        login(newPhone());
        MainActivity main = openMe();
        main.findViewById(R.id.item_kouliang).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        MyKouliangActivity mine = Robolectric.buildActivity(MyKouliangActivity.class, intent).setup().get();
        assertEquals("0斤", text(mine, R.id.kouliang_count));
        mine.findViewById(R.id.exchange_rules).performClick();
        Intent page = shadowOf(mine).getNextStartedActivity();
        assertEquals(ApiUrls.exchangeRulesTitle, page.getStringExtra("pageTitle"));
        assertEquals(ApiUrls.exchangeRulesUrl, page.getStringExtra("pageUrl"));
    }

    @Test
    public void twentyTapsOnTheAboutLogoFlipDebugMode() {
        MainActivity main = openMe();
        main.findViewById(R.id.item_about).performClick();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        View logo = about.findViewById(R.id.about_logo);
        for (int i = 0; i < 19; i++) {
            logo.performClick();
        }
        assertFalse(DebugConfig.debugMode);
        logo.performClick();
        assertTrue(DebugConfig.debugMode);
        assertEquals("开启了调试模式", toast());
    }

    @Test
    public void customerServiceAsksToCallThenCallsTheHotlineAndSettingOpensSettings() {
        MainActivity main = openMe();
        main.findViewById(R.id.item_service).performClick();
        ShadowActivity.PermissionsRequest ask = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, ask.requestedPermissions[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());

        main.findViewById(R.id.item_setting).performClick();
        Intent setting = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), setting.getComponent().getClassName());
        assertEquals("设置", text(Robolectric.buildActivity(SettingActivity.class, setting).setup().get(), R.id.title));
    }
}
