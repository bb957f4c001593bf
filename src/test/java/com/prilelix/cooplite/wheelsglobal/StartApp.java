/*
 * Runs the app from its launcher activity against the shared server and prints the visible text of
 * each screen and of each newly shown dialog. It follows at most five screens. On each screen it
 * polls for up to five seconds: an intent with a component becomes the next screen, an intent
 * without one is printed as leaving the app and ignored, and no intent ends the run.
 */
package com.prilelix.cooplite.wheelsglobal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as a user would (README): the stand-in server, then the manifest's launcher
 * activity, following each screen it opens and printing what each screen and dialog shows.
 * Not one of the tests (run it with -Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // The server's version comes from the server.version property, or "1.0" if it is unset.
        StandIn.server().currentVersion = System.getProperty("server.version", "1.0");
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Dialog shown = null;
        // Stops after five screens, even if each screen keeps opening another.
        for (int screen = 0; intent != null && screen < 5; screen++) {
            Activity activity = Robolectric.buildActivity(intentClass(intent), intent).setup().get();
            System.out.println("== screen: " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView(), "  ");
            long end = System.currentTimeMillis() + 5000;
            intent = null;
            while (intent == null && System.currentTimeMillis() < end) {
                StandIn.idleUntil(() -> true);
                intent = shadowOf(app).getNextStartedActivity();
                if (intent != null && intent.getComponent() == null) {
                    System.out.println("== " + activity.getClass().getSimpleName() + " opens outside the app: " + intent);
                    intent = null;
                }
                // shown holds the last dialog printed, on any screen, so a dialog that stays open
                // is printed only once.
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog != shown && dialog.isShowing()) {
                    shown = dialog;
                    System.out.println("== dialog on " + activity.getClass().getSimpleName());
                    print(dialog.getWindow().getDecorView(), "  ");
                }
                sleep();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> intentClass(Intent intent) {
        try {
            // The intent must name a component. Intents without one were set to null above and
            // never reach here.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(View view, String indent) {
        // A view that is not visible is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Empty text prints the hint in parentheses. A missing hint prints as "(null)" through
            // string concatenation.
            String shows = text.getText().length() > 0 ? text.getText().toString() : "(" + text.getHint() + ")";
            System.out.println(indent + view.getClass().getSimpleName() + ": " + shows);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children print at the same indent as their parent, so the output is a flat list
                // in layout order.
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            // The interrupt flag is set again rather than dropped, so the caller's loop goes on
            // with it set.
            Thread.currentThread().interrupt();
        }
    }
}
