/*
 * Covers the splash delay, the main screen's tabs and the version check that runs when
 * MainActivity opens. The local API offers version 1.2.0 as a forced update, so each fresh main
 * screen shows an update dialog, and updateDialog waits until it is showing. The tests follow the
 * accept button into DownloadService and the system download manager. They also cover a failing
 * check that toasts instead, declining the forced update, and an empty download address.
 */
package com.talrorio.dataflow.ui.activity;

import static com.talrorio.dataflow.AppTestSupport.await;
import static com.talrorio.dataflow.AppTestSupport.awaitToast;
import static com.talrorio.dataflow.AppTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.talrorio.dataflow.AppTestSupport;
import com.talrorio.dataflow.R;
import com.talrorio.dataflow.bean.DownLoadFileBean;
import com.talrorio.dataflow.request.ApiUrls;
import com.talrorio.dataflow.service.DownloadService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartAndUpdateTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startApi();
    }

    private static Dialog updateDialog() {
        await("update dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void splashOpensMainAfterItsDelay() {
        AppLogoActivity logo = Robolectric.buildActivity(AppLogoActivity.class).setup().get();
        // Before the two seconds of looper time pass, nothing has been started.
        assertNull(shadowOf(logo).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), shadowOf(logo).getNextStartedActivity().getComponent().getClassName());
        assertTrue(logo.isFinishing());
    }

    @Test
    public void mainShowsItsTabsAndOffersTheNewVersion() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.findViewById(R.id.card_password).isShown());
        // Idling runs the tab switch, after which the user name shows and the card password field
        // is hidden.
        main.findViewById(R.id.tab_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.findViewById(R.id.user_name).isShown());
        assertFalse(main.findViewById(R.id.card_password).isShown());

        Dialog dialog = updateDialog();
        String info = ((TextView) dialog.findViewById(R.id.message)).getText().toString();
        // The message must contain both version strings.
        assertTrue(info, info.contains("1.2.0") && info.contains("1.1.00.1"));
    }

    @Test
    public void updateStartsTheDownloadOfTheOfferedFileAndClosesForAForcedUpdate() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The right button accepts; the main screen finishes at once because the update is forced.
        updateDialog().findViewById(R.id.rightBtn).performClick();

        Intent service = shadowOf(main).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        DownLoadFileBean data = (DownLoadFileBean) service.getSerializableExtra("key_data");
        assertEquals(System.getProperty("dataflow.api") + "/download/dataflow-1.2.0.apk", data.getUrl());
        assertTrue(main.isFinishing());

        // Running the service by hand with start id 1 must queue exactly one request whose URI,
        // title and destination file come from the same data the dialog sent.
        Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
        DownloadManager manager = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(manager).getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(manager).getRequest(0));
        assertEquals(data.getUrl(), request.getUri().toString());
        assertEquals(data.getTitle(), request.getTitle().toString());
        assertTrue(request.getDestination().getPath().endsWith("/kouliang/download/" + data.getFileName()));
    }

    @Test
    public void aFailedVersionCheckIsToastedWithoutADialog() {
        String url = ApiUrls.softwareUpdateUrl;
        // The unknown path makes the version call fail; the finally restores the URL for later
        // tests. The dialog check passes if no dialog exists or the latest one belongs to another
        // activity.
        ApiUrls.softwareUpdateUrl = ApiUrls.baseUrl + "/api/no_such_call/";
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            awaitToast("网络请求出错");
            Dialog latest = ShadowDialog.getLatestDialog();
            assertTrue(latest == null || latest.getOwnerActivity() != main);
        } finally {
            ApiUrls.softwareUpdateUrl = url;
        }
    }

    @Test
    public void decliningAForcedUpdateClosesEveryScreen() {
        SettingActivity other = Robolectric.buildActivity(SettingActivity.class).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The left button declines, and a forced update then closes the main screen and the other
        // open screen too.
        updateDialog().findViewById(R.id.leftBtn).performClick();
        assertTrue(main.isFinishing());
        assertTrue(other.isFinishing());
    }

    @Test
    public void anEmptyDownloadAddressStartsNoService() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // An empty address is refused with a toast, and no service is started.
        new UpdateClickListener(main, "", false).onClick(null);
        assertEquals("版本升级失败，下载地址错误！", toast());
        assertNull(shadowOf(main).getNextStartedService());
    }
}
