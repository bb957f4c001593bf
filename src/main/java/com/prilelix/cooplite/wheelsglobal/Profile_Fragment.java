/*
 * Drives a profile screen: it reads the signed-in user's details from the app's private
 * SharedPreferences, shows them in text and image views, and colours a three-step progress
 * indicator green or gray. The three steps are login, profile completion and document upload.
 * onCreateView binds the views, wires the navigation listeners and computes steps one and two
 * once. onResume rewrites the mobile-verification preference from the stored mobile number,
 * refreshes every field and fetches the wallet balance over Retrofit, then calls step_second
 * before step_three, because step three only proceeds once the step_two field reads complete. The
 * step_one, step_two and step_three strings are state shared by those methods and the click
 * handler, whose popups explain what each step still needs.
 */
package com.prilelix.cooplite.wheelsglobal;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;
import com.prilelix.cooplite.wheelsglobal.database.ConnectivityReceiver;
import com.prilelix.cooplite.wheelsglobal.database.Documentfsdetail;
import com.prilelix.cooplite.wheelsglobal.sharedata.ShareData;

import okhttp3.OkHttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements View.OnClickListener so the edit-profile layout, the edit-documents image and the
 * three step rows all go through one onClick switch. Implements ConnectivityReceiverListener so
 * ShareData can report network changes once onResume has registered this fragment.
 */
public class Profile_Fragment extends Fragment implements View.OnClickListener,ConnectivityReceiver.ConnectivityReceiverListener
{
    TextView lastName_TV,mobile_TV,edtgender,address_TV,password_TV,firstName_TV,mailID_TV,dob_TV,mobile_verify_TV;
    /**
     * Request code sent with the storage permission request and matched again in
     * onRequestPermissionsResult; results that arrive with any other code are ignored there.
     */
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;
    TextView wheelernumber,nameoncard,wheelerapply,statuscard;
    /**
     * Address line built in onResume from address1, address2, city, state and country; it is only
     * assigned when address1 is present.
     */
    String address_value;
    Button book;
    GridView gridView;
    RadioButton rdbtnmale, rdbtnfemale;
    CardView appliedwheelerview, wheelerapplyview,coop_wallet_card,rk3_card;
    LinearLayout indian_layout,foreigner_layout,back;
    /**
     * Login email and customer id, read once in onCreateView; cid is shown as the card number
     * every time onResume runs.
     */
    String mailId_value,cid;
    /**
     * Address parts, re-read from preferences on every onResume before the address line is built.
     */
    String addressone, addresstwo , city , state , country , pincode;
    SharedPreferences sharedPreferences;
    RelativeLayout aboutus,privacy,termandcondition;
    ImageView loginimage,gendericon;
    /**
     * Documents examined by both step-three paths, which read each entry's type and status. While
     * it is empty both paths return at once and leave the step-three indicator and flag as they
     * were.
     */
    ArrayList<Documentfsdetail> documentdetail_List=new ArrayList<>();
    ImageView loginprofile,editDocuments;
    /**
     * Set to this fragment in onCreateView and returned by getInstance, so it holds the fragment
     * whose view was created most recently and stays null until one has been.
     */
    public static Profile_Fragment instance;
    LinearLayout step_one_layout,step_one_popup_layout,popup_layout_three,popup_layout_two,step_two_popup_layout,step_three_popup_layout,step_two_layout_pre,step_three_layout_pre,step_two_layout_post,step_one_complete_layout,step_two_complete_layout,step_three_complete_layout,popup_layout,profileMAin,editProfile;
    TextView step_one_text,step_two_text,step_three_text,step_one_textView,step_two_textView,step_three_textView;
    ImageView step_one_image,step_two_image,step_three_image;
    /**
     * Step progress flags, each either complete or not_complete. step_one gates the step-two popup
     * message and step_two gates both step-three paths, so each must be updated before the code
     * that reads it runs.
     */
    String step_one = "not_complete";
    String step_two = "not_complete";
    String step_three = "not_complete";

    ImageView aadhar_image,pancard_image,license_image,passport_image,visa_image,passport_foreigner_image,driving_license_image,permit_image;
    TextView aadhar_name,pancard_name,license_name,passport_name,visa_name,passport_foreigner_name,driving_license_name,permit_name;
    TextView aadhar_status,pancard_status,license_status,passport_status,visa_status,passport_foreigner_status,driving_license_status,permit_status;
    RelativeLayout popup_message_show,notificationIcon;
    /**
     * Shows the count parsed from the badgeskey preference in onCreateView.
     */
    NotificationBadge badgesss;
    TextView passbook_balance_cash;
    ImageView notification_bell_image;
    /**
     * Hosting activity, captured in onCreateView and used as the parent of the rk3 dialog.
     */
    Context context;

    /**
     * Looks up the profile detail views and the document rows by id in the inflated layout, and
     * routes the two edit controls to this fragment's onClick. It must run before onResume touches
     * any of these fields, which onCreateView ensures by calling it right after inflation.
     */
    private void profileMaineAll(View view)
    {
        profileMAin=(LinearLayout)view.findViewById(R.id.profile_main);

        editDocuments=(ImageView)view.findViewById(R.id.edit_documents);
        editProfile=(LinearLayout)view.findViewById(R.id.edit_profile);

        editProfile.setOnClickListener(this);
        editDocuments.setOnClickListener(this);

        loginimage=(ImageView)view.findViewById(R.id.loginimage);
        loginprofile=(ImageView)view.findViewById(R.id.loginprofile);
        firstName_TV=(TextView)view.findViewById(R.id.ed_first_name);
        gendericon=(ImageView)view.findViewById(R.id.gendericon);
        lastName_TV=(TextView)view.findViewById(R.id.ed_last_name);
        mailID_TV=(TextView)view.findViewById(R.id.ed_mail_id);
        dob_TV=(TextView)view.findViewById(R.id.ed_dob);
        address_TV=(TextView)view.findViewById(R.id.ed_address);
        password_TV=(TextView)view.findViewById(R.id.ed_password);
        mobile_TV=(TextView)view.findViewById(R.id.ed_mobile);
        mobile_verify_TV=(TextView)view.findViewById(R.id.ed_mobile_verify);
        edtgender=(TextView)view.findViewById(R.id.edtgender);
        // Grid and the document rows are bound here, but this method only looks them up; nothing
        // here fills them.
        gridView=(GridView)view.findViewById(R.id.grid);
        indian_layout=(LinearLayout)view.findViewById(R.id.indian_layout);
        passport_image=(ImageView)view.findViewById(R.id.passport_image);
        passport_name=(TextView)view.findViewById(R.id.passport_name);
        passport_status=(TextView)view.findViewById(R.id.passport_status);

        pancard_image=(ImageView)view.findViewById(R.id.pancard_image);
        pancard_name=(TextView)view.findViewById(R.id.pancard_name);
        pancard_status=(TextView)view.findViewById(R.id.pancard_status);
        license_image=(ImageView)view.findViewById(R.id.license_image);
        license_name=(TextView)view.findViewById(R.id.license_name);
        license_status=(TextView)view.findViewById(R.id.license_status);
        aadhar_image=(ImageView)view.findViewById(R.id.aadhar_image);
        aadhar_name=(TextView)view.findViewById(R.id.aadhar_name);
        aadhar_status=(TextView)view.findViewById(R.id.aadhar_status);
        // Container for the foreign-user document rows (visa, foreign passport, driving license,
        // permit), bound alongside the Indian set.
        foreigner_layout=(LinearLayout)view.findViewById(R.id.foreigner);

        visa_image=(ImageView)view.findViewById(R.id.visa_image);
        visa_name=(TextView)view.findViewById(R.id.visa_name);
        visa_status=(TextView)view.findViewById(R.id.visa_status);

        passport_foreigner_image=(ImageView)view.findViewById(R.id.passport_foreigner_image);
        passport_foreigner_name=(TextView)view.findViewById(R.id.passport_foreigner_name);
        passport_foreigner_status=(TextView)view.findViewById(R.id.passport_foreigner_status);
        driving_license_image=(ImageView)view.findViewById(R.id.driving_license_image);
        driving_license_name=(TextView)view.findViewById(R.id.driving_license_name);
        driving_license_status=(TextView)view.findViewById(R.id.driving_license_status);

        permit_image=(ImageView)view.findViewById(R.id.permit_image);
        permit_name=(TextView)view.findViewById(R.id.permit_name);
        permit_status=(TextView)view.findViewById(R.id.permit_status);
    }

    /**
     * Inflates the profile layout, pins the font scale, binds views and listeners, and sets the
     * step-one and step-two indicators from stored preferences. The visible profile values
     * themselves are filled later by onResume, which always follows view creation.
     */
    @SuppressLint("ShowToast")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.profile_layout_new, container, false);
        // Every piece of profile data in this fragment comes from this private preferences file,
        // so it has to be assigned before profileMaineAll, the badge code or any step check reads
        // it.
        sharedPreferences=getActivity().getSharedPreferences("maishawheelsandwings", Context.MODE_PRIVATE);
        Configuration configuration = getResources().getConfiguration();
        // Pins the font scale to 1.0 so sp text sizes on this screen ignore the system font-size
        // setting; see adjustFontScale.
        adjustFontScale(configuration);

        // Binds the detail views before anything below or onResume writes to them.
        profileMaineAll(view);

        context=getActivity();
        // Publishes this fragment through the static field that getInstance returns.
        instance=this;
        aboutus=(RelativeLayout)view.findViewById(R.id.aboutus);
        privacy =(RelativeLayout)view.findViewById(R.id.privacypolicy);
        termandcondition=(RelativeLayout)view.findViewById(R.id.termandcondition);
        wheelerapplyview=(CardView)view.findViewById(R.id.applywheeler);
        appliedwheelerview=(CardView)view.findViewById(R.id.wheelerapplied);
        statuscard=(TextView)view.findViewById(R.id.statuss);
        nameoncard=(TextView)view.findViewById(R.id.nameonwheelercard);
        wheelernumber=(TextView)view.findViewById(R.id.wheelernumber);
        wheelerapply=(TextView)view.findViewById(R.id.Wheelercardapply);
        step_one_text=(TextView)view.findViewById(R.id.step_one_text);
        step_two_text=(TextView)view.findViewById(R.id.step_two_text);
        step_three_text=(TextView)view.findViewById(R.id.step_three_text);

        // The auto-share switch is held only in this local; its persistent state lives in the
        // auto-share preference.
        SwitchCompat mSwitch = (SwitchCompat) view.findViewById(R.id.switchButton);

        step_one_textView=(TextView)view.findViewById(R.id.step_one_textView);
        step_two_textView=(TextView)view.findViewById(R.id.step_two_textView);
        step_three_textView=(TextView)view.findViewById(R.id.step_three_textView);

        step_one_image=(ImageView)view.findViewById(R.id.step_one_image);
        step_two_image=(ImageView)view.findViewById(R.id.step_two_image);
        step_three_image=(ImageView)view.findViewById(R.id.step_three_image);

        step_one_layout=(LinearLayout) view.findViewById(R.id.step_one_layout);
        step_two_layout_pre=(LinearLayout)view.findViewById(R.id.step_two_layout_pre);
        step_two_layout_post=(LinearLayout)view.findViewById(R.id.step_two_layout_post);
        step_three_layout_pre=(LinearLayout)view.findViewById(R.id.step_three_layout_pre);

        step_one_complete_layout=(LinearLayout)view.findViewById(R.id.step_one_complete_layout);
        step_two_complete_layout=(LinearLayout)view.findViewById(R.id.step_two_complete_layout);
        step_three_complete_layout=(LinearLayout)view.findViewById(R.id.step_three_complete_layout);

        popup_layout=(LinearLayout)view.findViewById(R.id.popup_layout);
        step_one_popup_layout=(LinearLayout)view.findViewById(R.id.step_one_popup_layout);
        step_two_popup_layout=(LinearLayout)view.findViewById(R.id.step_two_popup_layout);
        step_three_popup_layout=(LinearLayout)view.findViewById(R.id.step_three_popup_layout);
        popup_layout_two=(LinearLayout)view.findViewById(R.id.popup_layout_two);
        popup_layout_three=(LinearLayout)view.findViewById(R.id.popup_layout_three);

        // Popup container that the step-row clicks make visible and a tap on the main profile area
        // hides again.
        popup_message_show=(RelativeLayout)view.findViewById(R.id.popup_message_show);
        notificationIcon=(RelativeLayout)view.findViewById(R.id.notify_bell_icon);

        notification_bell_image=(ImageView)view.findViewById(R.id.notify_main);
        badgesss=(NotificationBadge) view.findViewById(R.id.badge);

        // Balance text written by offerData when the wallet request succeeds.
        passbook_balance_cash=(TextView)view.findViewById(R.id.balance);
        coop_wallet_card=(CardView)view.findViewById(R.id.coop_wallet_card);
        rk3_card=(CardView)view.findViewById(R.id.rk3_card);
        // Opens the full-screen rk3 dialog, which is parented on the context field assigned just
        // above.
        rk3_card.setOnClickListener(v -> callRk3_Dialog());
        back=(LinearLayout)view.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the hosting activity rather than popping a fragment back stack.
                getActivity().finish();
            }
        });
        coop_wallet_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getActivity(),CoopWallet.class);
                startActivity(i);
            }
        });
        // An empty badge value clears the launcher icon count through ShortcutBadger. Any other
        // value is parsed as a decimal integer for the in-screen badge, so a non-numeric value
        // makes Integer.parseInt throw a NumberFormatException during view creation.
        String badge=sharedPreferences.getString("badgeskey","");
        if(badge.equals("")){
                me.leolin.shortcutbadger.ShortcutBadger.removeCount(getActivity());
        }
        if(!badge.equalsIgnoreCase(null) && !badge.equals(""))
        {
            int i=Integer.parseInt(badge);
            badgesss.setNumber(i);
        }
        // Loads the bell drawable through Picasso and applies CircleTransformation before it
        // reaches the image view.
        Picasso.with(getContext()).load(R.drawable.notification_main_fragment).transform(new CircleTransformation()).into(notification_bell_image);
        notificationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getActivity(),AllNotification.class);
                startActivity(i);
            }
        });

        // Read once at view creation; unlike the profile fields these are not re-read in onResume.
        mailId_value=sharedPreferences.getString("loginemailkey", "");
        cid=sharedPreferences.getString("customerkey","");
        // Only the exact lowercase value yes checks the switch; any other value, including a
        // missing one, leaves it off. The state is set before the listener is attached, so
        // restoring it neither shows the snackbar nor writes the flag back.
        String autoshar =sharedPreferences.getString(ShareData.auto_share_flag, "");
        if(autoshar.equals("yes")){
            mSwitch.setChecked(true);
        }else {
            mSwitch.setChecked(false);
        }

        // Each toggle writes yes or no back with commit, which writes synchronously, so the flag
        // is stored before the handler returns. Turning it on also shows a long snackbar about the
        // SMS balance needed for sharing.
        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(isChecked)
                {
                    Snackbar snackbar = Snackbar
                            .make(buttonView, "You must have enough balance to send SMS to your safe list friends ", Snackbar.LENGTH_LONG);
                    snackbar.setAction("ACTION", null);
                    snackbar.show();
                    sharedPreferences.edit().putString(ShareData.auto_share_flag,"yes").commit();
                }
                else
                {
                    sharedPreferences.edit().putString(ShareData.auto_share_flag,"no").commit();

                }
            }
        });


        aboutus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getActivity(), AboutusActivity.class);
                startActivity(i);
            }
        });

        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getActivity(),PrivacyPolicy.class);
                startActivity(i);
            }
        });

        termandcondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getActivity(),Termsandconditions.class);
                startActivity(i);
            }
        });

        // Tapping the main profile area hides the step popup that the step-row clicks open.
        profileMAin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                popup_message_show.setVisibility(View.GONE);
            }
        });
        // Step one counts as complete when a login email or a mobile number is stored. Only when
        // both are empty does it stay gray and not_complete; the click path adds the Complete
        // label, which this path leaves untouched.
        if(sharedPreferences.getString("loginemailkey","").equalsIgnoreCase("") && sharedPreferences.getString("mobile_number_key","").equalsIgnoreCase(""))
        {
            step_one_image.setImageDrawable(getResources().getDrawable(R.drawable.profile_filled_circle));
            step_one="not_complete";
        }
        else {
            step_one_image.setImageDrawable(getResources().getDrawable(R.drawable.profile_round_done));
            step_one_text.setTextColor(getResources().getColor(R.color.green));
            step_one_layout.setBackgroundColor(getResources().getColor(R.color.green));
            step_one_textView.setTextColor(getResources().getColor(R.color.green));
            step_one="complete";
        }
        // Step two turns green only when the mobile key reads verify, the trimmed email key reads
        // Verify (case ignored in both), and dob_key, address1, gender_key and profile are each
        // neither empty nor the text null. Every failed check leaves it gray and not_complete.
        if(sharedPreferences.getString("mobile_number_verify_key","").equalsIgnoreCase("verify"))
        {
            if(sharedPreferences.getString("emailid_verify_key","").trim().equalsIgnoreCase("Verify"))
            {
                if(!sharedPreferences.getString("dob_key","").equalsIgnoreCase("") && !sharedPreferences.getString("dob_key","").equalsIgnoreCase("null"))
                {
                    sharedPreferences.getString("address1","");
                    if(!sharedPreferences.getString("address1","").equalsIgnoreCase("") && !sharedPreferences.getString("address1","").equalsIgnoreCase("null"))
                    {
                        if(!sharedPreferences.getString("gender_key","").equalsIgnoreCase("") && !sharedPreferences.getString("gender_key","").equalsIgnoreCase("null"))
                        {
                            if(!sharedPreferences.getString("profile","").equalsIgnoreCase("") && !sharedPreferences.getString("profile","").equalsIgnoreCase("null"))
                            {
                                step_two_image.setImageDrawable(getResources().getDrawable(R.drawable.profile_round_done));
                                step_two_layout_pre.setBackgroundColor(getResources().getColor(R.color.green));
                                step_two_layout_post.setBackgroundColor(getResources().getColor(R.color.green));
                                step_two_textView.setTextColor(getResources().getColor(R.color.green));
                                step_two_text.setTextColor(getResources().getColor(R.color.green));
                                step_two="complete";
                            }
                            else
                            {
                                step_two_image.setImageDrawable(getResources().getDrawable(R.drawable.profile_filled_circle));
                                step_two_layout_pre.setBackgroundColor(getResources().getColor(R.color.gray_profile));
                                step_two_layout_post.setBackgroundColor(getResources().getColor(R.color.gray_profile));
                                step_two_text.setTextColor(getResources().getColor(R.color.gray_profile));
                                step_two="not_complete";
                            }
                        }
                        else
                        {
                            step_two_image.setImageDrawable(getResources().getDrawable(R.drawable.profile_filled_circle));
                            step_two_layout_pre.setBackgroundColor(getResources().getColor(R.color.gray_profile));
                            step_two_layout_post.setBackgroundColor(getResources().getColor(R.color.gray_profile));
                            step_two_text.setTextColor(getResources().getColor(R.color.gray_profile));
                            step_two="not_complete";
                        }
                    }
                    else
                    {
                        step_two_image.setImageDrawable(getResources().getDrawable(R.drawable.profile_filled_circle));
                        step_two_layout_pre.setBackgroundColor(getResources().getColor(R.color.gray_profile));
                        step_two_layout_post.setBackgroundColor(getResources().getColor(R.color.gray_profile));
                        step_two_text.setTextColor(getResources().getColor(R.color.gray_profile));
                        step_two="not_complete";
                    }
                }
                else
                {
                    step_two_image.setImageDrawable(getResources().getDrawable(R.drawable.profile_filled_circle));
                    step_two_layout_pre.setBackgroundColor(getResources().getColor(R.color.gray_profile));
                    step_two_layout_post.setBackgroundColor(getResources().getColor(R.color.gray_profile));
                    step_two_text.setTextColor(getResources().getColor(R.color.gray_profile));
                    step_two="not_complete";
                }
            }
            else
            {
                // Email not verified: only the label colour and the icon are reset here, so the
                // connector bars keep the colour the layout gave them.
                step_two_text.setTextColor(getResources().getColor(R.color.gray_profile));
                step_two_image.setImageDrawable(getResources().getDrawable(R.drawable.profile_filled_circle));
                step_two="not_complete";
            }
        }
        else
        {
            // With the mobile key not reading verify, step two always ends gray and not_complete,
            // whichever of the branches below runs, because the inner mobile test repeats the one
            // that just failed.
            if(sharedPreferences.getString("emailid_verify_key","").trim().equalsIgnoreCase("Verify"))
            {
                sharedPreferences.getString("emailid_verify_key","");
                if(sharedPreferences.getString("mobile_number_verify_key","").equalsIgnoreCase("Verify"))
                {
                    if(!sharedPreferences.getString("dob_key","").equalsIgnoreCase("") && !sharedPreferences.getString("dob_key","").equalsIgnoreCase("null"))
                    {
                        if(!sharedPreferences.getString("address1","").equalsIgnoreCase("") && !sharedPreferences.getString("address1","").equalsIgnoreCase("null"))
                        {
                            if(!sharedPreferences.getString("gender_key","").equalsIgnoreCase("") && !sharedPreferences.getString("gender_key","").equalsIgnoreCase("null"))
                            {
                                if(!sharedPreferences.getString("profile","").equalsIgnoreCase("") && !sharedPreferences.getString("profile","").equalsIgnoreCase("null"))
                                {
                                    step_two_image.setImageDrawable(getResources().getDrawable(R.drawable.profile_round_done));
                                    step_two_layout_pre.setBackgroundColor(getResources().getColor(R.color.green));
                                    step_two_layout_post.setBackgroundColor(getResources().getColor(R.color.green));
                                    step_two_textView.setTextColor(getResources().getColor(R.color.green));
                                    step_two_text.setTextColor(getResources().getColor(R.color.green));
                                    step_two="complete";
                                }
                                else
                                {
                                    step_two_image.setImageDrawable(getResources().getDrawable(R.drawable.profile_filled_circle));
                                    step_two_layout_pre.setBackgroundColor(getResources().getColor(R.color.gray_profile));
                                    step_two_layout_post.setBackgroundColor(getResources().getColor(R.color.gray_profile));
                                    step_two_text.setTextColor(getResources().getColor(R.color.gray_profile));
                                    step_two="not_complete";
                                }
                            }
                            else
                            {
                                step_two_image.setImageDrawable(getResources().getDrawable(R.drawable.profile_filled_circle));
                                step_two_layout_pre.setBackgroundColor(getResources().getColor(R.color.gray_profile));
                                step_two_layout_post.setBackgroundColor(getResources().getColor(R.color.gray_profile));
                                step_two_text.setTextColor(getResources().getColor(R.color.gray_profile));
                                step_two="not_complete";
                            }
                        }
                        else
                        {
                            step_two_image.setImageDrawable(getResources().getDrawable(R.drawable.profile_filled_circle));
                            step_two_layout_pre.setBackgroundColor(getResources().getColor(R.color.gray_profile));
                            step_two_layout_post.setBackgroundColor(getResources().getColor(R.color.gray_profile));
                            step_two_text.setTextColor(getResources().getColor(R.color.gray_profile));
                            step_two="not_complete";
                        }
                    }
                    else
                    {
                        step_two_image.setImageDrawable(getResources().getDrawable(R.drawable.profile_filled_circle));
                        step_two_layout_pre.setBackgroundColor(getResources().getColor(R.color.gray_profile));
                        step_two_layout_post.setBackgroundColor(getResources().getColor(R.color.gray_profile));
                        step_two_text.setTextColor(getResources().getColor(R.color.gray_profile));
                        step_two="not_complete";
                    }
                }
                else
                {
                    step_two_text.setTextColor(getResources().getColor(R.color.gray_profile));
                    step_two_image.setImageDrawable(getResources().getDrawable(R.drawable.profile_filled_circle));
                    step_two="not_complete";
                }
            }
            else {
                step_two_text.setTextColor(getResources().getColor(R.color.gray_profile));
                step_two_image.setImageDrawable(getResources().getDrawable(R.drawable.profile_filled_circle));
                step_two="not_complete";
            }
        }

        // All three step rows route to onClick, which opens the matching popup panel and
        // recomputes that step's state.
        step_one_complete_layout.setOnClickListener(this);
        step_two_complete_layout.setOnClickListener(this);
        step_three_complete_layout.setOnClickListener(this);

        return view;
    }

    // Menu visibility changes are ignored.
    @Override
    public void setMenuVisibility(boolean visible) {
    }

    /**
     * Dispatches clicks from the edit-profile layout and the three step rows. Each step case shows
     * the shared popup container with only that step's panels visible, then recomputes that step
     * from preferences or the document list, updating both its indicator and its flag.
     */
    @Override
    public void onClick(View view)
    {
        // Switches on the clicked view's id; an id with no case is ignored.
        switch (view.getId())
        {
            case R.id.edit_profile:

                // Opens the editor only when storage permission is already granted; otherwise the
                // permission is requested and the user has to tap again. The editor starts for
                // result with code 1, and coming back to this fragment triggers onResume, which
                // reloads every field from preferences.
                if(checkAndRequestPermissions()){
                    Intent i=new Intent(getActivity(), ProfileEdit.class);
                    startActivityForResult(i, 1);
                }
                break;

            case R.id.step_one_complete_layout:

                // Shows the popup container with only the step-one panels, hiding the other steps'
                // panels so a single message is visible at a time.
                popup_message_show.setVisibility(View.VISIBLE);
                popup_layout.setVisibility(View.VISIBLE);
                popup_layout_two.setVisibility(View.GONE);
                popup_layout_three.setVisibility(View.GONE);

                step_one_popup_layout.setVisibility(View.VISIBLE);
                step_two_popup_layout.setVisibility(View.GONE);
                step_three_popup_layout.setVisibility(View.GONE);
                // Email is tested before mobile, but both lead to the same green complete state;
                // the label asks for a login only when both are empty.
                if(!sharedPreferences.getString("loginemailkey","").equalsIgnoreCase(""))
                {
                    step_one_image.setImageDrawable(getResources().getDrawable(R.drawable.profile_round_done));
                    step_one_layout.setBackgroundColor(getResources().getColor(R.color.green));
                    step_one_textView.setText("  Complete  ");
                    step_one_textView.setTextColor(getResources().getColor(R.color.green));
                    step_one_text.setTextColor(getResources().getColor(R.color.green));
                    step_one="complete";
                }
                else if(!sharedPreferences.getString("mobile_number_key","").equalsIgnoreCase(""))
                {
                    step_one_image.setImageDrawable(getResources().getDrawable(R.drawable.profile_round_done));
                    step_one_layout.setBackgroundColor(getResources().getColor(R.color.green));
                    step_one_textView.setText("  Complete  ");
                    step_one_text.setTextColor(getResources().getColor(R.color.green));
                    step_one_textView.setTextColor(getResources().getColor(R.color.green));
                    step_one="complete";
                }
                else {
                    // Neither login value is stored, so step one goes back to gray and
                    // not_complete and the label tells the user to log in.
                    step_one_image.setImageDrawable(getResources().getDrawable(R.drawable.profile_filled_circle));
                    step_one_layout.setBackgroundColor(getResources().getColor(R.color.gray_profile));
                    step_one_textView.setText(" Please Login by email or phone ");
                    step_one_text.setTextColor(getResources().getColor(R.color.gray_profile));
                    step_one="not_complete";
                }

                break;

            case R.id.step_two_complete_layout:

                popup_message_show.setVisibility(View.VISIBLE);
                popup_layout.setVisibility(View.GONE);
                popup_layout_two.setVisibility(View.VISIBLE);
                popup_layout_three.setVisibility(View.GONE);

                step_one_popup_layout.setVisibility(View.GONE);
                step_two_popup_layout.setVisibility(View.VISIBLE);
                step_three_popup_layout.setVisibility(View.GONE);
                // The step-two checklist is only built once step one is complete; otherwise the
                // label asks for step one in dark red and step_two keeps whatever value it had.
                if(step_one.equalsIgnoreCase("complete"))
                {
                    String step_two_message;
                    // Same decision tree as step_second, which onResume runs, so a rule change has
                    // to be made in both places. The one difference is the case where neither
                    // contact is verified, where this message lists only the two verification
                    // tasks.
                    if(sharedPreferences.getString("mobile_number_verify_key","").equalsIgnoreCase("verify"))
                    {
                        if(!sharedPreferences.getString("emailid_verify_key","").trim().equalsIgnoreCase("Verify"))
                        {
                            // Mobile verified but email not: step two stays not_complete, and the
                            // message starts with the email task followed by whichever profile
                            // fields are missing.
                            step_two_image.setImageDrawable(getResources().getDrawable(R.drawable.profile_filled_circle));
                            step_two_layout_pre.setBackgroundColor(getResources().getColor(R.color.gray_profile));
                            step_two_layout_post.setBackgroundColor(getResources().getColor(R.color.gray_profile));
                            step_two_text.setTextColor(getResources().getColor(R.color.gray_profile));
                            step_two="not_complete";
                            if(!sharedPreferences.getString("dob_key","").equalsIgnoreCase("") && !sharedPreferences.getString("dob_key","").equalsIgnoreCase("null"))
                            {
                                if(!sharedPreferences.getString("address1","").equalsIgnoreCase("") && !sharedPreferences.getString("address1","").equalsIgnoreCase("null"))
                                {
                                    if(!sharedPreferences.getString("gender_key","").equalsIgnoreCase("") && !sharedPreferences.getString("gender_key","").equalsIgnoreCase("null"))
                                    {
                                        if(!sharedPreferences.getString("profile","").equalsIgnoreCase("") && !sharedPreferences.getString("profile","").equalsIgnoreCase("null"))
                                        {
                                            step_two_message=" Complete email verification  ";
                                        }
                                        else
                                        {
                                            step_two_message=" Complete email verification \n Upload your profile image";
                                        }
                                    }
                                    else
                                    {
                                        if(!sharedPreferences.getString("profile","").equalsIgnoreCase("") && !sharedPreferences.getString("profile","").equalsIgnoreCase("null"))
                                        {
                                            step_two_message=" Complete email verification \n Specify your gender ";
                                        }
                                        else
                                        {
                                            step_two_message=" Complete email verification  \n Specify your gender \n Upload your profile image";
                                        }
                                    }
                                }
                                else if(!sharedPreferences.getString("gender_key","").equalsIgnoreCase("") && !sharedPreferences.getString("gender_key","").equalsIgnoreCase("null"))
                                {
                                    step_two_message=" Complete email verification \n Complete your Address ";
                                }
                                else if(!sharedPreferences.getString("profile","").equalsIgnoreCase("") && !sharedPreferences.getString("profile","").equalsIgnoreCase("null"))
                                {
                                    step_two_message=" Complete email verification \n Complete your Address \n Specify your gender ";
                                }
                                else
                                {
                                    step_two_message=" Complete email verification \n Complete your Address \n Specify your gender \n Upload your profile image";
                                }
                            }
                            else if(!sharedPreferences.getString("address1","").equalsIgnoreCase("") && !sharedPreferences.getString("address1","").equalsIgnoreCase("null"))
                            {
                                step_two_message=" Complete email verification \n Enter your D.O.B ";
                            }
                            else if(!sharedPreferences.getString("gender_key","").equalsIgnoreCase("") && !sharedPreferences.getString("gender_key","").equalsIgnoreCase("null"))
                            {
                                step_two_message=" Complete email verification \n Enter your D.O.B \n Complete your Address ";
                            }
                            else if(!sharedPreferences.getString("profile","").equalsIgnoreCase("") && !sharedPreferences.getString("profile","").equalsIgnoreCase("null"))
                            {
                                step_two_message=" Complete email verification \n Enter your D.O.B \n Complete your Address \n Specify your gender ";
                            }
                            else
                            {
                                step_two_message=" Complete email verification \n Enter your D.O.B \n Complete your Address \n Specify your gender \n Upload your profile image";
                            }
                        }
                        else
                        {
                            step_two_image.setImageDrawable(getResources().getDrawable(R.drawable.profile_filled_circle));
                            step_two_layout_pre.setBackgroundColor(getResources().getColor(R.color.gray_profile));
                            step_two_layout_post.setBackgroundColor(getResources().getColor(R.color.gray_profile));
                            step_two_text.setTextColor(getResources().getColor(R.color.gray_profile));
                            step_two="not_complete";
                            // Both verified: the first missing field in the order dob, address,
                            // gender, profile chooses the message. Only when all four are present
                            // does step two turn green with the Complete label.
                            if(sharedPreferences.getString("dob_key","").equalsIgnoreCase("") || sharedPreferences.getString("dob_key","").equalsIgnoreCase("null"))
                            {
                                if(!sharedPreferences.getString("address1","").equalsIgnoreCase("") && !sharedPreferences.getString("address1","").equalsIgnoreCase("null"))
                                {
                                    step_two_message=" Enter your D.O.B ";
                                }
                                else if(!sharedPreferences.getString("gender_key","").equalsIgnoreCase("") && !sharedPreferences.getString("gender_key","").equalsIgnoreCase("null"))
                                {
                                    step_two_message=" Enter your D.O.B \n Complete your Address ";
                                }
                                else if(!sharedPreferences.getString("profile","").equalsIgnoreCase("") && !sharedPreferences.getString("profile","").equalsIgnoreCase("null"))
                                {
                                    step_two_message=" Enter your D.O.B \n Complete your Address \n Specify your gender ";
                                }
                                else
                                {
                                    step_two_message=" Enter your D.O.B \n Complete your Address \n Specify your gender \n Upload your profile image";
                                }
                            }
                            else if(sharedPreferences.getString("address1","").equalsIgnoreCase("") || sharedPreferences.getString("address1","").equalsIgnoreCase("null"))
                            {
                                if(!sharedPreferences.getString("gender_key","").equalsIgnoreCase("") && !sharedPreferences.getString("gender_key","").equalsIgnoreCase("null"))
                                {
                                    step_two_message=" Complete your Address ";
                                }
                                else if(!sharedPreferences.getString("profile","").equalsIgnoreCase("") && !sharedPreferences.getString("profile","").equalsIgnoreCase("null"))
                                {
                                    step_two_message=" Complete your Address \n Specify your gender ";
                                }
                                else
                                {
                                    step_two_message=" Complete your Address \n Specify your gender \n Upload your profile image";
                                }
                            }
                            else if(sharedPreferences.getString("gender_key","").equalsIgnoreCase("") || sharedPreferences.getString("gender_key","").equalsIgnoreCase("null"))
                            {
                                if(!sharedPreferences.getString("profile","").equalsIgnoreCase("") && !sharedPreferences.getString("profile","").equalsIgnoreCase("null"))
                                {
                                    step_two_message=" Specify your gender ";
                                }
                                else
                                {
                                    step_two_message=" Specify your gender \n Upload your profile image";
                                }
                            }
                            else if(sharedPreferences.getString("profile","").equalsIgnoreCase("") || sharedPreferences.getString("profile","").equalsIgnoreCase("null"))
                            {
                                step_two_message=" Upload your profile image";
                            }
                            else
                            {
                                step_two_image.setImageDrawable(getResources().getDrawable(R.drawable.profile_round_done));
                                step_two_layout_pre.setBackgroundColor(getResources().getColor(R.color.green));
                                step_two_layout_post.setBackgroundColor(getResources().getColor(R.color.green));
                                step_two_textView.setTextColor(getResources().getColor(R.color.green));
                                step_two_text.setTextColor(getResources().getColor(R.color.green));
                                step_two="complete";
                                step_two_message=" Complete  ";
                            }
                        }
                    }
                    else
                    {
                        // Mobile not verified: the email key picks between the mobile-only
                        // checklist and the two-task message below.
                        if(sharedPreferences.getString("emailid_verify_key","").trim().equalsIgnoreCase("verify"))
                        {
                            step_two_image.setImageDrawable(getResources().getDrawable(R.drawable.profile_filled_circle));
                            step_two_layout_pre.setBackgroundColor(getResources().getColor(R.color.gray_profile));
                            step_two_layout_post.setBackgroundColor(getResources().getColor(R.color.gray_profile));
                            step_two_text.setTextColor(getResources().getColor(R.color.gray_profile));
                            step_two="not_complete";
                            if(!sharedPreferences.getString("dob_key","").equalsIgnoreCase("") && !sharedPreferences.getString("dob_key","").equalsIgnoreCase("null"))
                            {
                                if(!sharedPreferences.getString("address1","").equalsIgnoreCase("") && !sharedPreferences.getString("address1","").equalsIgnoreCase("null"))
                                {
                                    if(!sharedPreferences.getString("gender_key","").equalsIgnoreCase("") && !sharedPreferences.getString("gender_key","").equalsIgnoreCase("null"))
                                    {
                                        if(!sharedPreferences.getString("profile","").equalsIgnoreCase("") && !sharedPreferences.getString("profile","").equalsIgnoreCase("null"))
                                        {
                                            step_two_message=" Complete mobile verification  ";
                                        }
                                        else
                                        {
                                            step_two_message=" Complete mobile verification \n Upload your profile image";
                                        }
                                    }
                                    else
                                    {
                                        if(!sharedPreferences.getString("profile","").equalsIgnoreCase("") && !sharedPreferences.getString("profile","").equalsIgnoreCase("null"))
                                        {
                                            step_two_message=" Complete mobile verification \n Specify your gender ";
                                        }
                                        else
                                        {
                                            step_two_message=" Complete mobile verification  \n Specify your gender \n Upload your profile image";
                                        }
                                    }
                                }
                                else if(!sharedPreferences.getString("gender_key","").equalsIgnoreCase("") && !sharedPreferences.getString("gender_key","").equalsIgnoreCase("null"))
                                {
                                    step_two_message=" Complete mobile verification \n Complete your Address ";
                                }
                                else if(!sharedPreferences.getString("profile","").equalsIgnoreCase("") && !sharedPreferences.getString("profile","").equalsIgnoreCase("null"))
                                {
                                    step_two_message=" Complete mobile verification \n Complete your Address \n Specify your gender ";
                                }
                                else
                                {
                                    step_two_message=" Complete mobile verification \n Complete your Address \n Specify your gender \n Upload your profile image";
                                }
                            }
                            else if(!sharedPreferences.getString("address1","").equalsIgnoreCase("") && !sharedPreferences.getString("address1","").equalsIgnoreCase("null"))
                            {
                                step_two_message=" Complete mobile verification \n Enter your D.O.B ";
                            }
                            else if(!sharedPreferences.getString("gender_key","").equalsIgnoreCase("") && !sharedPreferences.getString("gender_key","").equalsIgnoreCase("null"))
                            {
                                step_two_message=" Complete mobile verification \n Enter your D.O.B \n Complete your Address ";
                            }
                            else if(!sharedPreferences.getString("profile","").equalsIgnoreCase("") && !sharedPreferences.getString("profile","").equalsIgnoreCase("null"))
                            {
                                step_two_message=" Complete mobile verification \n Enter your D.O.B \n Complete your Address \n Specify your gender ";
                            }
                            else
                            {
                                step_two_message=" Complete mobile verification \n Enter your D.O.B \n Complete your Address \n Specify your gender \n Upload your profile image";
                            }
                        }
                        else
                        {
                            // Neither contact verified: only the two verification tasks are
                            // listed, whatever the profile fields hold.
                            step_two_image.setImageDrawable(getResources().getDrawable(R.drawable.profile_filled_circle));
                            step_two_layout_pre.setBackgroundColor(getResources().getColor(R.color.gray_profile));
                            step_two_layout_post.setBackgroundColor(getResources().getColor(R.color.gray_profile));
                            step_two_text.setTextColor(getResources().getColor(R.color.gray_profile));
                            step_two_message=" Complete email verification \n Complete mobile verification ";
                            step_two="not_complete";
                        }
                    }
                    // Every branch above assigns step_two_message, so the label always receives
                    // one of the built strings.
                    step_two_textView.setText(step_two_message);
                }
                else {
                    // step_two keeps its previous value here; only the label changes.
                    step_two_textView.setText(" Please complete step 1  ");
                    step_two_textView.setTextColor(getResources().getColor(R.color.dark_red));
                }
                break;

            // Shows the popup container with only the step-three panels visible, as the other step
            // cases do for theirs.
            case R.id.step_three_complete_layout:

                popup_message_show.setVisibility(View.VISIBLE);
                popup_layout.setVisibility(View.GONE);
                popup_layout_two.setVisibility(View.GONE);
                popup_layout_three.setVisibility(View.VISIBLE);

                step_one_popup_layout.setVisibility(View.GONE);
                step_two_popup_layout.setVisibility(View.GONE);
                step_three_popup_layout.setVisibility(View.VISIBLE);
                // Step three is evaluated only after step two is complete. The document rules
                // match step_three, and on success this returns before the trailing reset, so
                // step_three stays complete.
                if(step_two.equalsIgnoreCase("complete"))
                {
                    // An empty document list returns at once, leaving both the step-three
                    // indicator and the step_three flag unchanged.
                    if(documentdetail_List.size() <= 0)
                    {
                        return;
                    }
                    boolean license = false;
                    int count=0;
                    // Counts every document whose status isn't Not Uploaded (case ignored).
                    // license is reassigned by each license-type entry, so after the loop it
                    // reflects the last such entry in the list.
                    for(int i=0;i<documentdetail_List.size();i++)
                    {

                        Documentfsdetail map = documentdetail_List.get(i);
                        if(map.getType().equalsIgnoreCase("license"))
                        {
                            if(!map.getStatus().equalsIgnoreCase("Not Uploaded"))
                            {
                                license=true;
                                count=count+1;
                            }
                            else
                            {
                                license=false;
                            }
                        }
                        else
                        {
                            if(!map.getStatus().equalsIgnoreCase("Not Uploaded"))
                            {
                                count=count+1;
                            }
                        }

                    }
                    // A true license has already contributed one to count, so the following tests
                    // split license-only (count 1) from license plus at least one other document.
                    if(license)
                    {
                        // The license alone is not enough to complete this step
                        if(count==1)
                        {
                            step_three_image.setImageDrawable(getResources().getDrawable(R.drawable.profile_filled_circle));
                            step_three_layout_pre.setBackgroundColor(getResources().getColor(R.color.gray_profile));
                            step_three_text.setTextColor(getResources().getColor(R.color.gray_profile));
                            step_three_textView.setText(" Please upload documents ");
                        }
                        else if(count>0)
                        {
                            // Reached with license true and count of two or more; for example an
                            // uploaded license plus an uploaded pancard give count 2 and complete
                            // the step.
                            step_three_image.setImageDrawable(getResources().getDrawable(R.drawable.profile_round_done));
                            step_three_textView.setText("  Get 1000 wheeler points  ");
                            step_three_layout_pre.setBackgroundColor(getResources().getColor(R.color.green));
                            step_three_textView.setTextColor(getResources().getColor(R.color.green));
                            step_three_text.setTextColor(getResources().getColor(R.color.green));
                            step_three="complete";
                            return;
                        }
                    }
                    else
                    {
                        // When the last license-type entry is not uploaded, or the list has no
                        // license entry at all, step three stays gray however many other documents
                        // were uploaded.
                        step_three_image.setImageDrawable(getResources().getDrawable(R.drawable.profile_filled_circle));
                        step_three_layout_pre.setBackgroundColor(getResources().getColor(R.color.gray_profile));
                        step_three_text.setTextColor(getResources().getColor(R.color.gray_profile));
                        step_three_textView.setText(" Please upload documents ");
                    }

                }
                else
                {
                    // Step two incomplete: step three shows its gray state with a dark-red prompt
                    // to finish step two.
                    step_three_image.setImageDrawable(getResources().getDrawable(R.drawable.profile_filled_circle));
                    step_three_layout_pre.setBackgroundColor(getResources().getColor(R.color.gray_profile));
                    step_three_text.setTextColor(getResources().getColor(R.color.gray_profile));
                    step_three_textView.setText(" Please complete Step 2 ");
                    step_three_textView.setTextColor(getResources().getColor(R.color.dark_red));
                }
                // Reached by every path except the completed one and the empty-list return, both
                // of which left the method earlier.
                step_three="not_complete";


                break;
        }
    }
    /**
     * Resets the configuration's font scale to 1.0, recomputes scaledDensity from the real display
     * density, and applies both to the activity's resources. Example: with density 2.0
     * scaledDensity becomes 2.0, so 14sp draws at 28px even when the system setting is 1.3, which
     * would have given 36.4px.
     */
    public void adjustFontScale(Configuration configuration)
    {
        configuration.fontScale = 1.0f; //0.85 small size, 1 normal size, 1,15 - big etc
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            // Refreshes the metrics from the current display, so density matches the actual screen
            // before scaledDensity is derived from it.
            wm.getDefaultDisplay().getMetrics(metrics);
        }

        metrics.scaledDensity = configuration.fontScale * metrics.density;
        // Applying to the activity's resources affects text measured afterwards anywhere in the
        // activity, not only in this fragment.
        getActivity().getResources().updateConfiguration(configuration, metrics);
    }

    /**
     * Fetches the wallet balance for the stored customer key and writes it into the balance text
     * on success; onResume calls this every time the fragment comes back. A new OkHttp client and
     * Retrofit instance are built on each call.
     */
    public void offerData()
    {
        // An empty string is sent as the customer key when none is stored.
        String customerkey=sharedPreferences.getString("customerkey","");
        OkHttpClient.Builder builder=new OkHttpClient.Builder();
        // Connect and read each give up after 30 seconds; a timeout ends in onFailure, which
        // leaves the balance text at its previous value.
        builder.connectTimeout(30000L, TimeUnit.MILLISECONDS);
        builder.readTimeout(30000L,TimeUnit.MILLISECONDS);
        OkHttpClient client = builder.build();
        //        Intializing Retrofit
        Retrofit retrofit= new Retrofit.Builder()
                .baseUrl(ShareData.server() + "cab_services/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
//        Intializing Api Interface
        Api api = retrofit.create(Api.class);
        // enqueue sends the request off the calling thread, and on Android Retrofit delivers the
        // callback on the main thread, so the views can be updated directly inside it.
        Call<User_Wallet_Pojo> call = api.getJSONWallet(customerkey);
        call.enqueue(new Callback<User_Wallet_Pojo>() {

            @Override
            public void onResponse(Call<User_Wallet_Pojo> call, Response<User_Wallet_Pojo> response) {
                try {
                    // An unsuccessful HTTP status or an empty body is passed over silently; only a
                    // parsed body reaches the status checks.
                    if(response.isSuccessful()) {
                        if (response.body() != null) {
                            // The body's response field decides the outcome: True (case ignored)
                            // shows the balance, anything else shows the same try-again toast. A
                            // null response field throws inside the try and is only printed.
                            String status=response.body().getResponse();
                            if(status.equalsIgnoreCase("True"))
                            {
                                String walletcash=response.body().getBalance();
                                passbook_balance_cash.setText(walletcash);
                            }
                            else if(status.equalsIgnoreCase("Failure")){
                                Toast.makeText(getActivity(),"Something went wrong ,Please try again later!",Toast.LENGTH_SHORT).show();
                            }
                            else {
                                Toast.makeText(getActivity(),"Something went wrong ,Please try again later!",Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Network errors and timeouts are dropped, so the balance shown stays as it was.
            @Override
            public void onFailure(Call<User_Wallet_Pojo> call, Throwable t) {
            }
        });
    }
    /**
     * Returns true only when WRITE_EXTERNAL_STORAGE is already granted. Otherwise it asks for it
     * with REQUEST_ID_MULTIPLE_PERMISSIONS, shows a toast pointing to settings, and returns false
     * so the caller doesn't go ahead on this tap.
     */
    private boolean checkAndRequestPermissions() {
        int storagePermission = androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<String> listPermissionsNeeded = new ArrayList<>();

        if (storagePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            // The request goes through ActivityCompat on the hosting activity; the array holds at
            // most one permission.
            androidx.core.app.ActivityCompat.requestPermissions(getActivity(),listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            Toast.makeText(getActivity(),"Go to settings and enable permissions",Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }


    /**
     * Handles the answer to the storage request. The map starts with storage marked granted and is
     * overwritten with the actual results, so an empty grantResults array, as from an interrupted
     * request, changes nothing. A denial for which the system wants a rationale shown opens an OK
     * dialog that asks again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode)
        {
            case REQUEST_ID_MULTIPLE_PERMISSIONS: {

                Map<String, Integer> perms = new HashMap<>();
                // Initialize the map with the requested permission
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                // Fill with actual results from user
                if (grantResults.length > 0) {
                    // Pairs each permission name with its result by index; for a single request
                    // both arrays have the same length.
                    for (int i = 0; i < permissions.length; i++)
                        perms.put(permissions[i], grantResults[i]);
                    // Check the storage permission
                    if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){

                        // Without a rationale, as after the user chose not to be asked again,
                        // nothing is shown and the denial stands.
                        if(androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),Manifest.permission.WRITE_EXTERNAL_STORAGE))
                        {
                            showDialogOK("Camera Permission required for Profile Edit",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            switch (which) {
                                                case DialogInterface.BUTTON_POSITIVE:
                                                    // OK re-runs the check, which requests the
                                                    // permission again if it is still missing.
                                                    checkAndRequestPermissions();
                                                    break;
                                                case DialogInterface.BUTTON_NEGATIVE:
                                                    break;
                                            }
                                        }
                                    });
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds and shows a dialog whose only button is OK, wired to the listener passed in.
     */
    private void showDialogOK(String message, DialogInterface.OnClickListener okListener)
    {
        new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton("OK",okListener)
                .create()
                .show();
    }

    /**
     * Refreshes everything that can change while the user is away: connectivity, wallet balance
     * and every profile field from preferences. It then recomputes steps two and three, in that
     * order.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        // Checks the network once on each resume, so an offline start shows the dialog before any
        // change event arrives.
        checkconnection();
        offerData();
        // Registers this fragment for connectivity callbacks on each resume;
        // onNetworkConnectionChanged then shows the offline dialog whenever the network drops.
        ShareData.getInstance().setConnectivityListener(this);
        final String firstname=sharedPreferences.getString("first_name_key", "");
        final String lastname=sharedPreferences.getString("last_name_key", "");
        String emailid=sharedPreferences.getString("loginemailkey","");
        String mobil=sharedPreferences.getString("mobile_number_key", "");
        sharedPreferences.getString("emailid_verify_key", "");
        String mobilecode=sharedPreferences.getString("mobile_number_code", "");

        // Shows the customer id read in onCreateView as the card number.
        wheelernumber.setText(cid);
        String mobileverfy="" ;
        // The mobile verification state is derived from whether a number is stored rather than
        // kept as saved: empty or the text null writes Not verify, anything else writes verify.
        // step_second reads this key, so it must be written before that call below.
        if(mobil.equals("") || mobil.equalsIgnoreCase("null")){
            mobileverfy="Not verify";
            sharedPreferences.edit().putString("mobile_number_verify_key",mobileverfy).commit();
        }else{
            mobileverfy="verify";
            sharedPreferences.edit().putString("mobile_number_verify_key",mobileverfy).commit();
        }
        // Joins first and last names with one space; when both are missing the card shows a lone
        // space.
        nameoncard.setText(firstname +" "+lastname);
        String mobile_status=sharedPreferences.getString("mobile_number_verify_key", "");
        addressone=sharedPreferences.getString("address1","");
        addresstwo=sharedPreferences.getString("address2","");
        city=sharedPreferences.getString("city","");
        state=sharedPreferences.getString("state","");
        country=sharedPreferences.getString("country","");
        pincode=sharedPreferences.getString("pincode","");
        String dob=sharedPreferences.getString("dob_key", "");
        String password=sharedPreferences.getString("password_key","");
        String gender=sharedPreferences.getString("gender_key","");
        String profile=sharedPreferences.getString("profile","");
        sharedPreferences.getString("title_key","");
        String loginflag=sharedPreferences.getString("loginflag","");
        firstName_TV.setText(firstname);
        lastName_TV.setText(lastname);
        // A login email stored as the text null falls back to showing the mobile number in the
        // email field; an empty email is shown empty.
        if(emailid.equalsIgnoreCase("null"))
        {
            mailID_TV.setText(mobil);
        }
        else
        {
            mailID_TV.setText(emailid);
        }

        // Social logins (google, fb or twitter flags, case ignored) reveal the login badge image.
        // The profile picture handling just below runs afterwards and replaces the icon whenever a
        // profile URL is stored.
        if (loginflag.equalsIgnoreCase("google")||loginflag.equalsIgnoreCase("fb")||loginflag.equalsIgnoreCase("twitter"))
        {
            loginimage.setVisibility(View.VISIBLE);
            loginprofile.setImageResource(R.drawable.profileiocn);
         }
        if(profile.equals("") || profile.equalsIgnoreCase("null"))
        {
            loginprofile.setImageResource(R.drawable.profileiocn);
        }
        else {
            // Picasso loads the profile URL asynchronously and shows the default icon if loading
            // fails.
            Picasso.with(getContext()).load(profile).error(R.drawable.profileiocn).into(loginprofile);
        }

        if(mobil.equalsIgnoreCase("null") || mobil.equals(""))
        {
            mobile_TV.setText("Number");
        }
        else
        {
            // Example: code 91 and number 9876543210 display as +91-9876543210.
            mobile_TV.setText("+"+mobilecode+"-"+mobil);
        }
        if(dob.equalsIgnoreCase("null") || dob.equals(""))
        {
        dob_TV.setText("DD/MM/YYYY");
        }
        else
        {
            dob_TV.setText(dob);
        }

        // A missing address shows the Address hint. Otherwise five parts are joined with single
        // spaces, so an empty middle part leaves a double space; the pincode is read but is not
        // part of the line.
        if(addressone.equalsIgnoreCase("null") || addressone.equals(""))
        {
          address_TV.setHint("Address");
        }
        else
        {
            address_value=addressone+" "+addresstwo+" "+city+" "+state+" "+country;
            address_TV.setText(address_value);
        }


        // Missing gender shows the placeholder word; a stored value replaces it and sets the
        // gender icon.
        if(gender.equalsIgnoreCase("null") || gender.equals(""))
        {
            edtgender.setText("Gender");
        }
        else
        {
            gendericon.setImageResource(R.drawable.profileiocn);
            edtgender.setText(gender);
        }
        // Red when the status reads not verify or no number is stored, green otherwise; the status
        // was just derived from the same number, so both tests give the same answer.
        if(mobile_status.equalsIgnoreCase("not verify") || mobil.equalsIgnoreCase("null") || mobil.equals(""))
        {
            mobile_verify_TV.setText(mobile_status);
            mobile_verify_TV.setTextColor(getResources().getColor(R.color.red));
        }
        else {
            mobile_verify_TV.setText(mobile_status);
            mobile_verify_TV.setTextColor(getResources().getColor(R.color.green));
        }
        password_TV.setText(password);
        // Order matters: step_second sets step_two, which step_three reads to decide whether to
        // look at the documents at all.
        step_second();
        step_three();
    }


    /**
     * Reads the current connection state and passes it to showSnack, which acts only when offline.
     */
    private void checkconnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    /**
     * Only the offline case acts: it builds a non-cancelable, full-width dialog from the
     * no_connection layout whose retry button dismisses it and checks again. A connected result
     * does nothing, so an open dialog closes only through retry.
     */
    private void showSnack(boolean isConnected)
    {
            if (!isConnected) {
                final Dialog connectioninfo = new Dialog(getActivity());
                connectioninfo.requestWindowFeature(Window.FEATURE_NO_TITLE);
                connectioninfo.setContentView(R.layout.no_connection);

                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                Window window = connectioninfo.getWindow();
                lp.copyFrom(window.getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);

                // Showing a dialog on a finishing activity fails with a window token error, so it
                // is skipped then; the retry listener is still attached below.
                if (!getActivity().isFinishing()) {
                    connectioninfo.show();
                }
                // Set after show but still in force: back presses and outside taps can't dismiss
                // it.
                connectioninfo.setCancelable(false);

                View retry = connectioninfo.findViewById(R.id.retry);
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismiss first, then re-check, so a lasting outage opens one fresh dialog
                        // instead of stacking a second one on top of the old one.
                        connectioninfo.dismiss();
                    checkconnection();
                    }
                });

            }
    }


    /**
     * Returns the fragment last stored by onCreateView, or null if no view has been created yet.
     */
    public static Profile_Fragment getInstance() { return instance;}


    /**
     * Shows a full-screen, white, cancelable dialog from the rk3_view layout with the sheet
     * animation style; its back view dismisses it and so does the system back button. It uses the
     * context field, so it may only be called after onCreateView.
     */
    private void callRk3_Dialog() {
        final Dialog rk3_dialog = new Dialog(context);
        rk3_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rk3_dialog.setContentView(R.layout.rk3_view);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = rk3_dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Keeps the soft keyboard hidden when the dialog opens.
        lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;
        window.setAttributes(lp);
        rk3_dialog.getWindow().getAttributes().windowAnimations = R.style.MaterialDialogSheetAnimation;
        rk3_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        rk3_dialog.setCancelable(true);
        rk3_dialog.show();
        rk3_dialog.findViewById(R.id.back).setOnClickListener(v -> rk3_dialog.dismiss());
    }


    /**
     * Computes the step-two indicator and the checklist under it from preferences, without the
     * step-one guard the click path uses. A field counts as present when it is neither empty nor
     * the text null. The checklist names the pending verifications first, then missing profile
     * fields, but stops at the first later field that is filled. Example: mobile verify, email
     * unverified, dob set, address empty, gender set, profile empty gives only Complete email
     * verification and Complete your Address.
     */
    public void  step_second(){

        // Every branch below assigns the message, so this starting value never reaches the label.
        String step_two_message ="null";

        if(sharedPreferences.getString("mobile_number_verify_key","").equalsIgnoreCase("verify"))
        {
            // Mobile verified but email not: step two stays not_complete, and the message starts
            // with the email task.
            if(!sharedPreferences.getString("emailid_verify_key","").trim().equalsIgnoreCase("Verify"))
            {
                step_two_image.setImageDrawable(getResources().getDrawable(R.drawable.profile_filled_circle));
                step_two_layout_pre.setBackgroundColor(getResources().getColor(R.color.gray_profile));
                step_two_layout_post.setBackgroundColor(getResources().getColor(R.color.gray_profile));
                step_two_text.setTextColor(getResources().getColor(R.color.gray_profile));
                step_two="not_complete";
                if(!sharedPreferences.getString("dob_key","").equalsIgnoreCase("") && !sharedPreferences.getString("dob_key","").equalsIgnoreCase("null"))
                {
                    if(!sharedPreferences.getString("address1","").equalsIgnoreCase("") && !sharedPreferences.getString("address1","").equalsIgnoreCase("null"))
                    {
                        if(!sharedPreferences.getString("gender_key","").equalsIgnoreCase("") && !sharedPreferences.getString("gender_key","").equalsIgnoreCase("null"))
                        {
                            if(!sharedPreferences.getString("profile","").equalsIgnoreCase("") && !sharedPreferences.getString("profile","").equalsIgnoreCase("null"))
                            {
                                step_two_message=" Complete email verification  ";
                            }
                            else
                            {
                                step_two_message=" Complete email verification \n Upload your profile image";
                            }
                        }
                        else
                        {
                            if(!sharedPreferences.getString("profile","").equalsIgnoreCase("") && !sharedPreferences.getString("profile","").equalsIgnoreCase("null"))
                            {
                                step_two_message=" Complete email verification \n Specify your gender ";
                            }
                            else
                            {
                                step_two_message=" Complete email verification  \n Specify your gender \n Upload your profile image";
                            }
                        }
                    }
                    else if(!sharedPreferences.getString("gender_key","").equalsIgnoreCase("") && !sharedPreferences.getString("gender_key","").equalsIgnoreCase("null"))
                    {
                        step_two_message=" Complete email verification \n Complete your Address ";
                    }
                    else if(!sharedPreferences.getString("profile","").equalsIgnoreCase("") && !sharedPreferences.getString("profile","").equalsIgnoreCase("null"))
                    {
                        step_two_message=" Complete email verification \n Complete your Address \n Specify your gender ";
                    }
                    else
                    {
                        step_two_message=" Complete email verification \n Complete your Address \n Specify your gender \n Upload your profile image";
                    }
                }
                else if(!sharedPreferences.getString("address1","").equalsIgnoreCase("") && !sharedPreferences.getString("address1","").equalsIgnoreCase("null"))
                {
                    step_two_message=" Complete email verification \n Enter your D.O.B ";
                }
                else if(!sharedPreferences.getString("gender_key","").equalsIgnoreCase("") && !sharedPreferences.getString("gender_key","").equalsIgnoreCase("null"))
                {
                    step_two_message=" Complete email verification \n Enter your D.O.B \n Complete your Address ";
                }
                else if(!sharedPreferences.getString("profile","").equalsIgnoreCase("") && !sharedPreferences.getString("profile","").equalsIgnoreCase("null"))
                {
                    step_two_message=" Complete email verification \n Enter your D.O.B \n Complete your Address \n Specify your gender ";
                }
                else
                {
                    step_two_message=" Complete email verification \n Enter your D.O.B \n Complete your Address \n Specify your gender \n Upload your profile image";
                }
            }
            else
            {
                step_two_image.setImageDrawable(getResources().getDrawable(R.drawable.profile_filled_circle));
                step_two_layout_pre.setBackgroundColor(getResources().getColor(R.color.gray_profile));
                step_two_layout_post.setBackgroundColor(getResources().getColor(R.color.gray_profile));
                step_two_text.setTextColor(getResources().getColor(R.color.gray_profile));
                step_two="not_complete";
                // Both verified: the first missing field in the order dob, address, gender,
                // profile picks the message. Example: dob empty but address present gives just
                // Enter your D.O.B, even if gender or profile is also missing.
                if(sharedPreferences.getString("dob_key","").equalsIgnoreCase("") || sharedPreferences.getString("dob_key","").equalsIgnoreCase("null"))
                {
                    if(!sharedPreferences.getString("address1","").equalsIgnoreCase("") && !sharedPreferences.getString("address1","").equalsIgnoreCase("null"))
                    {
                        step_two_message=" Enter your D.O.B ";
                    }
                    else if(!sharedPreferences.getString("gender_key","").equalsIgnoreCase("") && !sharedPreferences.getString("gender_key","").equalsIgnoreCase("null"))
                    {
                        step_two_message=" Enter your D.O.B \n Complete your Address ";
                    }
                    else if(!sharedPreferences.getString("profile","").equalsIgnoreCase("") && !sharedPreferences.getString("profile","").equalsIgnoreCase("null"))
                    {
                        step_two_message=" Enter your D.O.B \n Complete your Address \n Specify your gender ";
                    }
                    else
                    {
                        step_two_message=" Enter your D.O.B \n Complete your Address \n Specify your gender \n Upload your profile image";
                    }
                }
                else if(sharedPreferences.getString("address1","").equalsIgnoreCase("") || sharedPreferences.getString("address1","").equalsIgnoreCase("null"))
                {
                    if(!sharedPreferences.getString("gender_key","").equalsIgnoreCase("") && !sharedPreferences.getString("gender_key","").equalsIgnoreCase("null"))
                    {
                        step_two_message=" Complete your Address ";
                    }
                    else if(!sharedPreferences.getString("profile","").equalsIgnoreCase("") && !sharedPreferences.getString("profile","").equalsIgnoreCase("null"))
                    {
                        step_two_message=" Complete your Address \n Specify your gender ";
                    }
                    else
                    {
                        step_two_message=" Complete your Address \n Specify your gender \n Upload your profile image";
                    }
                }
                else if(sharedPreferences.getString("gender_key","").equalsIgnoreCase("") || sharedPreferences.getString("gender_key","").equalsIgnoreCase("null"))
                {
                    if(!sharedPreferences.getString("profile","").equalsIgnoreCase("") && !sharedPreferences.getString("profile","").equalsIgnoreCase("null"))
                    {
                        step_two_message=" Specify your gender ";
                    }
                    else
                    {
                        step_two_message=" Specify your gender \n Upload your profile image";
                    }
                }
                else if(sharedPreferences.getString("profile","").equalsIgnoreCase("") || sharedPreferences.getString("profile","").equalsIgnoreCase("null"))
                {
                    step_two_message=" Upload your profile image";
                }
                else
                {
                    // All four fields present with both verifications done: this is the only way
                    // this method turns step two complete.
                    step_two_image.setImageDrawable(getResources().getDrawable(R.drawable.profile_round_done));
                    step_two_layout_pre.setBackgroundColor(getResources().getColor(R.color.green));
                    step_two_layout_post.setBackgroundColor(getResources().getColor(R.color.green));
                    step_two_textView.setTextColor(getResources().getColor(R.color.green));
                    step_two_text.setTextColor(getResources().getColor(R.color.green));
                    step_two="complete";
                    step_two_message=" Complete  ";
                }
            }
        }
        else
        {
            // Email verified but mobile not: same field tree as above, but the message starts with
            // the mobile task.
            if(sharedPreferences.getString("emailid_verify_key","").trim().equalsIgnoreCase("verify"))
            {
                step_two_image.setImageDrawable(getResources().getDrawable(R.drawable.profile_filled_circle));
                step_two_layout_pre.setBackgroundColor(getResources().getColor(R.color.gray_profile));
                step_two_layout_post.setBackgroundColor(getResources().getColor(R.color.gray_profile));
                step_two_text.setTextColor(getResources().getColor(R.color.gray_profile));
                step_two="not_complete";
                if(!sharedPreferences.getString("dob_key","").equalsIgnoreCase("") && !sharedPreferences.getString("dob_key","").equalsIgnoreCase("null"))
                {
                    if(!sharedPreferences.getString("address1","").equalsIgnoreCase("") && !sharedPreferences.getString("address1","").equalsIgnoreCase("null"))
                    {
                        if(!sharedPreferences.getString("gender_key","").equalsIgnoreCase("") && !sharedPreferences.getString("gender_key","").equalsIgnoreCase("null"))
                        {
                            if(!sharedPreferences.getString("profile","").equalsIgnoreCase("") && !sharedPreferences.getString("profile","").equalsIgnoreCase("null"))
                            {
                                step_two_message=" Complete mobile verification  ";
                            }
                            else
                            {
                                step_two_message=" Complete mobile verification \n Upload your profile image";
                            }
                        }
                        else
                        {
                            if(!sharedPreferences.getString("profile","").equalsIgnoreCase("") && !sharedPreferences.getString("profile","").equalsIgnoreCase("null"))
                            {
                                step_two_message=" Complete mobile verification \n Specify your gender ";
                            }
                            else
                            {
                                step_two_message=" Complete mobile verification  \n Specify your gender \n Upload your profile image";
                            }
                        }
                    }
                    else if(!sharedPreferences.getString("gender_key","").equalsIgnoreCase("") && !sharedPreferences.getString("gender_key","").equalsIgnoreCase("null"))
                    {
                        step_two_message=" Complete mobile verification \n Complete your Address ";
                    }
                    else if(!sharedPreferences.getString("profile","").equalsIgnoreCase("") && !sharedPreferences.getString("profile","").equalsIgnoreCase("null"))
                    {
                        step_two_message=" Complete mobile verification \n Complete your Address \n Specify your gender ";
                    }
                    else
                    {
                        step_two_message=" Complete mobile verification \n Complete your Address \n Specify your gender \n Upload your profile image";
                    }
                }
                else if(!sharedPreferences.getString("address1","").equalsIgnoreCase("") && !sharedPreferences.getString("address1","").equalsIgnoreCase("null"))
                {
                    step_two_message=" Complete mobile verification \n Enter your D.O.B ";
                }
                else if(!sharedPreferences.getString("gender_key","").equalsIgnoreCase("") && !sharedPreferences.getString("gender_key","").equalsIgnoreCase("null"))
                {
                    step_two_message=" Complete mobile verification \n Enter your D.O.B \n Complete your Address ";
                }
                else if(!sharedPreferences.getString("profile","").equalsIgnoreCase("") && !sharedPreferences.getString("profile","").equalsIgnoreCase("null"))
                {
                    step_two_message=" Complete mobile verification \n Enter your D.O.B \n Complete your Address \n Specify your gender ";
                }
                else
                {
                    step_two_message=" Complete mobile verification \n Enter your D.O.B \n Complete your Address \n Specify your gender \n Upload your profile image";
                }
            }
            else
            {
                // Neither contact verified: the full six-item checklist is shown, whichever fields
                // are filled.
                step_two_image.setImageDrawable(getResources().getDrawable(R.drawable.profile_filled_circle));
                step_two_layout_pre.setBackgroundColor(getResources().getColor(R.color.gray_profile));
                step_two_layout_post.setBackgroundColor(getResources().getColor(R.color.gray_profile));
                step_two_text.setTextColor(getResources().getColor(R.color.gray_profile));
                step_two_message=" Complete email verification \n Complete mobile verification  \n  Enter your D.O.B \n Complete your Address \n Specify your gender \n Upload your profile image";
                step_two="not_complete";
            }
        }
        // Written once at the end, so the label always matches the branch that set step_two.
        step_two_textView.setText(step_two_message);
    }


    /**
     * Sets step three from the document list once step two is complete: it needs an uploaded
     * license, judged by the last license entry, plus at least one other uploaded document. On
     * success it also shows the third popup panel and returns with step_three complete; every
     * other path past the guards resets the flag to not_complete.
     */
    public void  step_three(){

        if(step_two.equalsIgnoreCase("complete"))
        {
            // With no documents the method returns without touching the indicator or the
            // step_three flag.
            if(documentdetail_List.size() <= 0)
            {
                return;
            }
            boolean license=false;
            int count=0;
            // Example: a license entry with status Uploaded, a pancard entry with Not Uploaded and
            // an aadhar entry with any other status give license true and count 2, so the step
            // completes. With only the license uploaded, count is 1 and it does not.
            for(int i=0;i<documentdetail_List.size();i++)
            {

                Documentfsdetail map = documentdetail_List.get(i);
                if(map.getType().equalsIgnoreCase("license"))
                {
                    if(!map.getStatus().equalsIgnoreCase("Not Uploaded"))
                    {
                        license=true;
                        count=count+1;
                    }
                    else {
                        license=false;
                    }
                }
                else
                {
                    if(!map.getStatus().equalsIgnoreCase("Not Uploaded"))
                    {
                        count=count+1;
                    }
                }

            }
            // A true license already adds one to count, so the next test separates license-only
            // (count 1) from license plus other uploads.
            if(license)
            {
                // The license alone is not enough to complete this step
                if(count==1)
                {
                    step_three_image.setImageDrawable(getResources().getDrawable(R.drawable.profile_filled_circle));
                    step_three_layout_pre.setBackgroundColor(getResources().getColor(R.color.gray_profile));
                    step_three_text.setTextColor(getResources().getColor(R.color.gray_profile));
                    step_three_textView.setText(" Please upload documents ");
                }
                else if(count>0)
                {
                    // Unlike the click path, the success branch here also makes the third popup
                    // panel visible.
                    popup_layout_three.setVisibility(View.VISIBLE);
                    step_three_image.setImageDrawable(getResources().getDrawable(R.drawable.profile_round_done));
                    step_three_textView.setText(" Get 1000 wheeler points  ");
                    step_three_layout_pre.setBackgroundColor(getResources().getColor(R.color.green));
                    step_three_textView.setTextColor(getResources().getColor(R.color.green));
                    step_three_text.setTextColor(getResources().getColor(R.color.green));
                    step_three="complete";
                    return;
                }
            }
            else
            {
                // No uploaded license by the last license entry: step three stays gray and asks
                // for documents.
                step_three_image.setImageDrawable(getResources().getDrawable(R.drawable.profile_filled_circle));
                step_three_layout_pre.setBackgroundColor(getResources().getColor(R.color.gray_profile));
                step_three_text.setTextColor(getResources().getColor(R.color.gray_profile));
                step_three_textView.setText(" Please upload documents ");
            }

        }
        else
        {
            // Returns without updating the indicator when the fragment has no activity.
            if(getActivity()==null)
            {
                return;
            }
            step_three_image.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.profile_filled_circle));
            step_three_layout_pre.setBackgroundColor(getResources().getColor(R.color.gray_profile));
            step_three_text.setTextColor(getResources().getColor(R.color.gray_profile));
            step_three_textView.setText(" Please complete Step 2 ");
            step_three_textView.setTextColor(getResources().getColor(R.color.dark_red));
        }
        // Reached by every path that doesn't return early, so step_three reads complete only after
        // the success branch.
        step_three="not_complete";
    }
}
