/*
 * Runs the notification list end to end under Robolectric. It stores two notifications, opens the
 * list from the home screen and opens one row's detail screen. It then swipes the other row away
 * and confirms the deletion in its dialog, checking the row text and the "badgeskey" count in the
 * preferences at each step.
 */
package com.prilelix.cooplite.wheelsglobal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilelix.cooplite.wheelsglobal.database.DBHandler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AllNotificationTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is the same preferences file ShareData.getMobile reads; the badge count is kept there
     * under "badgeskey".
     */
    private final SharedPreferences prefs = app.getSharedPreferences("maishawheelsandwings", Context.MODE_PRIVATE);

    @After
    public void tearDown() {
        // commit writes synchronously, so the next test starts with no badge count left over.
        prefs.edit().clear().commit();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A finger drawn across the row to the right. */
    private static void swipe(RecyclerView list, View row) {
        // A drag starting at x=10 and moving right in 40-pixel steps; for a 480-pixel list that
        // means moves at 40, 80 … 480 and a lift at down+520 ms, with times rising with x.
        long down = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int x = 40; x <= list.getWidth(); x += 40) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The finger lifts at the list's right edge, one step after the last move.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + list.getWidth() + 40, MotionEvent.ACTION_UP, list.getWidth(), y, 0));
    }

    @Test
    public void theListOpensARowAndASwipeDeletesOne() {
        StandIn.server();
        DBHandler db = new DBHandler(app).openToWrite();
        // Both rows are stored with the same flags; only their ids and texts differ, and the texts
        // tell the rows apart below.
        db.insert_Notification_into_database("9201", "RIDE HUB", "false", "Your cab is booked", "no");
        db.insert_Notification_into_database("9202", "RIDE HUB", "false", "Rs 50 off today", "no");
        db.close();

        Main_activity_wheels_cooplite home = Robolectric.buildActivity(Main_activity_wheels_cooplite.class).setup().get();
        home.findViewById(R.id.notifications).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        // The home screen's click must start AllNotification; the screen is then built from that
        // very intent, so any extras the home screen added reach it.
        assertEquals(AllNotification.class.getName(), open.getComponent().getClassName());
        AllNotification screen = Robolectric.buildActivity(AllNotification.class, open).setup().get();
        RecyclerView list = screen.findViewById(R.id.rec);
        StandIn.idleUntil(() -> list.getChildCount() == 2);
        // The row stored last is shown first.
        assertEquals("Rs 50 off today", text(list.getChildAt(0), R.id.body));
        // With both rows stored with the same flags, the list screen counts both in the badge.
        assertEquals("2", prefs.getString("badgeskey", ""));

        list.getChildAt(0).findViewById(R.id.card).performClick();
        // getNextStartedActivity takes the intent the card click started, so the detail screen
        // opens with what the row passed to it.
        CabNotification_click click = Robolectric.buildActivity(CabNotification_click.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("Rs 50 off today", ((TextView) click.findViewById(R.id.msg)).getText().toString());

        // Row 1 is "Your cab is booked", the one not opened above.
        swipe(list, list.getChildAt(1));
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        // Runs the work the dialog's OK posted to the main thread, so the adapter count below
        // reflects the deletion.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Rs 50 off today", text(list.getChildAt(0), R.id.body));
        // the row left is the one read
        assertEquals("0", prefs.getString("badgeskey", ""));
    }
}
