/*
 * Runs the whole app once in Robolectric and prints what its screens show, asserting nothing.
 * start makes sure the dataflow.api property holds a server address. It launches whatever activity
 * the package manager reports as the launcher, then gives the main looper two seconds so that
 * screen starts its successor. It builds that successor and polls until a dialog or toast exists,
 * then prints the main window, any showing dialog and the latest toast. print and printTexts walk
 * a view tree depth first, writing visible texts and, for empty fields, their hints.
 */
package com.talrorio.dataflow;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Hosts the app the way Android starts it, with Robolectric as the host: the API stand-in on a
 * loopback port (unless -Ddataflow.api names a running one), the manifest's launcher activity, then
 * the screen it opens, printing what that screen shows. The README's start command runs it; it is
 * not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() throws Exception {
        // A property already set on the command line is kept, so the app talks to that server;
        // otherwise startApi starts one and sets the property itself.
        if (System.getProperty("dataflow.api") == null) {
            AppTestSupport.startApi();
        }
        System.out.println("API: " + System.getProperty("dataflow.api"));
        String app = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(app);
        // The class is loaded by name from the launch intent's component, so the manifest decides
        // which activity starts; setup drives it through create, start and resume.
        Activity splash = Robolectric.buildActivity(Activity.class.getClassLoader()
                .loadClass(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        print("Splash (" + splash.getClass().getSimpleName() + ")", splash.getWindow().getDecorView());

        // Two seconds of looper time let the first screen's delayed work run; without it
        // getNextStartedActivity returns null and the next line fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(Activity.class.getClassLoader()
                .loadClass(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // At most 300 rounds of idling plus a 10 ms sleep, roughly three seconds, ending early
        // once a dialog or toast exists; the main screen is printed either way.
        for (int i = 0; i < 300 && ShadowDialog.getLatestDialog() == null && ShadowToast.getLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        print("Main screen (" + main.getClass().getSimpleName() + ")", main.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            print("Dialog", dialog.getWindow().getDecorView());
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("Toast: " + AppTestSupport.toast());
        }
    }

    private static void print(String what, View root) {
        System.out.println("== " + what);
        printTexts(root);
    }

    private static void printTexts(View view) {
        // A hidden view is skipped with its whole subtree, since isShown is false for every child
        // of an invisible parent.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text falls back to its hint, bracketed so it reads apart from real content;
            // a view with neither prints nothing.
            if (text.length() > 0) {
                System.out.println("  " + text.getText());
            } else if (text.getHint() != null) {
                System.out.println("  [" + text.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
