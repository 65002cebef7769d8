/*
 * Checks screens that need no login: the web page screen with its title and URL extras, the
 * title-bar controls that close settings and sign-in, and ActivityStackManager.finishAll across
 * several open activities.
 */
package com.talrorio.dataflow.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.talrorio.dataflow.AppTestSupport;
import com.talrorio.dataflow.R;
import com.talrorio.dataflow.request.ApiUrls;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startApi();
    }

    @Test
    public void webPageLoadsItsAddressUnderItsTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("pageTitle", ApiUrls.faqTitle).putExtra("pageUrl", ApiUrls.faqUrl);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(ApiUrls.faqTitle, ((TextView) page.findViewById(R.id.title)).getText().toString());
        // The shadow WebView records the last URL it was asked to load, which must be the one from
        // the extra.
        assertEquals(ApiUrls.faqUrl, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void settingsOpensWithItsTitleAndBothTitleBarControlsClose() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("设置", ((TextView) settings.findViewById(R.id.title)).getText().toString());
        // Settings closes from its back control, and sign-in from its close control.
        settings.findViewById(R.id.back).performClick();
        assertTrue(settings.isFinishing());

        SigninActivity signin = Robolectric.buildActivity(SigninActivity.class).setup().get();
        signin.findViewById(R.id.close).performClick();
        assertTrue(signin.isFinishing());
    }

    @Test
    public void finishAllClosesEveryOpenScreen() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This screen is created and destroyed before finishAll, so the manager should no longer
        // hold it; finishAll therefore leaves it unmarked while the other two are finishing.
        SettingActivity destroyed = Robolectric.buildActivity(SettingActivity.class).setup().destroy().get();
        ActivityStackManager.getInstance().finishAll();
        assertTrue(settings.isFinishing());
        assertTrue(main.isFinishing());
        assertFalse("a destroyed screen is no longer held", destroyed.isFinishing());
    }
}
