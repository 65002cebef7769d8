/*
 * Tests the sign-in screen for a user logged in fresh before each test. Signing in awards points,
 * saves the time and starts a one-hour countdown on the button, and a second sign-in within the
 * hour is refused by the server. A saved time older than an hour frees the button, and the ranking
 * tab lists the user. open builds the activity and idles the main looper once so its first work
 * settles, and tab finds a fragment's view by class among the support fragments.
 */
package com.talrorio.dataflow.ui.activity;

import static com.talrorio.dataflow.AppTestSupport.await;
import static com.talrorio.dataflow.AppTestSupport.awaitToast;
import static com.talrorio.dataflow.AppTestSupport.login;
import static com.talrorio.dataflow.AppTestSupport.newPhone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.talrorio.dataflow.AppTestSupport;
import com.talrorio.dataflow.R;
import com.talrorio.dataflow.bean.SigninRankBean;
import com.talrorio.dataflow.request.ApiUrls;
import com.talrorio.dataflow.ui.fragment.SigninRankFragment;
import com.talrorio.dataflow.ui.fragment.SigninTimeFragment;
import com.talrorio.dataflow.util.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SigninActivityTest {
    private String phone;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startApi();
        phone = newPhone();
        login(phone);
    }

    private static SigninActivity open() {
        SigninActivity activity = Robolectric.buildActivity(SigninActivity.class).setup().get();
        // One idle runs posted work such as fragment transactions, so the tabs exist when tab
        // looks for them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Opens the sign-in screen and signs in with its button. */
    private static SigninActivity signIn() {
        SigninActivity activity = open();
        activity.findViewById(R.id.btn_sign).performClick();
        // The success image turning visible marks the server's answer to the sign-in.
        await("sign-in", () -> activity.findViewById(R.id.signin_success_img).getVisibility() == View.VISIBLE);
        return activity;
    }

    private static View tab(SigninActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        // No fragment of that class means the screen did not build that tab.
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static int times(SigninActivity activity) {
        return ((GridView) tab(activity, SigninTimeFragment.class).findViewById(R.id.gridview)).getAdapter().getCount();
    }

    @Test
    public void signingInStoresPointsAndTimeAndStartsTheHour() {
        SigninActivity activity = open();
        // A new user has no sign-in times, so the time tab toasts and shows its no-data layout
        // until the first sign-in hides it.
        awaitToast("暂无数据");
        View noData = tab(activity, SigninTimeFragment.class).findViewById(R.id.layout_nodata);
        assertEquals(View.VISIBLE, noData.getVisibility());
        activity.findViewById(R.id.btn_sign).performClick();
        await("sign-in", () -> activity.findViewById(R.id.signin_success_img).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, noData.getVisibility());

        // One sign-in gives a new user 10 points, a saved time and one entry in the time grid.
        assertEquals(10, UserPrefs.getUserInfo(activity).getPoints());
        assertTrue(UserPrefs.getSignInTime(activity) > 0);
        assertEquals(1, times(activity));
        // Another idle lets the button's countdown start from the saved time.
        shadowOf(Looper.getMainLooper()).idle();
        Button sign = (Button) activity.findViewById(R.id.btn_sign);
        assertTrue(sign.getText().toString().startsWith("距下一次签到还有("));
        assertFalse(sign.isClickable());
    }

    @Test
    public void withinTheHourTheCountdownGoesOnAndTheServerRefusesASecondSignIn() {
        signIn();
        // A reopened screen reads the saved time and resumes the countdown.
        SigninActivity reopened = open();
        Button sign = (Button) reopened.findViewById(R.id.btn_sign);
        assertTrue(sign.getText().toString().startsWith("距下一次签到还有("));
        assertFalse(sign.isClickable());
        await("times", () -> times(reopened) == 1);

        // performClick calls the listener even on an unclickable button, so the request reaches
        // the server, whose refusal leaves points at 10.
        sign.performClick();
        awaitToast("一小时内只能签到一次");
        assertEquals(10, UserPrefs.getUserInfo(reopened).getPoints());
    }

    @Test
    public void anHourAfterTheLastSignInTheButtonIsFreeAgain() {
        SigninActivity activity = open();
        // Backdating the saved time by 61 minutes, past the hour, makes the next screen open with
        // the button free again.
        UserPrefs.setSignInTime(activity, System.currentTimeMillis() - 61 * 60 * 1000);
        Button sign = (Button) open().findViewById(R.id.btn_sign);
        assertEquals("点击签到", sign.getText().toString());
        assertTrue(sign.isClickable());
    }

    @Test
    public void theRankingShowsTheOwnRowFirstAndLinksTheRewardRules() {
        signIn();
        SigninActivity activity = open();
        ListView list = (ListView) tab(activity, SigninRankFragment.class).findViewById(R.id.listview);
        // More than two rows are awaited; row 1 is the user's own row, ranked 1 after one sign-in,
        // and row 0 opens the reward rules page when clicked.
        await("ranking", () -> list.getAdapter().getCount() > 2);
        SigninRankBean own = (SigninRankBean) list.getItemAtPosition(1);
        assertEquals(phone, own.getPhone_number());
        assertEquals("1", own.getSignin_rank());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("签到1次", ((TextView) row.findViewById(R.id.rank_count)).getText().toString());

        list.getAdapter().getView(0, null, list).performClick();
        assertEquals(ApiUrls.rewardRulesUrl, shadowOf(activity).getNextStartedActivity().getStringExtra("pageUrl"));
    }
}
