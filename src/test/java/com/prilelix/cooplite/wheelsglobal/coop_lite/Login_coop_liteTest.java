/*
 * Robolectric tests that drive the login activity through number entry, the OTP dialog, the
 * registration form and the consent dialog, against the server object returned by
 * StandIn.server(). Helpers build the activity and press its button, wait with StandIn.idleUntil
 * until a dialog holding a given view is showing, and type an OTP one digit per box. Each test is
 * a run of such UI steps followed by checks on the server's maps, the latest toast, the app's
 * SharedPreferences and the next started activity. Every mobile number a test touches is recorded
 * so tearDown can make the server forget it, and entries a test adds do not reach later tests.
 */
package com.prilelix.cooplite.wheelsglobal.coop_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.prilelix.cooplite.wheelsglobal.Main_activity_wheels_cooplite;
import com.prilelix.cooplite.wheelsglobal.R;
import com.prilelix.cooplite.wheelsglobal.StandIn;
import com.prilelix.cooplite.wheelsglobal.scanner.CaptureActivityAnyOrientation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.server.SignIn;

@RunWith(RobolectricTestRunner.class)
public class Login_coop_liteTest {

    /**
     * Index i is the box for digit i of the four-digit code; type() and the SMS-fill test both
     * depend on this order.
     */
    private static final int[] BOXES = {R.id.otp_1, R.id.otp_2, R.id.otp_3, R.id.otp_4};

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Must be the same preference file the app writes, since the sign-in tests read
     * mobile_number_key, first_name_key and invite_code from it.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("maishawheelsandwings", Context.MODE_PRIVATE);
    private final SignIn server = StandIn.server().signIn;
    /**
     * Filled by knownUser and enterNumber and never deduplicated, so a number used twice in one
     * test is forgotten twice in tearDown.
     */
    private final List<String> numbers = new ArrayList<>();

    @Before
    public void setUp() {
        // Granted before any activity is built, so the login screen starts with these permissions
        // already held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_CONTACTS);
    }

    @After
    public void tearDown() {
        numbers.forEach(server::forget);
    }

    /**
     * Puts a ready-made user straight into the server's users map under its mobile, skipping the
     * registration screens; consent "no" makes the app ask for consent after the OTP. The mobile
     * must be at least six characters long or substring throws.
     */
    private SignIn.User knownUser(String mobile, String consent) {
        numbers.add(mobile);
        SignIn.User user = new SignIn.User();
        // The cid and the invite code are the same string, "5" plus the characters from index 6:
        // "9000000031" gives "0031" and so "50031".
        user.cid = user.invite_code = "5" + mobile.substring(6);
        user.mobile = mobile;
        user.f_name = "Asha";
        user.l_name = "Rao";
        user.city = "Delhi";
        user.consent = consent;
        server.users.put(mobile, user);
        return user;
    }

    /**
     * Builds a fresh activity through its full lifecycle, types the number and presses the button,
     * but does not wait. Callers idle for the OTP dialog or read the toast themselves. The number
     * is recorded even when the app rejects it.
     */
    private Login_coop_lite enterNumber(String mobile) {
        numbers.add(mobile);
        Login_coop_lite login = Robolectric.buildActivity(Login_coop_lite.class).setup().get();
        ((EditText) login.findViewById(R.id.mobile)).setText(mobile);
        login.findViewById(R.id.fab).performClick();
        return login;
    }

    /** The number entered and its OTP typed into the four boxes. */
    private Login_coop_lite signIn(String mobile) {
        Login_coop_lite login = enterNumber(mobile);
        // Once the OTP dialog shows, server.otps holds the code the app asked for.
        StandIn.idleUntil(() -> dialog(R.id.otp_1) != null);
        type(server.otps.get(mobile));
        return login;
    }

    /** The latest shown dialog that holds this view (Play services shows one of its own here). */
    private static Dialog dialog(int viewId) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Scans from the newest dialog, so a later dialog with the same view wins over an older
        // one still in the shown list. isShowing skips dialogs already dismissed.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(viewId) != null) {
                return shown.get(i);
            }
        }
        // Null when no showing dialog has the view, which is what the idle conditions and
        // assertNull checks test for.
        return null;
    }

    /**
     * Needs a code of at least four characters. Nothing is pressed after the fourth box is filled,
     * so the tests expect that last setText alone to start verification.
     */
    private static void type(String otp) {
        for (int i = 0; i < 4; i++) {
            ((EditText) dialog(R.id.otp_1).findViewById(BOXES[i])).setText(otp.substring(i, i + 1));
        }
    }

    /**
     * The registration form is found by its city field. The names and city are filled but nothing
     * is submitted, and an empty city is accepted so validation can be tested.
     */
    private static Dialog fillRegistration(String city) {
        StandIn.idleUntil(() -> dialog(R.id.searchAutoComplete) != null);
        Dialog form = dialog(R.id.searchAutoComplete);
        ((EditText) form.findViewById(R.id.first_name)).setText("Ravi");
        ((EditText) form.findViewById(R.id.last_name)).setText("Kumar");
        ((EditText) form.findViewById(R.id.searchAutoComplete)).setText(city);
        return form;
    }

    /**
     * Throws if the view is missing or is not a TextView, so the failure shows up at the bad id.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so the lambda keeps the intent it got
     * in a one-element array; calling it again after the wait would give the next intent or null.
     */
    private String nextStarted() {
        Intent[] started = new Intent[1];
        StandIn.idleUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0].getComponent().getClassName();
    }

    @Test
    public void numberGetsAnOtpBySmsAndTheOtpDialogWithItsResendTimer() {
        enterNumber("9000000011");
        StandIn.idleUntil(() -> dialog(R.id.otp_1) != null);
        Dialog otp = dialog(R.id.otp_1);
        // The dialog repeats the entered number, and the text message carries the code between a
        // colon and a space.
        assertEquals("9000000011", text(otp, R.id.moving));
        assertTrue(server.sms.get("9000000011").contains(":" + server.otps.get("9000000011") + " "));
        assertFalse(otp.findViewById(R.id.resend_otp).isClickable());

        // Moving the main looper 17 seconds ahead lets the resend countdown reach "00:00", and
        // only then is the resend view clickable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(17));
        assertEquals("00:00", text(otp, R.id.resend_otp_timer));
        assertTrue(otp.findViewById(R.id.resend_otp).isClickable());
        // Removing the first code means containsKey after the click can only pass if the resend
        // stored a new one.
        server.otps.remove("9000000011");
        otp.findViewById(R.id.resend_otp).performClick();
        // The resend view turns unclickable again once the countdown restarts, and that change is
        // what the wait watches for.
        StandIn.idleUntil(() -> !otp.findViewById(R.id.resend_otp).isClickable());
        assertTrue(server.otps.containsKey("9000000011"));
    }

    @Test
    public void shortOrBlockedNumberGetsNoOtp() {
        // A five-digit number is refused with a toast at once, with no idling needed.
        enterNumber("98765");
        assertEquals("Enter correct Mobile Number", ShadowToast.getTextOfLatestToast());

        // A blocked number shows reactivate_text on the login screen instead of the OTP dialog,
        // and the server stores no code for it.
        server.blocked.add("9000000021");
        Login_coop_lite login = enterNumber("9000000021");
        StandIn.idleUntil(() -> login.findViewById(R.id.reactivate_text).getVisibility() == View.VISIBLE);
        assertNull(dialog(R.id.otp_1));
        assertNull(server.otps.get("9000000021"));
    }

    @Test
    public void knownUserWithTheRightOtpGoesHomeAfterAWrongOne() {
        SignIn.User user = knownUser("9000000031", "yes");
        enterNumber("9000000031");
        StandIn.idleUntil(() -> dialog(R.id.otp_1) != null);
        String otp = server.otps.get("9000000031");
        // Adding one modulo 10000 and padding to four digits always gives a code different from
        // the real one: "0042" becomes "0043" and "9999" becomes "0000".
        type(String.format("%04d", (Integer.parseInt(otp) + 1) % 10000));
        StandIn.idleUntil(() -> "Enter Wrong OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app).getNextStartedActivity());

        // The wrong digits are cleared first so that the retyped code fills empty boxes.
        for (int box : BOXES) {
            ((EditText) dialog(R.id.otp_1).findViewById(box)).setText("");
        }
        type(otp);
        assertEquals(Main_activity_wheels_cooplite.class.getName(), nextStarted());
        // A successful sign-in stores the number, the first name and the user's cid as
        // invite_code.
        assertEquals("9000000031", prefs.getString("mobile_number_key", ""));
        assertEquals("Asha", prefs.getString("first_name_key", ""));
        assertEquals(user.cid, prefs.getString("invite_code", ""));
    }

    @Test
    public void newUserRegistersWithCityAndReferralCodeConsentsAndSignsInAgain() {
        // The referrer exists only so its cid is a valid referral code; the new number has no
        // user, so the OTP leads to the registration form.
        SignIn.User referrer = knownUser("9000000041", "yes");
        signIn("9000000042");
        Dialog form = fillRegistration("Noida");
        ((EditText) form.findViewById(R.id.referred_uid)).setText(referrer.cid);
        // Apply checks the code with the server before submitting and answers with a toast.
        form.findViewById(R.id.apply).performClick();
        StandIn.idleUntil(() -> "Referral code applied".equals(ShadowToast.getTextOfLatestToast()));
        // The first press after applying only shows referral_linear_text, and the second press
        // registers the user and opens the consent dialog.
        form.findViewById(R.id.fab).performClick();
        StandIn.idleUntil(() -> form.findViewById(R.id.referral_linear_text).getVisibility() == View.VISIBLE);
        form.findViewById(R.id.fab).performClick();
        StandIn.idleUntil(() -> dialog(R.id.agree) != null);

        SignIn.User user = server.users.get("9000000042");
        assertEquals("Ravi", user.f_name);
        assertEquals("Noida", user.city);
        assertEquals(referrer.cid, user.referred_uid);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Registration posts exactly one notification.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());

        // Agreeing sets the server's consent to "yes", opens home and stores the new cid as
        // invite_code.
        dialog(R.id.agree).findViewById(R.id.agree).performClick();
        assertEquals(Main_activity_wheels_cooplite.class.getName(), nextStarted());
        assertEquals("yes", user.consent);
        assertEquals(user.cid, prefs.getString("invite_code", ""));

        // A second sign-in with the same number goes straight home, with no form and no consent
        // dialog.
        signIn("9000000042");
        assertEquals(Main_activity_wheels_cooplite.class.getName(), nextStarted());
    }

    @Test
    public void emptyCityIsAskedForAndTheFormStillWorksAfterItAndAfterAFailure() {
        signIn("9000000051");
        Dialog form = fillRegistration("");
        form.findViewById(R.id.fab).performClick();
        // The empty city is refused by a toast without waiting, and no user reaches the server.
        assertEquals("Please enter city", ShadowToast.getTextOfLatestToast());
        assertNull(server.users.get("9000000051"));

        ((EditText) form.findViewById(R.id.searchAutoComplete)).setText("Surat");
        knownUser("9000000051", "yes"); // taken meanwhile: the server answers Failure
        form.findViewById(R.id.fab).performClick();
        // The toast text has a leading and a trailing space, and the equals check needs them.
        StandIn.idleUntil(() -> " Something went wrong ".equals(ShadowToast.getTextOfLatestToast()));

        // With the clash gone, the same form submits successfully, so a failure leaves the form
        // usable.
        server.users.remove("9000000051");
        form.findViewById(R.id.fab).performClick();
        StandIn.idleUntil(() -> dialog(R.id.agree) != null);
        assertEquals("Surat", server.users.get("9000000051").city);
    }

    @Test
    public void badReferralCodeIsRefused() {
        signIn("9000000061");
        Dialog form = fillRegistration("Noida");
        EditText code = form.findViewById(R.id.referred_uid);
        code.setText("99999");
        form.findViewById(R.id.apply).performClick();
        StandIn.idleUntil(() -> "Referral code not exist".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code is also cleared from the field.
        assertEquals("", code.getText().toString());

        // Submitting with a new code that was never applied shows error_text instead of
        // registering.
        code.setText("99998");
        form.findViewById(R.id.fab).performClick();
        StandIn.idleUntil(() -> form.findViewById(R.id.error_text).getVisibility() == View.VISIBLE);
        assertNull(server.users.get("9000000061"));
    }

    @Test
    public void consentIsAskedOfAKnownUserWithoutIt() {
        SignIn.User user = knownUser("9000000071", "no");
        signIn("9000000071");
        StandIn.idleUntil(() -> dialog(R.id.agree) != null);
        // A known user without consent is held on the consent dialog, and nothing is started until
        // agree is pressed.
        assertNull(shadowOf(app).getNextStartedActivity());
        dialog(R.id.agree).findViewById(R.id.agree).performClick();
        assertEquals(Main_activity_wheels_cooplite.class.getName(), nextStarted());
        assertEquals("yes", user.consent);
    }

    @Test
    public void scannedInviteLinkPutsTheReferralCodeInTheForm() {
        SignIn.User referrer = knownUser("9000000081", "yes");
        Login_coop_lite login = signIn("9000000082");
        // The QR button on the registration form starts the scanner for a result.
        fillRegistration("").findViewById(R.id.qr_code_scanner).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(CaptureActivityAnyOrientation.class.getName(), scan.intent.getComponent().getClassName());

        // The referrer's cid is the final path segment of the link nested inside the scanned one.
        String link = "https://sharelink.example/?link=http://rides.example/invite/" + referrer.cid;
        shadowOf(login).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", link).putExtra("SCAN_RESULT_FORMAT", "QR_CODE"));
        // The scan result makes the app start a view intent carrying the scanned link unchanged,
        // and the manifest resolves that intent back to Login_coop_lite.
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(link, view.getDataString());
        assertEquals(Login_coop_lite.class.getName(), app.getPackageManager().resolveActivity(view, 0).activityInfo.name);

        // A login screen built from that intent reopens the form with the referral code filled in,
        // and the first name typed in the earlier form is still there.
        Robolectric.buildActivity(Login_coop_lite.class, view).setup();
        StandIn.idleUntil(() -> dialog(R.id.searchAutoComplete) != null
                && referrer.cid.equals(text(dialog(R.id.searchAutoComplete), R.id.referred_uid)));
        Dialog form = dialog(R.id.searchAutoComplete);
        assertEquals("Ravi", text(form, R.id.first_name));
        ((EditText) form.findViewById(R.id.searchAutoComplete)).setText("Noida");
        form.findViewById(R.id.fab).performClick();
        StandIn.idleUntil(() -> dialog(R.id.agree) != null);
        assertEquals(referrer.cid, server.users.get("9000000082").referred_uid);
    }

    @Test
    public void otpReadFromTheSmsFillsTheBoxesAndSignsIn() {
        knownUser("9000000091", "yes");
        enterNumber("9000000091");
        StandIn.idleUntil(() -> dialog(R.id.otp_1) != null);
        Dialog otp = dialog(R.id.otp_1);
        String code = server.otps.get("9000000091");

        // Delivers the broadcast the SMS retriever would send, with a success status and the exact
        // text the server sent; no box is typed by the test.
        app.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, server.sms.get("9000000091")));
        // Reading the code from the message both signs in and leaves each box holding its own
        // digit.
        assertEquals(Main_activity_wheels_cooplite.class.getName(), nextStarted());
        for (int i = 0; i < 4; i++) {
            assertEquals(code.substring(i, i + 1), text(otp, BOXES[i]));
        }
    }
}
