package com.talrorio.dataflow;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.talrorio.dataflow.ui.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.ApiStandIn;

/**
 * Starts the API stand-in once on a free loopback port and points ApiUrls at it (before ApiUrls
 * loads); waits for answers by idling the main looper; reads toasts and the stand-in's SMS console.
 */
public class AppTestSupport {
    private static final ByteArrayOutputStream console = new ByteArrayOutputStream();
    private static final AtomicInteger phones = new AtomicInteger();
    private static ApiStandIn api;

    public static synchronized void startApi() throws Exception {
        if (api == null) {
            api = new ApiStandIn(0, "1.2.0", true, Paths.get("stubs/api/cards.csv"));
            api.console = new PrintStream(console, true, "UTF-8");
            api.start();
            System.setProperty("dataflow.api", "http://127.0.0.1:" + api.getPort());
        }
    }

    /** A phone number no other test has used. */
    public static String newPhone() {
        return String.format("1390000%04d", phones.incrementAndGet());
    }

    /** Idles the main looper until the condition holds, for ten seconds at most. */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.nanoTime() + 10_000_000_000L;
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** The text of the latest toast, TopToast's message view included; null when none was shown. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View view = toast.getView();
        TextView message = view == null ? null : (TextView) view.findViewById(com.talrorio.commonlibrary.R.id.message);
        return message != null ? message.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    public static void awaitToast(String text) {
        await("toast " + text, () -> text.equals(toast()));
    }

    /** The last code the stand-in printed for this phone, as a person reads it on its console. */
    public static String smsCode(String phone) {
        Matcher m = Pattern.compile("\\[SMS\\] " + phone + " 验证码 (\\d{6})").matcher(console.toString(StandardCharsets.UTF_8));
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Logs in through LoginActivity as the user does: phone, code from the SMS, login. */
    public static void login(String phone) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        type(root, R.id.phone_edt, phone);
        root.findViewById(R.id.verify_btn).performClick();
        await("SMS code", () -> smsCode(phone) != null);
        type(root, R.id.code_edt, smsCode(phone));
        root.findViewById(R.id.login_btn).performClick();
        await("login", activity::isFinishing);
    }
}
