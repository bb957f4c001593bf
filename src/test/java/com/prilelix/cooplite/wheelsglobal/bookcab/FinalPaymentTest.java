/*
 * Runs the end-of-ride payment screen under Robolectric against the server object StandIn.server()
 * returns, covering fares, wallet splits, top-ups, card, cash and a missing fare. The helper pay
 * records a booking on the server that is ended with the given km and minutes, writes the
 * preferences the ride leaves, builds the screen and waits until both the total and the wallet
 * option show amounts. The fields cid and id remember the current customer and booking for
 * tearDown, which removes them from the server, clears the preferences and resets RideBooking's
 * static instance. Tests that skip pay still set cid, because tearDown calls cid.equals.
 */
package com.prilelix.cooplite.wheelsglobal.bookcab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.prilelix.cooplite.wheelsglobal.AddMoneyToCoopWallet;
import com.prilelix.cooplite.wheelsglobal.R;
import com.prilelix.cooplite.wheelsglobal.StandIn;
import com.prilelix.cooplite.wheelsglobal.sharedata.ShareData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.Bookings;
import standin.server.StandInServer;
import standin.server.Wallets;

@RunWith(RobolectricTestRunner.class)
public class FinalPaymentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("maishawheelsandwings", Context.MODE_PRIVATE);
    private final StandInServer server = StandIn.server();
    private String cid, id;

    @After
    public void tearDown() {
        server.bookings.bookings.remove(id);
        server.wallets.entries.remove(cid);
        server.wallets.payments.removeIf(p -> cid.equals(p.get("cid")));
        prefs.edit().clear().commit();
        // RideBooking.instance is static and so outlives each test; setting it to null starts the
        // next test without a ride screen.
        RideBooking.instance = null;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private String next() {
        Intent[] started = new Intent[1];
        // Screen changes happen after background work, so this idles until a start is recorded and
        // returns its class name; a second call waits for the following start.
        StandIn.idleUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0].getComponent().getClassName();
    }

    /** A booking its driver ended after km and minutes, the prefs the ride and its end left, then the payment screen with its fare. */
    private FinalPayment pay(String user, String booking, String kind, String cab, double km, int minutes, Bookings.Booking ride) {
        cid = user;
        id = booking;
        // A null ride gets a plain booking of the given kind and cab, while a ride passed in keeps
        // its coupon, package or round-trip settings.
        ride = ride != null ? ride : new Bookings.Booking(booking, user, kind, cab);
        ride.pickAddress = "Ring Road";
        ride.dropAddress = "Athwa Gate";
        server.bookings.bookings.put(booking, ride);
        // Ending the booking on the server is what gives it a fare;
        // theWalletWaitsForAFareTheServerDoesNotHaveYet leaves this step out to test the screen
        // without one.
        server.bookings.end(booking, km, minutes);
        prefs.edit().putString("customerkey", user).putString(ShareData.BOOKINGID, booking).putString("mainhomebookingkey", "finish")
                .putString("rental", kind.equals("rental") ? "yes" : "").putString("outstation", kind.equals("outstation") ? "yes" : "").commit();
        FinalPayment pay = Robolectric.buildActivity(FinalPayment.class).setup().get();
        // The fare arrives asynchronously, so the total must be non-empty and the wallet label
        // must carry a rupee sign before any test reads them.
        StandIn.idleUntil(() -> !text(pay, R.id.totaltxt).isEmpty() && text(pay, R.id.rdcoopwallet).contains("₹"));
        return pay;
    }

    @Test
    public void eachKindOfRideShowsItsFare() {
        Bookings.Booking city = new Bookings.Booking("B7001", "C7001", "city", "Eco");
        city.coupon = "CAB50";
        FinalPayment pay = pay("C7001", "B7001", "city", "Eco", 10, 20, city);
        // 50 base + 10 km at 10 + 20 min at 1, less the coupon's 50, and 5% GST
        assertEquals("₹ 126", text(pay, R.id.totaltxt));
        assertEquals("Athwa Gate", text(pay, R.id.edate));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.paymentsuccessdone).getVisibility());
        pay.findViewById(R.id.faredetail).performClick();
        Dialog fare = ShadowDialog.getLatestDialog();
        assertEquals("₹ 100", text(fare, R.id.kmfare));
        assertEquals("₹ 20", text(fare, R.id.minutefare));
        assertEquals("₹ 50", text(fare, R.id.coupon));
        assertEquals("(CAB50)", text(fare, R.id.coupon_code));
        // tearDown runs by hand here because the next pay call overwrites cid and id, and the run
        // after the test only clears the last ride.
        tearDown();

        Bookings.Booking rental = new Bookings.Booking("B7002", "C7002", "rental", "Eco");
        rental.pkg = "1";
        pay = pay("C7002", "B7002", "rental", "Eco", 14, 75, rental);
        // the 1 hr 10 km package 250, 4 km beyond it at 10, 15 min beyond it at 2, and 5% GST
        assertEquals("₹ 336", text(pay, R.id.totaltxt));
        assertEquals("Ring Road", text(pay, R.id.rental_pickup));
        pay.findViewById(R.id.faredetail).performClick();
        fare = ShadowDialog.getLatestDialog();
        assertEquals("₹ 336", text(fare, R.id.totalfare));
        assertEquals("₹ 250", text(fare, R.id.basicfare));
        assertEquals("₹ 30", text(fare, R.id.minutefare));
        tearDown();

        Bookings.Booking round = new Bookings.Booking("B7003", "C7003", "outstation", "Plus");
        round.round = true;
        round.distance = 60;
        round.coupon = "TRIP100";
        pay = pay("C7003", "B7003", "outstation", "Plus", 130, 600, round);
        // 120 km both ways and 10 beyond at 13, a day's driver 250, less 100, and 5% tax
        assertEquals("₹ 1932", text(pay, R.id.totaltxt));
        pay.findViewById(R.id.faredetail).performClick();
        fare = ShadowDialog.getLatestDialog();
        // km_fare is all 130 km at 13, the figure the total's comment splits into 120 and 10.
        assertEquals("₹ 1690", text(fare, R.id.km_fare));
        assertEquals("Remaining Fare(10 Km ) ", text(fare, R.id.remaining_fare_text));
        // The 600 minutes appear as 10 hr 0 min.
        assertEquals("10 hr 0 min Round trip of 130 Km", text(fare, R.id.trip_package));
    }

    @Test
    public void walletsThatCoverTheFarePayItAndTheRatingFollows() {
        server.wallets.add("C7004", Wallets.WALLET, "150", "Credit", "T1", "Added");
        server.wallets.add("C7004", Wallets.REFERRAL, "50", "Credit", "T2", "Referral");
        // 8 km and 12 minutes give 50 + 80 + 12 = 142, which with 5% GST is 149.1, shown as ₹ 149;
        // the next tests reuse this ride and fare.
        FinalPayment pay = pay("C7004", "B7004", "city", "Eco", 8, 12, null);
        assertEquals("₹ 149", text(pay, R.id.totaltxt));
        pay.findViewById(R.id.rdcoopwallet).performClick();
        pay.coop_walletclick.findViewById(R.id.coop_wallet_linear).performClick();
        pay.coop_walletclick.findViewById(R.id.cash_referral_linear).performClick();
        // Both wallets together hold 200, at least the 149 fare, so nothing is left to pay and
        // submitting goes straight to the rating screen.
        assertEquals("₹ 0", ((TextView) pay.coop_walletclick.findViewById(R.id.remaining_amount)).getText().toString());
        pay.coop_walletclick.findViewById(R.id.submit_wallet).performClick();
        assertEquals(Feedback.class.getName(), next());
        // the referral money first, the rest from the wallet
        assertEquals("51", server.wallets.balance(cid, Wallets.WALLET));
        assertEquals("0", server.wallets.balance(cid, Wallets.REFERRAL));
    }

    @Test
    public void aShortBalanceOpensTheTopUpForWhatIsLeft() {
        server.wallets.add("C7005", Wallets.SCHEME, "40", "Credit", "T1", "Scheme");
        FinalPayment pay = pay("C7005", "B7005", "city", "Eco", 8, 12, null);
        pay.findViewById(R.id.rdcoopwallet).performClick();
        pay.coop_walletclick.findViewById(R.id.scheme_linear).performClick();
        pay.coop_walletclick.findViewById(R.id.submit_wallet).performClick();
        assertEquals(AddMoneyToCoopWallet.class.getName(), next());
        // The scheme's 40 against the 149 fare leaves 149 - 40 = 109 to top up; the chosen sources
        // go into preferences, and the scheme balance is still 40, so nothing is taken before the
        // top-up.
        assertEquals("109", prefs.getString("remaining_balance", ""));
        assertEquals("40", prefs.getString("coop_scheme", ""));
        assertEquals("no", prefs.getString("coop_referral", ""));
        assertEquals("40", server.wallets.balance(cid, Wallets.SCHEME));
    }

    @Test
    public void aCardPaymentGoesOnToTheTopUpByCardForTheRide() {
        FinalPayment pay = pay("C7009", "B7009", "city", "Eco", 8, 12, null);
        pay.findViewById(R.id.rdcard).performClick();
        pay.findViewById(R.id.cntinue).performClick();
        pay.coop_walletclick.findViewById(R.id.submit_wallet).performClick();
        assertEquals(AddMoneyToCoopWallet.class.getName(), next());
        // With no wallet chosen, the whole 149 fare goes to the top-up.
        assertEquals("149", prefs.getString("remaining_balance", ""));
        // the card's result pays this booking (Transacsuccessfulcab)
        assertEquals("finalpayment", prefs.getString("wallet_navigate", ""));
        assertEquals("B7009", prefs.getString(ShareData.BOOKINGID, ""));
    }

    @Test
    public void theWalletWaitsForAFareTheServerDoesNotHaveYet() {
        cid = "C7010";
        id = "B7010";
        server.bookings.bookings.put(id, new Bookings.Booking(id, cid, "city", "Eco"));
        prefs.edit().putString("customerkey", cid).putString(ShareData.BOOKINGID, id).putString("mainhomebookingkey", "finish").commit();
        FinalPayment pay = Robolectric.buildActivity(FinalPayment.class).setup().get();
        Dialog loading = ShadowDialog.getLatestDialog();
        // Without an ended booking the fare never arrives and pay's wait would not finish, so this
        // waits only for the loading dialog to close.
        StandIn.idleUntil(() -> !loading.isShowing());
        pay.findViewById(R.id.rdcoopwallet).performClick();
        pay.findViewById(R.id.cntinue).performClick();
        // With no fare, continuing does not show the wallet dialog and the total stays empty.
        assertFalse(pay.coop_walletclick.isShowing());
        assertEquals("", text(pay, R.id.totaltxt));
    }

    @Test
    public void paytmAfterACityRideEndsUnpaidWithTheBalanceAsItWas() {
        server.wallets.add("C7008", Wallets.WALLET, "500", "Credit", "T1", "Added");
        FinalPayment pay = pay("C7008", "B7008", "city", "Eco", 8, 12, null);
        pay.findViewById(R.id.rdpaytm).performClick();
        pay.findViewById(R.id.cntinue).performClick();
        // The wait ends when the latest dialog has a btncontinue button, the outcome the test name
        // calls unpaid; the wallet's 500 is then checked as unchanged.
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btncontinue) != null);
        assertEquals("500", server.wallets.balance(cid, Wallets.WALLET));
    }

    @Test
    public void aCashPaymentTheDriverTookEndsInTheRating() {
        FinalPayment pay = pay("C7006", "B7006", "city", "Auto", 2, 6, null);
        // No payment option is clicked before continue, and the toast shows the screen took the
        // cash path and now waits for the driver.
        pay.findViewById(R.id.cntinue).performClick();
        assertEquals("You have selected cash mode wait for Driver Acceptance", ShadowToast.getTextOfLatestToast());
        // A broadcast with the action "provider" is what moves the waiting screen on to the rating
        // screen and the cash toast.
        app.sendBroadcast(new Intent("provider"));
        assertEquals(Feedback.class.getName(), next());
        assertEquals("Payment Done Through cash", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theEndOfTheRideOpensThePaymentFromTheRideScreen() {
        cid = "C7007";
        // cid is set only so that tearDown's cid.equals has a value; the "provid" broadcast then
        // reaches the live ride screen, which starts the payment screen.
        Robolectric.buildActivity(RideBooking.class).setup();
        app.sendBroadcast(new Intent("provid"));
        assertEquals(FinalPayment.class.getName(), next());
    }
}
