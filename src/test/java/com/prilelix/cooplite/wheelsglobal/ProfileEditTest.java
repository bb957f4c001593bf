/*
 * Exercises the profile edit screen against the server's signIn, rides and profiles stores. Each
 * test puts a SignIn.User into the server and the same customer into the app's preferences, and
 * its assertions read that user object back to see what the screen saved. setUp builds ProfileEdit
 * and waits until its country list has four entries and its code is "91". tearDown removes the
 * user, any verified number and the profile data, then clears preferences, because
 * StandIn.server() returns one server for the whole run. The helpers type into the screen or a
 * dialog, wait for a toast, or wait for and pop the next started activity.
 */
package com.prilelix.cooplite.wheelsglobal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.prilelix.cooplite.wheelsglobal.sharedata.ShareData;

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

import java.io.InputStream;
import java.net.URL;

import standin.server.SignIn;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("maishawheelsandwings", Context.MODE_PRIVATE);
    private final StandInServer server = StandIn.server();
    private SignIn.User user;
    private ProfileEdit edit;

    /** A signed-in user with no profile yet, on the edit screen once its country lists have come. */
    @Before
    public void setUp() {
        user = new SignIn.User();
        // The cid is the customer key in preferences and also the key for the server's photo,
        // profile and verified-number records.
        user.cid = "23101";
        user.mobile = "9000023101";
        user.country_code = "91";
        user.f_name = "Asha";
        user.l_name = "Rao";
        // Users are keyed by mobile number. The number-change test checks that the old key is gone
        // afterwards.
        server.signIn.users.put(user.mobile, user);
        prefs.edit().putString("customerkey", user.cid).putString("first_name_key", "Asha").putString("last_name_key", "Rao")
                .putString("mobile_number_key", user.mobile).putString("mobile_number_code", "91").putString("profile", user.image).commit();
        edit = Robolectric.buildActivity(ProfileEdit.class).setup().get();
        // Both values arrive asynchronously. The tests that fill the address rely on the four
        // countries and the "91" code being in place.
        StandIn.idleUntil(() -> edit.countrylist.size() == 4 && "91".equals(edit.code));
    }

    @After
    public void tearDown() {
        server.signIn.forget(user.mobile);
        server.rides.verifiedNumbers.remove(user.cid);
        server.profiles.forget(user.cid);
        prefs.edit().clear().commit();
    }

    private void type(int id, String text) {
        ((EditText) edit.findViewById(id)).setText(text);
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    private void toast(String text) {
        StandIn.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private Intent next() {
        Intent[] started = new Intent[1];
        // The assignment inside the condition keeps the popped intent. Because
        // getNextStartedActivity removes it, a second call would return the following intent or
        // null.
        StandIn.idleUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void namesAddressAndANewEmailAreSavedAndTheEmailIsVerifiedAfterItsLink() throws Exception {
        type(R.id.ed_first_name, "Asha Devi");
        type(R.id.ed_last_name, "Rao K");
        type(R.id.ed_mail, "asha@example.com");
        edit.findViewById(R.id.rdbtnfemale).performClick();
        shadowOf(edit).setCurrentFocus(edit.findViewById(R.id.ed_first_name)); // the field last typed in
        edit.findViewById(R.id.ed_dob).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from zero, so (1990, 4, 15) is shown as "15-05-1990".
        date.updateDate(1990, 4, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.idleUntil(() -> ((TextView) edit.findViewById(R.id.ed)).getText().toString().equals("15-05-1990"));

        edit.findViewById(R.id.ed_address).performClick();
        Dialog address = ShadowDialog.getLatestDialog();
        type(address, R.id.flatno, "12 Lake View");
        type(address, R.id.streetname, "MG Road");
        type(address, R.id.landmark, "Pune");
        type(address, R.id.cityname, "Maharashtra");
        type(address, R.id.pincode, "411001");
        ((Spinner) address.findViewById(R.id.spincountrylist)).setSelection(0);
        StandIn.idleUntil(() -> "India".equals(edit.strcountry));
        address.findViewById(R.id.submint).performClick();
        // The shown address joins the flat, landmark, city field, country and pincode with spaces,
        // and the street name is not part of it.
        assertEquals("12 Lake View Pune Maharashtra India 411001", ((TextView) edit.findViewById(R.id.ed_add)).getText().toString());

        edit.findViewById(R.id.save).performClick();
        // Saving with a new email opens Emailverifyprofile. By then the server's user already
        // holds the saved fields. Whatever was typed as landmark is saved as the city, and the
        // city field is saved as the state.
        Intent verify = next();
        assertEquals(Emailverifyprofile.class.getName(), verify.getComponent().getClassName());
        assertEquals("Asha Devi", user.f_name);
        assertEquals("Rao K", user.l_name);
        assertEquals("Female", user.gender);
        assertEquals("15-05-1990", user.dob);
        assertEquals("12 Lake View/Pune/Maharashtra/India/411001", String.join("/", user.address, user.city, user.state, user.country, user.pincode));
        assertEquals("asha@example.com", user.email_id);
        assertEquals("No", user.email_verified);
        // the new email needs verifying: the verify screen opens once, the profile says so
        assertEquals("not Verify", prefs.getString("emailid_verify_key", ""));
        assertNull(shadowOf(app).getNextStartedActivity());

        // Built from the popped intent, so the screen shows the email that the edit screen passed
        // on.
        Emailverifyprofile screen = Robolectric.buildActivity(Emailverifyprofile.class, verify).setup().get();
        assertEquals("asha@example.com", ((TextView) screen.findViewById(R.id.verifytxt)).getText().toString());
        // Continue is refused until the link is opened. Resend sends the mail again.
        screen.findViewById(R.id.btncontinue).performClick();
        toast("Please verify your email");
        screen.findViewById(R.id.txtresend).performClick();
        toast("we've sent you verification mail,please verify");

        // the mail's link, opened
        try (InputStream page = new URL(server.profiles.links.get("asha@example.com")).openStream()) {
            // Fetching the link the server recorded for this email marks it verified. After that,
            // Continue succeeds and closes the screen.
            assertTrue(new String(page.readAllBytes()).endsWith("is verified"));
        }
        screen.findViewById(R.id.btncontinue).performClick();
        toast("Successfully updated your email id");
        assertTrue(screen.isFinishing());
        assertEquals("verify", prefs.getString("emailid_verify_key", ""));
        // The landmark value, Pune, is what ends up stored as the city.
        assertEquals("Pune", prefs.getString("city", ""));
    }

    @Test
    public void withNoPhotoAndNoCountryListTheScreenOpensAndTheAddressAsksForTheCountry() {
        // Setup has to succeed with no stored photo and with the country list failing to load.
        prefs.edit().remove("profile").commit();
        String countries = ShareData.COUNTRY_List;
        ShareData.COUNTRY_List = server.url() + "gone/countrylist.php"; // the server fails to send the list
        // Restored in finally because ShareData.COUNTRY_List is static, and a failed setup would
        // otherwise leave later tests pointed at the missing page.
        try {
            edit = Robolectric.buildActivity(ProfileEdit.class).setup().get();
        } finally {
            ShareData.COUNTRY_List = countries;
        }
        // Only the code is awaited, because the country list never fills.
        StandIn.idleUntil(() -> "91".equals(edit.code));

        edit.findViewById(R.id.ed_address).performClick();
        Dialog address = ShadowDialog.getLatestDialog();
        type(address, R.id.flatno, "12 Lake View");
        type(address, R.id.landmark, "Pune");
        type(address, R.id.cityname, "Maharashtra");
        type(address, R.id.pincode, "411001");
        // No country could be chosen, so submit shows a toast and leaves the dialog open.
        address.findViewById(R.id.submint).performClick();
        assertEquals("Enter country Name", ShadowToast.getTextOfLatestToast());
        assertTrue(address.isShowing());
    }

    @Test
    public void anEmptyNameIsRefused() {
        type(R.id.ed_first_name, "");
        type(R.id.ed_mail, "asha@example.com");
        edit.findViewById(R.id.save).performClick();
        assertEquals("Enter First Name", ShadowToast.getTextOfLatestToast());
        // A refused save reaches nothing on the server: the name stays "Asha" and the email stays
        // empty.
        assertEquals("Asha", user.f_name);
        assertEquals("", user.email_id);
    }

    @Test
    public void aPhotoIsUploadedAndANewNumberTakesOnlyItsOtp() {
        edit.findViewById(R.id.changephoto).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.textView_camera).performClick();
        // The camera option has to start ACTION_IMAGE_CAPTURE for a result. The test answers with
        // a 4×4 bitmap under the "data" extra.
        ShadowActivity.IntentForResult camera = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        shadowOf(edit).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        toast("Profile Photo updated");
        // The upload is stored under the customer id, and the profile preference then equals the
        // server user's image value.
        assertTrue(server.profiles.photos.get(user.cid).length > 0);
        assertEquals(user.image, prefs.getString("profile", ""));

        edit.findViewById(R.id.edmobileimae).performClick();
        type(R.id.ed_mobile_number, "9000023199");
        edit.findViewById(R.id.ed_mobile_verify).performClick();
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.otp) != null);
        Dialog otp = ShadowDialog.getLatestDialog();
        // A wrong OTP is refused, and the user keeps the old number.
        type(otp, R.id.otp, "0000");
        otp.findViewById(R.id.submint).performClick();
        toast("Please,enter correct OTP");
        assertEquals("9000023101", user.mobile);

        // The OTP that the server generated for the new number.
        type(otp, R.id.otp, server.rides.numberOtps.get("9000023199"));
        otp.findViewById(R.id.submint).performClick();
        StandIn.idleUntil(() -> !otp.isShowing());
        assertEquals("9000023199", prefs.getString("mobile_number_key", ""));
        assertEquals("9000023199", user.mobile);
        // The user is now stored only under the new number.
        assertFalse(server.signIn.users.containsKey("9000023101"));
    }
}
