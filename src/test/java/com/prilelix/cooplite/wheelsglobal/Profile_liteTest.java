/*
 * Checks the profile screen as it is reached from the home screen. The screen shows the names, the
 * number, the card name, the customer id, the badge count and the wallet balance, then the profile
 * steps, the auto-share switch and the links to the other screens. The first test puts a user and
 * two wallet entries into the shared server and the matching customer into preferences. tearDown
 * removes both and clears preferences. started() pops the next started activity and checks its
 * class, so each click must be followed by exactly one call, in the same order.
 */
package com.prilelix.cooplite.wheelsglobal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.prilelix.cooplite.wheelsglobal.sharedata.ShareData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.server.SignIn;
import standin.server.StandInServer;
import standin.server.Wallets;

@RunWith(RobolectricTestRunner.class)
public class Profile_liteTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("maishawheelsandwings", Context.MODE_PRIVATE);
    private final StandInServer server = StandIn.server();

    @After
    public void tearDown() {
        server.signIn.forget("9000022101");
        server.wallets.entries.remove("22101");
        prefs.edit().clear().commit();
    }

    private Intent started(Class<? extends Activity> screen) {
        // Pops the intent. If nothing was started, open is null and the next line throws a
        // NullPointerException.
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), open.getComponent().getClassName());
        return open;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void homeOpensTheProfileWithTheUserTheWalletBalanceTheStepsAndTheWaysOn() {
        SignIn.User user = new SignIn.User();
        user.cid = "22101";
        user.mobile = "9000022101";
        server.signIn.users.put(user.mobile, user);
        // A wallet credit of 150 and a referral credit of 25.5 are both counted, so the balance
        // line must read their sum, 175.5.
        server.wallets.add("22101", Wallets.WALLET, "150", "Credit", "o1", "recharge");
        server.wallets.add("22101", Wallets.REFERRAL, "25.5", "Credit", "o2", "referral");
        prefs.edit().putString("customerkey", "22101").putString("first_name_key", "Asha").putString("last_name_key", "Rao")
                .putString("mobile_number_key", "9000022101").putString("mobile_number_code", "91").putString("profile", user.image)
                .putString("badgeskey", "2").commit();
        // Granted before any screen is built. Both tests do the same.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Only the class of the started intent is checked. Profile_lite is then built without that
        // intent, so it reads everything from preferences and the server.
        Robolectric.buildActivity(Main_activity_wheels_cooplite.class).setup().get().findViewById(R.id.profile).performClick();
        started(Profile_lite.class);
        Profile_lite profile = Robolectric.buildActivity(Profile_lite.class).setup().get();
        assertEquals("Asha", text(profile, R.id.ed_first_name));
        assertEquals("Rao", text(profile, R.id.ed_last_name));
        // The mobile line joins the stored code and number as "+code-number".
        assertEquals("+91-9000022101", text(profile, R.id.ed_mobile));
        assertEquals("Asha Rao", text(profile, R.id.nameonwheelercard));
        assertEquals("22101", text(profile, R.id.wheelernumber));
        assertEquals("2", text(profile, R.id.badge));
        StandIn.idleUntil(() -> text(profile, R.id.balance).equals("175.5"));

        // step 1 is done by signing in; step 2 lists what is left to do
        assertEquals(profile.getResources().getColor(R.color.green), ((TextView) profile.findViewById(R.id.step_one_text)).getCurrentTextColor());
        // Tapping step two shows the popup, which lists the missing email verification and date of
        // birth first.
        profile.findViewById(R.id.step_two_complete_layout).performClick();
        assertEquals(View.VISIBLE, profile.findViewById(R.id.popup_message_show).getVisibility());
        assertTrue(text(profile, R.id.step_two_textView).startsWith(" Complete email verification \n Enter your D.O.B"));

        // Toggling the switch stores "yes" under ShareData.auto_share_flag.
        profile.findViewById(R.id.switchButton).performClick();
        assertEquals("yes", prefs.getString(ShareData.auto_share_flag, ""));

        profile.findViewById(R.id.coop_wallet_card).performClick();
        started(CoopWallet.class);
        // each page opens and shows
        profile.findViewById(R.id.aboutus).performClick();
        // Each info page is also built from its intent to check that it opens. The wallet,
        // notification and edit screens are only checked as started.
        Robolectric.buildActivity(AboutusActivity.class, started(AboutusActivity.class)).setup();
        profile.findViewById(R.id.privacypolicy).performClick();
        Robolectric.buildActivity(PrivacyPolicy.class, started(PrivacyPolicy.class)).setup();
        profile.findViewById(R.id.termandcondition).performClick();
        Robolectric.buildActivity(Termsandconditions.class, started(Termsandconditions.class)).setup();
        profile.findViewById(R.id.notify_bell_icon).performClick();
        started(AllNotification.class);
        profile.findViewById(R.id.edit_profile).performClick();
        started(ProfileEdit.class);
    }

    @Test
    public void aUserWithNoPhotoSeesTheProfileOnceAlsoAfterTheScreenTurns() {
        // No profile value is stored, so the screen opens with no photo.
        prefs.edit().putString("customerkey", "22101").putString("first_name_key", "Asha").putString("last_name_key", "Rao")
                .putString("mobile_number_key", "9000022101").putString("mobile_number_code", "91").commit();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        ActivityController<Profile_lite> screen = Robolectric.buildActivity(Profile_lite.class).setup();
        assertEquals("Asha Rao", text(screen.get(), R.id.nameonwheelercard));
        screen.recreate();
        // recreate rebuilds the activity. Exactly one Profile_Fragment must be attached
        // afterwards, and the card name must still show.
        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof Profile_Fragment).count());
        assertEquals("Asha Rao", text(screen.get(), R.id.nameonwheelercard));
    }
}
