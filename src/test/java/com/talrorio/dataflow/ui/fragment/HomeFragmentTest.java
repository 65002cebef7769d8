package com.talrorio.dataflow.ui.fragment;

import static com.talrorio.dataflow.AppTestSupport.await;
import static com.talrorio.dataflow.AppTestSupport.awaitToast;
import static com.talrorio.dataflow.AppTestSupport.login;
import static com.talrorio.dataflow.AppTestSupport.newPhone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.talrorio.dataflow.AppTestSupport;
import com.talrorio.dataflow.R;
import com.talrorio.dataflow.bean.CardPasswordInfoBean;
import com.talrorio.dataflow.ui.activity.LoginActivity;
import com.talrorio.dataflow.ui.activity.MainActivity;
import com.talrorio.dataflow.ui.activity.RechargeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startApi();
    }

    private MainActivity main;
    private EditText card;

    /** Opens the app's main screen and enters a card password on the Home tab. */
    private void enter(String cardPassword) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        card = (EditText) main.findViewById(R.id.card_password);
        card.setText(cardPassword);
        card.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    @Test
    public void aKnownCardOpensRechargeAndIsClearedOnceRedeemed() {
        login(newPhone());
        enter("8801000000000003");
        await("recharge screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), intent.getComponent().getClassName());
        CardPasswordInfoBean info = (CardPasswordInfoBean) intent.getSerializableExtra("cardpassword");
        assertEquals("8801000000000003", info.getCardPassword());
        assertEquals("畅联商城", info.getMerchant_name());
        assertEquals("1024", info.getPackage_size());

        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, null);
        assertEquals("", card.getText().toString());
    }

    @Test
    public void withoutASessionTheCardIsNotReadAndLoginOpens() {
        enter("8801000000000003");
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void anEmptyOrUnknownCardIsRefused() {
        login(newPhone());
        enter("");
        assertEquals("请输入卡密", AppTestSupport.toast());

        card.setText("8801999999999999");
        card.onEditorAction(EditorInfo.IME_ACTION_DONE);
        awaitToast("卡密不存在");
        assertNull(shadowOf(main).peekNextStartedActivity());
    }
}
