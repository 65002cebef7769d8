/*
 * Drives the login screen against the local API: a full login using the code the server prints to
 * its SMS console, input checks that toast before any request, and a refused code that keeps the
 * screen open. setUp starts the server at most once per JVM and builds a fresh activity per test,
 * keeping its decor view for lookups.
 */
package com.talrorio.dataflow.ui.activity;

import static com.talrorio.dataflow.AppTestSupport.await;
import static com.talrorio.dataflow.AppTestSupport.awaitToast;
import static com.talrorio.dataflow.AppTestSupport.newPhone;
import static com.talrorio.dataflow.AppTestSupport.smsCode;
import static com.talrorio.dataflow.AppTestSupport.toast;
import static com.talrorio.dataflow.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.talrorio.dataflow.AppTestSupport;
import com.talrorio.dataflow.R;
import com.talrorio.dataflow.util.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private LoginActivity activity;
    private View root;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startApi();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        root = activity.getWindow().getDecorView();
    }

    @Test
    public void codeFromTheSmsLogsInAndStoresUserAndSession() {
        String phone = newPhone();
        type(root, R.id.phone_edt, phone);
        root.findViewById(R.id.verify_btn).performClick();
        // The countdown suffix and the unclickable button show the code request went through; the
        // console is then read below without another wait.
        Button verify = (Button) root.findViewById(R.id.verify_btn);
        await("countdown", () -> verify.getText().toString().endsWith("秒"));
        assertFalse(verify.isClickable());

        type(root, R.id.code_edt, smsCode(phone));
        root.findViewById(R.id.login_btn).performClick();
        await("login", activity::isFinishing);

        // Success is judged by stored state: RESULT_OK, the typed phone on the saved user, and a
        // non-empty session id.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(phone, UserPrefs.getUserInfo(activity).getPhoneNumber());
        assertFalse(UserPrefs.getSessionId(activity).isEmpty());
    }

    @Test
    public void wrongInputIsRefusedBeforeAnyRequest() {
        // Seven digits fail the phone check, and no code appears for them on the console; these
        // toasts are read without idling, so the refusals happen during the click itself.
        type(root, R.id.phone_edt, "1390000");
        root.findViewById(R.id.verify_btn).performClick();
        assertEquals("请输入正确的手机号", toast());
        assertNull(smsCode("1390000"));

        type(root, R.id.phone_edt, newPhone());
        root.findViewById(R.id.login_btn).performClick();
        assertEquals("请输入验证码", toast());
    }

    @Test
    public void wrongCodeShowsTheServerMessageAndStaysLoggedOut() {
        String phone = newPhone();
        type(root, R.id.phone_edt, phone);
        // A code the server refuses: the expected toast appears, the screen stays open and no
        // session is saved.
        type(root, R.id.code_edt, "000000x");
        root.findViewById(R.id.login_btn).performClick();
        awaitToast("验证码错误");
        assertFalse(activity.isFinishing());
        assertTrue(UserPrefs.getSessionId(activity).isEmpty());
    }
}
