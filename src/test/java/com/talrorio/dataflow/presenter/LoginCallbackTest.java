/*
 * Checks that LoginCallback, given a successful answer whose headers carry no session, still
 * passes the user to the view and stores it, while the stored session id stays empty.
 */
package com.talrorio.dataflow.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.talrorio.dataflow.bean.BaseBean;
import com.talrorio.dataflow.bean.UserInfoBean;
import com.talrorio.dataflow.util.ContextUtil;
import com.talrorio.dataflow.util.UserPrefs;
import com.talrorio.dataflow.view.LoginView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LoginCallbackTest {

    @Test
    public void aLoginAnswerWithoutASessionHeaderStoresTheUserButNoSession() {
        // A one-slot array lets the anonymous view record the user it receives, because a local
        // captured by the inner class must be effectively final.
        UserInfoBean[] shown = new UserInfoBean[1];
        LoginPresenter presenter = new LoginPresenter(new LoginView() {
            public void showLoading(String message) {
            }

            public void hideLoading() {
            }

            public void showMessage(String message) {
            }

            public void showBaseResult(BaseBean result) {
            }

            public void showUserInfo(UserInfoBean userInfo) {
                shown[0] = userInfo;
            }
        });
        UserInfoBean body = new Gson().fromJson("{\"code\":100,\"points\":30}", UserInfoBean.class);
        // Content-Type is the only header, so no session can come from it; the phone given to the
        // callback is expected back on the shown user although the JSON body has none.
        new LoginCallback(presenter, "13900001111").onSuccess(Collections.singletonMap("Content-Type", "application/json"), body);

        assertEquals("13900001111", shown[0].getPhoneNumber());
        assertEquals(30, UserPrefs.getUserInfo(ContextUtil.getContext()).getPoints());
        assertTrue(UserPrefs.getSessionId(ContextUtil.getContext()).isEmpty());
    }
}
