/*
 * Robolectric tests for MyFirebaseMessagingService. Each test hands it push data through
 * onMessageReceived and checks the notification it posts, the screen a tap would open,
 * SharedPreferences and broadcasts, then often builds that screen from the tap intent to check
 * what it shows. Bookings, the driver and the user a test needs are put into the server first, and
 * tearDown removes them, clears the preferences and empties the static ShareData lists so nothing
 * reaches the next test. The helpers read notification id 0, and the tests expect every push to be
 * posted under that id.
 */
package com.prilelix.cooplite.wheelsglobal.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.prilelix.cooplite.wheelsglobal.AllNotification;
import com.prilelix.cooplite.wheelsglobal.CabNotification_click;
import com.prilelix.cooplite.wheelsglobal.CoopWallet;
import com.prilelix.cooplite.wheelsglobal.Main_activity_wheels_cooplite;
import com.prilelix.cooplite.wheelsglobal.NotificationClick;
import com.prilelix.cooplite.wheelsglobal.Offers;
import com.prilelix.cooplite.wheelsglobal.R;
import com.prilelix.cooplite.wheelsglobal.StandIn;
import com.prilelix.cooplite.wheelsglobal.bookcab.CheckTheRide;
import com.prilelix.cooplite.wheelsglobal.bookcab.FinalPayment;
import com.prilelix.cooplite.wheelsglobal.bookcab.RideBooking;
import com.prilelix.cooplite.wheelsglobal.coop_lite.Login_coop_lite;
import com.prilelix.cooplite.wheelsglobal.database.DBHandler;
import com.prilelix.cooplite.wheelsglobal.sharedata.ShareData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.server.Bookings;
import standin.server.SignIn;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("maishawheelsandwings", Context.MODE_PRIVATE);
    private final StandInServer server = StandIn.server();
    /**
     * setupService runs the service's onCreate before any message is delivered.
     */
    private final MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

    @After
    public void tearDown() {
        prefs.edit().clear().commit();
        server.bookings.bookings.remove("9101");
        server.bookings.bookings.remove("9102");
        server.rides.drivers.remove("d-push");
        server.signIn.forget("9000091010");
        // These lists are static, so without clearing them entries would carry into later tests.
        ShareData.notification_getter_setters_list.clear();
        ShareData.notification_image_list.clear();
    }

    /** The host delivers a push with this data; the notification it leaves. */
    private Notification push(String... data) {
        // The data comes as alternating keys and values and must have an even count, or the last
        // key's value read throws.
        RemoteMessage.Builder message = new RemoteMessage.Builder("app");
        for (int i = 0; i < data.length; i += 2) {
            message.addData(data[i], data[i + 1]);
        }
        service.onMessageReceived(message.build());
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
    }

    /** The screen a tap on the notification opens. */
    private static Intent tap(Notification notification) {
        // The saved intent is what the notification would send on a tap, read without launching
        // anything.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    private static String opens(Notification notification) {
        return tap(notification).getComponent().getClassName();
    }

    private static String title(Notification notification) {
        return notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
    }

    /** On Android 8 and later the system shows a notification only on a channel the app has made. */
    private void assertOnAChannel(Notification notification) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(notification.getChannelId());
        // The channel id must be set and must also name a channel registered with the manager.
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
    }

    private boolean broadcast(String action) {
        // Checks every broadcast the app has sent in this test so far, not only those from the
        // latest push.
        return shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> action.equals(i.getAction()));
    }

    /**
     * The booking belongs to customer C9101, has the driver "d-push" with a car model and both
     * addresses, and is already accepted. The driver is also registered in the server's rides,
     * which is why tearDown removes it.
     */
    private Bookings.Booking booking(String id) {
        Bookings.Booking booking = new Bookings.Booking(id, "C9101", "city", "Eco");
        booking.driver = server.rides.addDriver("d-push", "Eco", 21.171, 72.831);
        booking.driver.carModel = "Swift";
        booking.pickAddress = "Ring Road";
        booking.dropAddress = "Athwa Gate";
        booking.status = "accepted";
        server.bookings.bookings.put(id, booking);
        return booking;
    }

    @Test
    public void aRideFromAcceptToItsEndOpensTheRideThenThePayment() {
        booking("9101");
        // CabA picks the vehicle word in the title: "Auto" gives "Your auto is on the way.".
        prefs.edit().putString("customerkey", "C9101").putString("CabA", "Auto").commit();
        // An "accept" push carries the booking id as its message, and the service stores that id
        // under BOOKINGID and sends a "provider" broadcast.
        Notification accepted = push("title", "accept", "message", "9101");
        assertTrue(title(accepted).startsWith("Your auto is on the way."));
        assertEquals("9101", prefs.getString(ShareData.BOOKINGID, ""));
        assertTrue(broadcast("provider"));
        assertEquals(RideBooking.class.getName(), opens(accepted));

        ActivityController<RideBooking> ride = Robolectric.buildActivity(RideBooking.class, tap(accepted)).setup();
        // With the ride screen open, the end-of-ride push sets mainbookkey to "finish", its tap
        // opens FinalPayment, and after idling FinalPayment is started as well.
        Notification ended = push("title", "Cab Booking", "message", "Your ride is over");
        assertEquals("Your ride over,Please process the payment", title(ended));
        assertEquals(FinalPayment.class.getName(), opens(ended));
        assertEquals("finish", prefs.getString("mainbookkey", ""));
        Intent[] next = new Intent[1];
        StandIn.idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(FinalPayment.class.getName(), next[0].getComponent().getClassName());
        ride.destroy();
    }

    @Test
    public void eachPushsNotificationIsPostedOnAChannel() {
        booking("9101");
        prefs.edit().putString("customerkey", "C9101").commit();
        Notification accepted = push("title", "accept", "message", "9101");
        assertOnAChannel(accepted);
        ActivityController<RideBooking> ride = Robolectric.buildActivity(RideBooking.class, tap(accepted)).setup();
        assertOnAChannel(push("title", "Cab Booking", "message", "Your ride is over"));
        ride.destroy();
        assertOnAChannel(push("title", "Offer", "message", "Rs 50 off"));
        assertOnAChannel(push("title", "Tip 1", "message", "Share your ride"));
        // A title of a booking id and an action joined by a comma is another kind of push, also
        // posted on a channel.
        assertOnAChannel(push("title", "9104,dcancel", "message", "Driver cancelled"));
    }

    @Test
    public void aMessagedPushsTapShowsItsOwnMessage() {
        prefs.edit().putString("customerkey", "C9101").commit();
        // A first push comes before the second so that the check can show the second tap carries
        // its own message rather than the earlier one's.
        push("title", "Tip 1", "message", "Share your ride");
        Notification news = push("title", "Messaged", "message", "Ride Hub news", "picture", "no");
        Activity click = Robolectric.buildActivity(CabNotification_click.class, tap(news)).setup().get();
        assertEquals("Ride Hub news", ((TextView) click.findViewById(R.id.msg)).getText().toString());
    }

    @Test
    public void theStartedPushShowsItsMessageOnARentalsRideScreen() {
        booking("9101");
        // A rental ride: the destination view starts empty even though an address is stored, and
        // the "Started" push puts its message on the open ride screen.
        prefs.edit().putString("customerkey", "C9101").putString(ShareData.BOOKINGID, "9101").putString("rental", "yes")
                .putString(ShareData.DES_ADDRESS_ONE, "Athwa Gate").commit();
        ActivityController<RideBooking> ride = Robolectric.buildActivity(RideBooking.class).setup();
        assertEquals("", ((TextView) ride.get().findViewById(R.id.destination)).getText().toString());
        push("title", "Started", "message", "Your ride has started");
        TextView message = ride.get().findViewById(R.id.ride_message);
        StandIn.idleUntil(() -> message.getText().toString().equals("Your ride has started"));
        ride.destroy();
    }

    @Test
    public void anOfferPushOpensTheOffers() {
        prefs.edit().putString("customerkey", "C9102").commit();
        Notification offer = push("title", "Offer", "message", "Rs 50 off");
        // An offer push sets badgeskey1 to "1", and the Offers screen clears it once its list has
        // loaded.
        assertEquals("1", prefs.getString("badgeskey1", ""));
        assertEquals(Offers.class.getName(), opens(offer));
        Offers offers = Robolectric.buildActivity(Offers.class, tap(offer)).setup().get();
        RecyclerView list = offers.findViewById(R.id.recyclerView_offer);
        StandIn.idleUntil(() -> list.getChildCount() > 0);
        assertEquals("", prefs.getString("badgeskey1", ""));
    }

    @Test
    public void aBookingPushShowsTheBookingAndDeletesItsRow() {
        booking("9102");
        // A server user with cid C9101 and the login email stored in the preferences is set up
        // before the push.
        SignIn.User user = new SignIn.User();
        user.cid = "C9101";
        user.email_id = "rider@example.com";
        server.signIn.users.put("9000091010", user);
        prefs.edit().putString("loginemailkey", "rider@example.com").commit();
        // A push titled with a bare booking id sets badgeskey to "1" and opens NotificationClick.
        Notification booked = push("title", "9102", "message", "Your cab is booked");
        assertEquals("1", prefs.getString("badgeskey", ""));
        assertEquals(NotificationClick.class.getName(), opens(booked));
        // The tap is opened only after the service's work has put three entries into
        // ShareData.notification_image_list.
        StandIn.idleUntil(() -> ShareData.notification_image_list.size() == 3);

        Activity click = Robolectric.buildActivity(NotificationClick.class, tap(booked)).setup().get();
        assertEquals("Booking Id: 9102", ((TextView) click.findViewById(R.id.book_id)).getText().toString());
        assertEquals("Ring Road", ((TextView) click.findViewById(R.id.pickup)).getText().toString());
        assertEquals("(Swift)", ((TextView) click.findViewById(R.id.model)).getText().toString());
        // Opening the booking screen clears the badge and marks the stored notification row as
        // read.
        assertEquals("", prefs.getString("badgeskey", ""));
        DBHandler db = new DBHandler(app).openToRead();
        Cursor row = db.fetch_notification_details_from_NOTIFICATION_TABLE();
        assertTrue(row.moveToFirst());
        // getColumnIndex returns -1 for an unknown name, so the literal column name must match the
        // table.
        assertEquals("true", row.getString(row.getColumnIndex("_notification_count")));
        row.close();

        // Deleting removes the row and opens AllNotification.
        click.findViewById(R.id.delete).performClick();
        assertEquals(AllNotification.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, db.fetch_notification_details_from_NOTIFICATION_TABLE().getCount());
        db.close();
    }

    @Test
    public void aBookingsNotificationAfterAnotherOneOpensItsOwnBooking() {
        prefs.edit().putString("customerkey", "C9101").commit();
        // The tap intent's "id" extra holds the push title, so the later booking push must carry
        // "9102" and not "Tip 1".
        assertEquals("Tip 1", tap(push("title", "Tip 1", "message", "Share your ride")).getStringExtra("id"));
        booking("9102");
        assertEquals("9102", tap(push("title", "9102", "message", "Your cab is booked")).getStringExtra("id"));
    }

    @Test
    public void eachOtherPushOpensItsScreen() {
        prefs.edit().putString("loginemailkey", "rider@example.com").putString("customerkey", "C9103").commit();
        assertEquals(CoopWallet.class.getName(), opens(push("title", "Invite", "message", "Your friend joined")));

        Notification plain = push("title", "Messaged", "message", "Ride Hub news", "picture", "no");
        assertEquals(CabNotification_click.class.getName(), opens(plain));
        assertEquals("firebase", tap(plain).getStringExtra("action"));
        // A picture URL gives the notification the custom notificationimage layout; "no" gives a
        // plain one that opens CabNotification_click with action "firebase".
        Notification picture = push("title", "Messaged", "message", "Ride Hub news", "picture", server.url() + "news.png");
        assertEquals(R.layout.notificationimage, picture.contentView.getLayoutId());

        assertEquals(Main_activity_wheels_cooplite.class.getName(), opens(push("title", "9104,dcancel", "message", "Driver cancelled")));
        assertTrue(broadcast("dcancel"));
        // When the stored booking id matches the cancelled one, the "cancel" push starts
        // CheckTheRide at once instead of only posting a notification.
        prefs.edit().putString(ShareData.BOOKINGID, "9104").commit();
        push("title", "9104,cancel", "message", "Driver cancelled");
        assertEquals(CheckTheRide.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Both pushes open login on tap; Deactivate also clears loginemailkey, and a login start
        // follows.
        assertEquals(Login_coop_lite.class.getName(), opens(push("title", "Activate", "message", "")));
        assertEquals(Login_coop_lite.class.getName(), opens(push("title", "Deactivate", "message", "")));
        assertEquals(Login_coop_lite.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", prefs.getString("loginemailkey", ""));

        // A new token is stored under device_id.
        service.onNewToken("token-9103");
        assertEquals("token-9103", prefs.getString("device_id", ""));
    }
}
