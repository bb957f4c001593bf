/*
 * Signs a user in by phone number. A ten-digit number goes to the server, and the four-digit code
 * sent back is checked as soon as all four one-character boxes are filled, either by typing or
 * through recivedSms. A returning user's profile is copied into shared preferences and the app
 * opens the main screen, asking for consent first when the server reports none. A new user first
 * fills a details form with name, city and an optional referral code. The city is prefilled by
 * reverse geocoding, and preference keys carry referral state across QR scans and dynamic links.
 */
package com.prilelix.cooplite.wheelsglobal.coop_lite;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.StrictMode;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prilelix.cooplite.wheelsglobal.Api;
import com.prilelix.cooplite.wheelsglobal.AppSignatureHelper;
import com.prilelix.cooplite.wheelsglobal.AutoCompleteAdapterNew;
import com.prilelix.cooplite.wheelsglobal.CheckReferral;
import com.prilelix.cooplite.wheelsglobal.Consent;
import com.prilelix.cooplite.wheelsglobal.HomePojo;
import com.prilelix.cooplite.wheelsglobal.Insert_LoginPojo;
import com.prilelix.cooplite.wheelsglobal.LoginPojo;
import com.prilelix.cooplite.wheelsglobal.Main_activity_wheels_cooplite;
import com.prilelix.cooplite.wheelsglobal.R;
import com.prilelix.cooplite.wheelsglobal.SocialResultPojo;
import com.prilelix.cooplite.wheelsglobal.UpdateNumberModel;
import com.prilelix.cooplite.wheelsglobal.WorkPojo;
import com.prilelix.cooplite.wheelsglobal.bookcab.GPSTracker;
import com.prilelix.cooplite.wheelsglobal.database.DBHandler;
import com.prilelix.cooplite.wheelsglobal.scanner.CaptureActivityAnyOrientation;
import com.prilelix.cooplite.wheelsglobal.sharedata.ShareData;

import okhttp3.OkHttpClient;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The activity is the click listener for the details dialog's register and back buttons, and the
 * text watcher shared by the four code boxes. So onClick and the three TextWatcher callbacks below
 * serve only those views. The screen's own submit button, the Apply button, the scanner icon and
 * the resend link use anonymous listeners set up in onCreate.
 */
public class Login_coop_lite extends AppCompatActivity implements View.OnClickListener, TextWatcher {
    /**
     * Request code for the system dialog that asks the user to turn on location settings.
     * onActivityResult checks it so that coming back from that dialog does not show the "Nothing
     * scanned" toast.
     */
    int REQUEST_CHECK_SETTINGS = 100;
    /**
     * Full-screen dialogs layered over the activity. otp_Popup holds the code boxes and resend
     * timer, login_details_popup holds the new-user form, and login_details_consent is built again
     * each time consent has to be asked.
     */
    Dialog otp_Popup, login_details_popup, login_details_consent, manual_login_Popup;
    LinearLayout back_btn1;
    /**
     * A single timer drives the resend label. It is created in onCreate, started by a successful
     * submit or resend, and cancelled by the code dialog's back button or by recivedSms.
     */
    CountDownTimer countDownTimer;
    TextView reactivate_text;
    /**
     * edtcode1 to edtcode4 are the four one-character boxes of the code dialog. referred_uid is
     * the referral input of the details form. mobile_edit is the number field of the activity
     * layout.
     */
    EditText edtcode1, edtcode2, edtcode3, edtcode4, referred_uid, mobile_edit;
    /**
     * referred_uid1 receives the code once referralService or refferal_code accepts it, and
     * onClick reads it back. referred_uid_text shows the applied message. apply sends the typed
     * code straight to refferal_code.
     */
    TextView referred_uid1, referred_uid_text, apply;
    private EditText first, last;
    private LinearLayout refer_linear;
    /**
     * mobile is copied from mobile_edit on every submit or resend tap. The code check, recivedSms
     * and registration reuse this copy rather than the live field, so it must be set before any
     * code is sent.
     */
    String mobile, mFirst_name, mLast_name, deviceId;
    String city, referred_uid_text_str, referred_uid_text_str1;
    /**
     * Replaced by a new GPSTracker each time the position is read again. Only its latitude and
     * longitude are used.
     */
    GPSTracker gps;
    LinearLayout referrel_linear1;
    private LinearLayout referrel_linear2, referral_linear_text, referral_linear;
    /**
     * Starts true and is cleared by onTextChanged whenever any code box changes. recivedSms sends
     * the code itself only while this is still true.
     */
    Boolean keyboard = true;
    ImageView scanner_id;
    /**
     * Text and format name of the last scan result, both set in onActivityResult.
     */
    String scanContent;
    String scanFormat;
    private DBHandler dbHandler;
    /**
     * Channel id passed both to NotificationChannel and to the builder on Android O and later.
     * Posting under a different id creates a separate channel rather than changing this one.
     */
    private String NOTIFICATION_CHANNEL_ID = "111112";
    private TextView error_text;
    /**
     * City field inside the details dialog. Both geocoding paths write into it, and onClick reads
     * it as the city to register with.
     */
    private AutoCompleteTextView autoCompleteTextView;
    /**
     * Last normalized locality. It stays null until a reverse geocode finds a locality.
     */
    private String current_city;
    SharedPreferences sharedPreferences;
    /**
     * Seconds shown on the resend label. It starts at 15, drops by one on each tick, and goes back
     * to 15 when the timer finishes, when the code dialog's back button is pressed or when
     * recivedSms runs.
     */
    int time = 15;
    FloatingActionButton rewgisterclick;
    /**
     * City names for the autocomplete field. CityList fills it once in onCreate, and an
     * AutoCompleteAdapterNew is built from it each time the details form is shown.
     */
    List<String> spinner_citylist = new ArrayList<>();
    private AppSignatureHelper appSignatureHelper;
    /**
     * Guard against double registration. It turns false when a register request is sent and
     * returns to true only when that request fails, so taps in between return without sending
     * anything.
     */
    boolean clicked = true;
    /**
     * Request code shared by checkAndRequestPermissions and onRequestPermissionsResult to pair a
     * permission request with its answer.
     */
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;
    /**
     * Referral code cut from the most recent dynamic link handled in onStart.
     */
    private String link;


    /**
     * DownloadLink reverse-geocodes through the Google Maps Geocoding web service when Geocoder
     * fails. The blocking HTTP request runs in doInBackground, off the main thread. Parsing and
     * the write to the city field are then posted to the UI thread. getCurrentLocationViaJSON
     * starts it with latitude followed by longitude.
     */
    @SuppressLint("StaticFieldLeak")
    class DownloadLink extends AsyncTask<Double, Void, Void> {

        @Override
        protected Void doInBackground(Double... params) {
            // params[0] is latitude and params[1] is longitude, the order
            // getCurrentLocationViaJSON passes them in. On a network or parse failure
            // getLocationInfo returns an empty object, so getString("status") below throws
            // JSONException. The catch block only logs it, and the city field keeps its previous
            // text.
            JSONObject jsonObject = getLocationInfo(params[0], params[1]);

            // The field update must happen on the UI thread, so the rest of the work is posted
            // there. doInBackground returns as soon as the runnable is queued.
            Login_coop_lite.this.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    GPSTracker gpsTracker = new GPSTracker(Login_coop_lite.this);
                    LatLng position = new LatLng(gpsTracker.getLatitude(), gpsTracker.getLongitude());
                    Log.d("pickupaddress11", "2" + gpsTracker.getLatitude());
                    Log.i("JSON string =>", jsonObject.toString());
                    String locality = null;

                    try {
                        String status = jsonObject.getString("status").toString();

                        // Only a status of "OK" is parsed. Any other status, such as no results
                        // for the point, leaves current_city and the field unchanged.
                        if (status.equalsIgnoreCase("OK")) {
                            // Only the first result is read. For each of its address components,
                            // only the first entry of "types" decides what the component is.
                            JSONObject results = jsonObject.getJSONArray("results").getJSONObject(0);
                            JSONArray address_components = results.getJSONArray("address_components");
                            String formatted_address = results.getString("formatted_address");

                            for (int i = 0; i < address_components.length(); i++) {
                                JSONObject zero2 = address_components.getJSONObject(i);
                                String long_name = zero2.getString("long_name");
                                JSONArray mtypes = zero2.getJSONArray("types");
                                String Type = mtypes.getString(0);

                                if (!TextUtils.isEmpty(long_name) || !long_name.equals(null) || long_name.length() > 0 || long_name != "") {

                                    // A component of type "locality" supplies the city name. The
                                    // state branch records nothing.
                                    if (Type.equalsIgnoreCase("locality")) {
                                        // Locality type
                                        locality = long_name;
                                    } else if (Type.equalsIgnoreCase("administrative_area_level_1")) {
                                        // State
                                    }

                                    // Once a locality is known, each later component repeats this
                                    // mapping and writes the same value into the field again. The
                                    // mapping folds nearby places into one city name, ignoring
                                    // case: "New Delhi" and "Delhi Ncr" become "Delhi", "Greater
                                    // Noida" becomes "Noida", "Gurgaon" becomes "Gurugram", and
                                    // places such as "Kamrej" or "Dumas" become "Surat". Any other
                                    // name, for example "Pune", is kept as returned. PickupAdress
                                    // holds the same table, so the two must change together.
                                    if (locality != null) {
                                        if (locality.equalsIgnoreCase("Delhi"))
                                            current_city = "Delhi";
                                        else if (locality.equalsIgnoreCase("Delhi Ncr"))
                                            current_city = "Delhi";
                                        else if (locality.equalsIgnoreCase("New Delhi"))
                                            current_city = "Delhi";
                                        else if (locality.equalsIgnoreCase("Noida"))
                                            current_city = "Noida";
                                        else if (locality.equalsIgnoreCase("Greater Noida"))
                                            current_city = "Noida";
                                        else if (locality.equalsIgnoreCase("Gurgaon"))
                                            current_city = "Gurugram";
                                        else if (locality.equalsIgnoreCase("Gurugram"))
                                            current_city = "Gurugram";
                                        else if (locality.equalsIgnoreCase("Ghaziabad"))
                                            current_city = "Ghaziabad";
                                        else if (locality.equalsIgnoreCase("Faridabad"))
                                            current_city = "Faridabad";
                                        else if (locality.equalsIgnoreCase("Manesar"))
                                            current_city = "Manesar";
                                        else if (locality.equalsIgnoreCase("Surat")
                                                || locality.equalsIgnoreCase("Bardoli")
                                                || locality.equalsIgnoreCase("Limla")
                                                || locality.equalsIgnoreCase("Kamrej")
                                                || locality.equalsIgnoreCase("Sachin INA")
                                                || locality.equalsIgnoreCase("Chalthan")
                                                || locality.equalsIgnoreCase("Pali")
                                                || locality.equalsIgnoreCase("Vav")
                                                || locality.equalsIgnoreCase("Kadodara")
                                                || locality.equalsIgnoreCase("Dumas")
                                                || locality.equalsIgnoreCase("Sonari"))

                                            current_city = "Surat";
                                        else
                                            current_city = locality;
                                        // Writing here replaces whatever the user has already
                                        // typed in the city field.
                                        if (current_city != null) {
                                            autoCompleteTextView.setText(current_city);
                                        }
                                    }
                                    Log.d("city", "" + current_city);
                                }
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("pickUpLocationlatlang", " Exceptionnew  " + e.toString());
                    }
                }
            });
            return null;
        }
    }

    /**
     * Starts an SMS Retriever session each time the activity resumes. The session waits a limited
     * time for one matching message. Both listeners are empty, so a failure to start passes
     * without notice. recivedSms is public and reachable through getInstance so that a received
     * message can be handed to this screen.
     */
    @Override
    protected void onResume() {
        Task<Void> smsRetrieverTask = SmsRetriever.getClient(this).startSmsRetriever();
        smsRetrieverTask.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {

            }
        });
        smsRetrieverTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
            }
        });
        // The retriever task is queued before super.onResume. Its listeners run later on the main
        // thread.
        super.onResume();
    }

    // init view
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_coop_lite);
        // All session and flow state is kept in this private preferences file. It must be opened
        // before anything below reads "device_id" or the temporary scan keys.
        sharedPreferences = getSharedPreferences("maishawheelsandwings", MODE_PRIVATE);
        // Publishes this activity through getInstance. The static reference points to the most
        // recently created instance.
        instance = this;
        // The permission request is answered asynchronously in onRequestPermissionsResult. That
        // callback reads the position and resolves the city again once all three permissions are
        // held, because the geocode below may run before location access is granted.
        checkAndRequestPermissions();
        // The details form and its views are built now but shown later, by signUp for a new user
        // or by onStart after a scan. It has to exist before PickupAdress runs, because
        // PickupAdress writes into its city field.
        login_details_popup = new Dialog(this, R.style.AppTheme_NoActionBar);
        Window window = login_details_popup.getWindow();
        login_details_popup.requestWindowFeature(Window.FEATURE_NO_TITLE);
        login_details_popup.setContentView(R.layout.login_details);
        // Copies the window's current attributes and stretches them to fill the screen in both
        // directions. Without a window the dialog keeps the size its theme gives it.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        if (window != null) {
            lp.copyFrom(window.getAttributes());
            // This makes the dialog take up the full width
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        // The city list must be filled before any adapter is built from it. CityList only appends,
        // so a second call would list every name twice.
        CityList();
        // Non-cancelable, so the system back key cannot close the form. Only back_btn1 closes it,
        // and that button also clears the fields.
        login_details_popup.setCancelable(false);
        first = (EditText) login_details_popup.findViewById(R.id.first_name);
        refer_linear = (LinearLayout) login_details_popup.findViewById(R.id.refer_linear);
        // The referral row starts hidden. signUp shows it for a new user when no referral code is
        // stored, and onStart shows it after a scan.
        refer_linear.setVisibility(View.GONE);
        last = (EditText) login_details_popup.findViewById(R.id.last_name);
        referred_uid = (EditText) login_details_popup.findViewById(R.id.referred_uid);
        scanner_id = (ImageView) login_details_popup.findViewById(R.id.qr_code_scanner);
        apply = (TextView) login_details_popup.findViewById(R.id.apply);
        referred_uid1 = (TextView) login_details_popup.findViewById(R.id.coupan_text);
        error_text = (TextView) login_details_popup.findViewById(R.id.error_text);
        referred_uid_text = (TextView) login_details_popup.findViewById(R.id.referred_uid_text);
        referrel_linear1 = (LinearLayout) login_details_popup.findViewById(R.id.referrel_linear1);
        referrel_linear2 = (LinearLayout) login_details_popup.findViewById(R.id.referrel_linear2);
        referral_linear_text = (LinearLayout) login_details_popup.findViewById(R.id.referral_linear_text);
        referral_linear = (LinearLayout) login_details_popup.findViewById(R.id.referral_linear);
        rewgisterclick = (FloatingActionButton) login_details_popup.findViewById(R.id.fab);
        autoCompleteTextView = login_details_popup.findViewById(R.id.searchAutoComplete);
        // Only checks whether the location settings allow a high-accuracy request, and may open
        // the system prompt. It does not fetch a position.
        createLocationRequest();
        gps = new GPSTracker(Login_coop_lite.this);
        double latitude = gps.getLatitude();
        double longitude = gps.getLongitude();
        // Prefills the city from the position GPSTracker holds now. This relies on
        // autoCompleteTextView being assigned a few lines above.
        PickupAdress(latitude, longitude);
        // The "invalid code" message and the verified-code row start hidden. referralService
        // reveals one of them depending on the server's answer.
        error_text.setVisibility(View.GONE);
        referral_linear_text.setVisibility(View.GONE);
        // Apply sends the typed code to refferal_code at once. That is a different endpoint from
        // the check the register button makes through referralService.
        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String uid = referred_uid.getText().toString();
                refferal_code(uid);
            }
        });

        // Each time the referral field gains focus, another watcher is attached. The watcher hides
        // the "invalid code" message as soon as characters are inserted.
        referred_uid.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    referred_uid.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // count is the number of characters just inserted, so a deletion on
                            // its own leaves the error text visible.
                            if (count > 0) {
                                error_text.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                }
            }
        });

        // Opens the ZXing scanner in the custom capture activity with the orientation locked and a
        // beep on success. The result comes back through onActivityResult, which saves the form
        // state and marks the scan as pending.
        scanner_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                IntentIntegrator integrator = new IntentIntegrator(Login_coop_lite.this);
                integrator.setPrompt("Scan");
                integrator.setBeepEnabled(true);
                integrator.setCaptureActivity(CaptureActivityAnyOrientation.class);
                integrator.setOrientationLocked(true);
                integrator.setBarcodeImageEnabled(true);
                integrator.initiateScan();
            }
        });

        back_btn1 = (LinearLayout) login_details_popup.findViewById(R.id.back_btn);
        // Both dialog buttons route to this activity's onClick. The register branch detaches both
        // listeners while a registration request is pending.
        back_btn1.setOnClickListener(this);
        rewgisterclick.setOnClickListener(this);
        // The code dialog is built once and reused for every attempt. The submit handler clears
        // its boxes before each showing.
        otp_Popup = new Dialog(Login_coop_lite.this, R.style.AppTheme_NoActionBar);
        Window window2 = otp_Popup.getWindow();
        otp_Popup.requestWindowFeature(Window.FEATURE_NO_TITLE);
        otp_Popup.setContentView(R.layout.login_otp_pop_up);
        WindowManager.LayoutParams lp1 = new WindowManager.LayoutParams();
        if (window2 != null) {
            lp1.copyFrom(window2.getAttributes());
            // This makes the dialog take up the full width
            lp1.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp1.height = WindowManager.LayoutParams.MATCH_PARENT;
            window2.setAttributes(lp1);
        }
        TextView textView = otp_Popup.findViewById(R.id.resend_otp_timer);

        // Counts down the resend delay. The timer lasts 17 seconds with one-second ticks, and
        // CountDownTimer calls onTick straight after start. Each tick shows time and then lowers
        // it: the first tick shows "00:15" through checkDigit(15), the next "00:14", and so on.
        countDownTimer = new CountDownTimer(17000, 1000) {

            public void onTick(long millisUntilFinished) {
                textView.setText("00" + ":" + checkDigit(time));
                time--;
            }

            // At the end the label reads 00:00, time returns to 15, and the resend link becomes
            // clickable again. Submit and resend both restart this same timer.
            public void onFinish() {
                countDownTimer.cancel();
                textView.setText("00:00");
                time = 15;
                otp_Popup.findViewById(R.id.resend_otp).setClickable(true);
            }
        };

        // Unlike the details form, this dialog can be closed with the system back key.
        otp_Popup.setCancelable(true);
        // Resend repeats the submit request for the number now in the main field. An empty field
        // or a number that is not exactly ten characters only shows a toast.
        otp_Popup.findViewById(R.id.resend_otp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mobile = mobile_edit.getText().toString();
                // Validation of the editext
                if (!mobile.equals("")) {
                    if (mobile.length() == 10) {
                        // The progress indicator stays up until one of the two callbacks below
                        // dismisses it.
                        ShareData.progressShow(Login_coop_lite.this);
                        Retrofit loginretro = new Retrofit.Builder().baseUrl(ShareData.server() + "services/").addConverterFactory(GsonConverterFactory.create()).build();
                        Api login_number = loginretro.create(Api.class);
                        Call<UpdateNumberModel> callretro = login_number.manual_login("91", mobile, "APP_SIGNATURE_HASH");
                        // On Android, Retrofit runs these callbacks on the main thread, so they
                        // can change views directly.
                        callretro.enqueue(new Callback<UpdateNumberModel>() {
                            @Override
                            public void onResponse(Call<UpdateNumberModel> call, Response<UpdateNumberModel> response) {
                                ShareData.progressDismish();
                                try {
                                    // A null body throws NullPointerException here. The catch only
                                    // logs it, and the dialog state stays as it was.
                                    String response1 = response.body().getResponse();
                                    // "True" restarts the countdown and disables resend until it
                                    // ends. "Failure" asks the user to check the number, "Blocked"
                                    // reveals the reactivate text, and any other answer points to
                                    // the connection.
                                    if (response1.equalsIgnoreCase("True")) {
                                        countDownTimer.start();
                                        otp_Popup.findViewById(R.id.resend_otp).setClickable(false);
                                    } else if (response1.equalsIgnoreCase("Failure")) {
                                        Toast.makeText(Login_coop_lite.this, " Please check your mobile Number ", Toast.LENGTH_SHORT).show();
                                    } else if (response1.equalsIgnoreCase("Blocked")) {
                                        reactivate_text.setVisibility(View.VISIBLE);
                                    } else
                                        Toast.makeText(Login_coop_lite.this, "Check your connection", Toast.LENGTH_SHORT).show();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(Call<UpdateNumberModel> call, Throwable t) {
                                // A transport failure shows the exception message in a long toast,
                                // then hides the progress indicator.
                                Toast.makeText(Login_coop_lite.this.getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                                ShareData.progressDismish();
                            }
                        });
                    } else {
                        Toast.makeText(Login_coop_lite.this, "Enter correct Mobile Number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(Login_coop_lite.this, "Enter Mobile Number", Toast.LENGTH_LONG).show();
                }
            }
        });

        edtcode1 = (EditText) otp_Popup.findViewById(R.id.otp_1);
        edtcode2 = (EditText) otp_Popup.findViewById(R.id.otp_2);
        edtcode3 = (EditText) otp_Popup.findViewById(R.id.otp_3);
        edtcode4 = (EditText) otp_Popup.findViewById(R.id.otp_4);

        edtcode1.setText("");
        edtcode2.setText("");
        edtcode3.setText("");
        edtcode4.setText("");

        // Each box accepts one character. A four-digit code therefore fills all four boxes, and
        // onTextChanged can rebuild it by joining them in order.
        edtcode1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        edtcode2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        edtcode3.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        edtcode4.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});

        // All four boxes share the activity as their watcher. A change in any box runs the
        // full-code check in onTextChanged and the focus move in afterTextChanged.
        edtcode1.addTextChangedListener(Login_coop_lite.this);
        edtcode2.addTextChangedListener(Login_coop_lite.this);
        edtcode3.addTextChangedListener(Login_coop_lite.this);
        edtcode4.addTextChangedListener(Login_coop_lite.this);

        LinearLayout otp_back = (LinearLayout) otp_Popup.findViewById(R.id.back_btn);

        // Back from the code dialog also stops the countdown and resets its seconds, so the next
        // showing starts again at 00:15.
        otp_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                otp_Popup.dismiss();
                countDownTimer.cancel();
                time = 15;
            }
        });

        // These views belong to the activity layout, not to a dialog, so the activity's own
        // findViewById finds them. The reactivate text stays hidden until the server answers
        // "Blocked".
        reactivate_text = (TextView) findViewById(R.id.reactivate_text);
        reactivate_text.setVisibility(View.GONE);

        mobile_edit = (EditText) findViewById(R.id.mobile);

        // The two animations only decorate the screen's moving text and flag image.
        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.sample_animation_out);

        Animation anim2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.image_slide);

        View first_name = findViewById(R.id.moving);
        first_name.setAnimation(anim);

        View image = findViewById(R.id.flag);
        image.setAnimation(anim2);

        // The social sign-in label stays hidden on this screen.
        View social_text = findViewById(R.id.social_login_text);
        social_text.setVisibility(View.GONE);

        // Submit for the phone number. This fab belongs to the activity layout and has its own
        // listener. The details dialog also has a view with this id, and that one routes to
        // onClick instead.
        findViewById(R.id.fab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mobile = mobile_edit.getText().toString();

                // Validation of the editext fields here
                if (mobile.length() == 10) {
                    if (!mobile.equals("")) {
                        ShareData.progressShow(Login_coop_lite.this);
                        // Submit uses a client with 30-second connect and read timeouts. The
                        // resend path uses Retrofit's default client instead.
                        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                        clientBuilder.connectTimeout(30000L, TimeUnit.MILLISECONDS);
                        clientBuilder.readTimeout(30000L, TimeUnit.MILLISECONDS);
                        OkHttpClient okHttpClient = clientBuilder.build();
                        Retrofit loginretro = new Retrofit.Builder().baseUrl(ShareData.server() + "services/").client(okHttpClient).addConverterFactory(GsonConverterFactory.create()).build();
                        Api login_number = loginretro.create(Api.class);
                        // "91" is sent as the country code with the ten-digit number. The same
                        // triple goes out from resend.
                        Call<UpdateNumberModel> callretro = login_number.manual_login("91", mobile, "APP_SIGNATURE_HASH");
                        callretro.enqueue(new Callback<UpdateNumberModel>() {
                            @Override
                            public void onResponse(Call<UpdateNumberModel> call, Response<UpdateNumberModel> response) {
                                ShareData.progressDismish();

                                try {
                                    String response1 = response.body().getResponse();

                                    // On "True" the city is first worked out again from a fresh
                                    // position, because the details form may follow this step.
                                    if (response1.equalsIgnoreCase("True")) {

                                        gps = new GPSTracker(Login_coop_lite.this);
                                        double latitude = gps.getLatitude();
                                        double longitude = gps.getLongitude();
                                        PickupAdress(latitude, longitude);

                                        // A dialog cannot be attached to an activity that is
                                        // closing, so nothing is shown once finish has begun.
                                        if (!isFinishing()) {
                                            otp_Popup.show();

                                            // The boxes are emptied and then timing starts. Resend
                                            // stays disabled until onFinish, and the number is
                                            // echoed in the dialog's header.
                                            edtcode1.setText("");
                                            edtcode2.setText("");
                                            edtcode3.setText("");
                                            edtcode4.setText("");
                                            countDownTimer.start();
                                            otp_Popup.findViewById(R.id.resend_otp).setClickable(false);
                                            // In the code dialog's layout the view with id moving
                                            // is a TextView that shows the number. The activity
                                            // layout's view with the same id is the animated one.
                                            TextView textView = otp_Popup.findViewById(R.id.moving);
                                            textView.setText(mobile_edit.getText().toString());
                                        }
                                    } else if (response1.equalsIgnoreCase("Failure")) {
                                        edtcode1.setText("");
                                        edtcode2.setText("");
                                        edtcode3.setText("");
                                        edtcode4.setText("");
                                        Toast.makeText(Login_coop_lite.this, " Please check your mobile Number ", Toast.LENGTH_SHORT).show();
                                    } else if (response1.equalsIgnoreCase("Blocked")) {
                                        reactivate_text.setVisibility(View.VISIBLE);
                                    } else {
                                        edtcode1.setText("");
                                        edtcode2.setText("");
                                        edtcode3.setText("");
                                        edtcode4.setText("");
                                        Toast.makeText(Login_coop_lite.this, "Check your connection", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(Call<UpdateNumberModel> call, Throwable t) {
                                Toast.makeText(Login_coop_lite.this.getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                                ShareData.progressDismish();
                            }
                        });
                    } else {
                        Toast.makeText(Login_coop_lite.this, "Enter Mobile Number", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(Login_coop_lite.this, "Enter correct Mobile Number", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Shows a two-button alert with one listener for both buttons. The listener tells them apart
     * by its which argument, as the permission rationale handler does.
     */
    private void showDialogOK(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", okListener)
                .create()
                .show();
    }

    /**
     * Checks a typed referral code before registration. The name, device id and number parameters
     * are only logged. The name referred_id is the code sent to referral_check.
     */
    private void referralService(final String firstName, final String lastName, final String deviceId, final String referred_id, String mobile) {
        ShareData.progressShow(this);
        Log.d("Request service", "91\n" + mobile + "\n" + firstName + "\n" + lastName + "\n" + deviceId + "\n" + referred_id);
        Retrofit loginretro = new Retrofit.Builder().baseUrl(ShareData.server() + "services/").addConverterFactory(GsonConverterFactory.create()).build();
        Api login_number = loginretro.create(Api.class);
        Call<CheckReferral> callretro = login_number.referral_check(referred_id);
        callretro.enqueue(new Callback<CheckReferral>() {
            @Override
            public void onResponse(Call<CheckReferral> call, Response<CheckReferral> response) {
                ShareData.progressDismish();
                try {
                    String resonse1 = response.body().getResponse();
                    // On "True" the code goes into referred_uid1 and the input row is swapped for
                    // the verified row. Because referral_linear_text is now visible, the next
                    // register tap in onClick registers instead of checking again.
                    if (resonse1.equalsIgnoreCase("True")) {
                        referred_uid1.setText(referred_id);
                        referral_linear.setVisibility(View.GONE);
                        referral_linear_text.setVisibility(View.VISIBLE);
                    } else if (resonse1.equalsIgnoreCase("False")) {
                        error_text.setVisibility(View.VISIBLE);
                    } else {
                        Toast.makeText(Login_coop_lite.this, "Check your connection", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // error
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<CheckReferral> call, Throwable t) {
                //handle failure
                Toast.makeText(Login_coop_lite.this.getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                ShareData.progressDismish();
            }

        });
    }

    /**
     * Applies a code from the Apply button through referral_apply. On "True" it shows the applied
     * message, switches the referral rows and copies the code into referred_uid1. It never changes
     * referral_linear_text, which onClick uses to decide whether a typed code counts as verified.
     */
    private void refferal_code(String uid) {
        ShareData.progressShow(this);

        Retrofit loginretro = new Retrofit.Builder().baseUrl(ShareData.server() + "services/").addConverterFactory(GsonConverterFactory.create()).build();
        Api share = loginretro.create(Api.class);
        Call<Consent> callretro = share.referral_apply(uid);
        callretro.enqueue(new Callback<Consent>() {
            @Override
            public void onResponse(Call<Consent> call, Response<Consent> response) {
                ShareData.progressDismish();
                try {
                    String resonse1 = response.body().getResponse();
                    if (resonse1.equalsIgnoreCase("True")) {
                        referred_uid_text.setText("Your Referral code " + uid + " Applied");
                        referrel_linear2.setVisibility(View.GONE);
                        referrel_linear1.setVisibility(View.VISIBLE);
                        referred_uid1.setText(uid);
                        Toast.makeText(Login_coop_lite.this, "Referral code applied", Toast.LENGTH_SHORT).show();
                    } else if (resonse1.equalsIgnoreCase("Failure")) {
                        referred_uid.setText("");
                        Toast.makeText(Login_coop_lite.this, "Check your connection", Toast.LENGTH_SHORT).show();
                    } else if (resonse1.equalsIgnoreCase("False")) {
                        referred_uid.setText("");
                        Toast.makeText(Login_coop_lite.this, "Referral code not exist", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Consent> call, Throwable t) {
                //handle failure
                Toast.makeText(Login_coop_lite.this.getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                ShareData.progressDismish();
            }
        });
    }

    /**
     * Fills the city field from a position. Geocoder is asked for at most one address. An
     * IOException, such as when the geocoding backend cannot be reached, sends the work to the web
     * fallback using a position read afresh from GPSTracker rather than the arguments.
     */
    private void PickupAdress(Double latitude, Double longitude) {
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        List<Address> addresses;
        try {
            // Blocking call made on the calling thread, which is the main thread for every caller
            // in this class.
            addresses = geocoder.getFromLocation(latitude, longitude, 1);

            // An empty result list returns straight away and leaves the field and current_city
            // unchanged.
            if (addresses.equals("") || addresses.isEmpty() || addresses.equals("null")) {
                return;
            } else {
                Address obj = addresses.get(0);
                StringBuilder strReturnedAddress = new StringBuilder("Address:\n");
                for (int i = 0; i < obj.getMaxAddressLineIndex(); i++) {
                    strReturnedAddress.append(obj.getAddressLine(i)).append("\n");
                }

                // getLocality returns null when the address has no city-level part. The field is
                // then left as it was.
                String locality = addresses.get(0).getLocality();
                if (locality != null) {
                    // Same name table as DownloadLink: for example "Greater Noida" becomes "Noida"
                    // and "Sachin INA" becomes "Surat", while other names pass through unchanged.
                    if (locality.equalsIgnoreCase("Delhi"))
                        current_city = "Delhi";
                    else if (locality.equalsIgnoreCase("Delhi Ncr"))
                        current_city = "Delhi";
                    else if (locality.equalsIgnoreCase("New Delhi"))
                        current_city = "Delhi";
                    else if (locality.equalsIgnoreCase("Noida"))
                        current_city = "Noida";
                    else if (locality.equalsIgnoreCase("Greater Noida"))
                        current_city = "Noida";

                    else if (locality.equalsIgnoreCase("Gurgaon"))
                        current_city = "Gurugram";
                    else if (locality.equalsIgnoreCase("Gurugram"))
                        current_city = "Gurugram";
                    else if (locality.equalsIgnoreCase("Ghaziabad"))
                        current_city = "Ghaziabad";
                    else if (locality.equalsIgnoreCase("Faridabad"))
                        current_city = "Faridabad";
                    else if (locality.equalsIgnoreCase("Manesar"))
                        current_city = "Manesar";
                    else if (locality.equalsIgnoreCase("Surat")
                            || locality.equalsIgnoreCase("Bardoli")
                            || locality.equalsIgnoreCase("Limla")
                            || locality.equalsIgnoreCase("Kamrej")
                            || locality.equalsIgnoreCase("Sachin INA")
                            || locality.equalsIgnoreCase("Chalthan")
                            || locality.equalsIgnoreCase("Pali")
                            || locality.equalsIgnoreCase("Vav")
                            || locality.equalsIgnoreCase("Kadodara")
                            || locality.equalsIgnoreCase("Dumas")
                            || locality.equalsIgnoreCase("Sonari"))
                        current_city = "Surat";
                    else
                        current_city = locality;

                    if (current_city != null) {
                        autoCompleteTextView.setText(current_city);
                    }
                }
                Log.d("city", "" + current_city);
            }
        } catch (IOException e) {

            e.printStackTrace();

            GPSTracker gpsTracker = new GPSTracker(Login_coop_lite.this);
            Log.d("pickupaddress11", "2" + gpsTracker.getLatitude());
            Log.d("pickUpLocationlatlang", " Exception2  " + e.toString());
            // The fallback returns at once. The field is written later on the UI thread by
            // DownloadLink.
            getCurrentLocationViaJSON(gpsTracker.getLatitude(), gpsTracker.getLongitude());
            Log.d("city", "" + "getlocality" + e.toString());
        }
    }

    /**
     * Asks in one request for whichever of location, storage and contacts access is not yet held,
     * under REQUEST_ID_MULTIPLE_PERMISSIONS. It returns true only when all three were already
     * granted. After a false return the answer arrives later in onRequestPermissionsResult.
     */
    private boolean checkAndRequestPermissions() {
        int permissionLocation = ContextCompat.checkSelfPermission(Login_coop_lite.this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        int permissionsotorage = ContextCompat.checkSelfPermission(Login_coop_lite.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionContact = ContextCompat.checkSelfPermission(Login_coop_lite.this,
                Manifest.permission.READ_CONTACTS);
        // The list keeps storage, location and contacts in that order. Only permissions not yet
        // granted are added, so a partly granted app asks only for the rest.
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (permissionsotorage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (permissionLocation != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (permissionContact != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_CONTACTS);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(Login_coop_lite.this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }

        return true;
    }

    /**
     * Handles answers for REQUEST_ID_MULTIPLE_PERMISSIONS only; other request codes fall through
     * the switch untouched.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] Permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_ID_MULTIPLE_PERMISSIONS: {
                // The map is seeded with all three marked as granted, so a permission left out of
                // this request because it was already held still counts. The returned results then
                // overwrite the seeded values pair by pair.
                Map<String, Integer> perms = new HashMap<>();

                perms.put(Manifest.permission.ACCESS_FINE_LOCATION, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_CONTACTS, PackageManager.PERMISSION_GRANTED);

                // An empty result array, which the platform sends when the request is interrupted,
                // does nothing.
                if (grantResults.length > 0) {
                    for (int i = 0; i < Permissions.length; i++)
                        perms.put(Permissions[i], grantResults[i]);
                    // Check that all requested permissions were granted
                    if (perms.get(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && perms.get(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                        // With all three permissions held the position can be read, so the city is
                        // resolved again.
                        gps = new GPSTracker(Login_coop_lite.this);
                        double latitude = gps.getLatitude();
                        double longitude = gps.getLongitude();
                        PickupAdress(latitude, longitude);

                    } else {
                        // If the platform allows a rationale for any of the three, the dialog's OK
                        // asks again through checkAndRequestPermissions and Cancel does nothing.
                        // Otherwise the user is pointed to the settings screen.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION) ||
                                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS)) {
                            showDialogOK("Location Services Permission required for this app",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            switch (which) {
                                                case DialogInterface.BUTTON_POSITIVE:
                                                    checkAndRequestPermissions();
                                                    break;
                                                case DialogInterface.BUTTON_NEGATIVE:
                                                    break;
                                            }
                                        }
                                    });
                        } else {
                            Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG)
                                    .show();
                        }
                    }
                }
            }

        }
    }

    /**
     * Appends the fixed city names for autocompletion in the order written. Entries are kept
     * exactly as typed, with no trimming or merging, so a few begin with a space and some names
     * appear more than once.
     */
    private void CityList() {
        spinner_citylist.add("Achalpur");
        spinner_citylist.add("Achhnera");
        spinner_citylist.add("Adalaj");
        spinner_citylist.add("Adilabad");
        spinner_citylist.add("Adityapur");
        spinner_citylist.add("Adoni");
        spinner_citylist.add("Adoor");
        spinner_citylist.add("Adra");
        spinner_citylist.add("Adyar");
        spinner_citylist.add("Afzalpur");
        spinner_citylist.add("Agartala");
        spinner_citylist.add("Ahmedabad");
        spinner_citylist.add("Ahmednagar");
        spinner_citylist.add("Ajmer");
        spinner_citylist.add("Akola");
        spinner_citylist.add("Akot");
        spinner_citylist.add("Alappuzha");
        spinner_citylist.add("Aligarh");
        spinner_citylist.add("AlipurdUrban Agglomerationr");
        spinner_citylist.add("Alirajpur");
        spinner_citylist.add("Allahabad");
        spinner_citylist.add("Alwar");
        spinner_citylist.add("Amalapuram");
        spinner_citylist.add("Amalner");
        spinner_citylist.add("Ambejogai");
        spinner_citylist.add("Ambikapur");
        spinner_citylist.add("Amravati");
        spinner_citylist.add("Amreli");
        spinner_citylist.add("Amritsar");
        spinner_citylist.add("Amroha");
        spinner_citylist.add("Anakapalle");
        spinner_citylist.add("Anand");
        spinner_citylist.add("Anantapur");
        spinner_citylist.add("Anantnag");
        spinner_citylist.add("Anjangaon");
        spinner_citylist.add("Anjar");
        spinner_citylist.add("Ankleshwar");
        spinner_citylist.add("Arakkonam");
        spinner_citylist.add("Arambagh");
        spinner_citylist.add("Araria");
        spinner_citylist.add("Arrah");
        spinner_citylist.add("Arsikere");
        spinner_citylist.add("Aruppukkottai");
        spinner_citylist.add("Arvi");
        spinner_citylist.add("Arwal");
        spinner_citylist.add("Asansol");
        spinner_citylist.add("Asarganj");
        spinner_citylist.add("Ashok Nagar");
        spinner_citylist.add("Athni");
        spinner_citylist.add("Attingal");
        spinner_citylist.add("Aurangabad");
        spinner_citylist.add("Azamgarh");
        spinner_citylist.add("Bagaha");
        spinner_citylist.add("Bageshwar");
        spinner_citylist.add("Bahadurgarh");
        spinner_citylist.add("Baharampur");
        spinner_citylist.add("Bahraich");
        spinner_citylist.add("Balaghat");
        spinner_citylist.add("Balangir");
        spinner_citylist.add("Baleshwar Town");
        spinner_citylist.add("Ballari");
        spinner_citylist.add("Balurghat");
        spinner_citylist.add("Bankura");
        spinner_citylist.add("Bapatla");
        spinner_citylist.add("Baramula");
        spinner_citylist.add("Barbil");
        spinner_citylist.add("Bargarh");
        spinner_citylist.add("Barh");
        spinner_citylist.add(" Baripada Town");
        spinner_citylist.add("Barnala");
        spinner_citylist.add("Barpeta");
        spinner_citylist.add("Batala");
        spinner_citylist.add("Bathinda");
        spinner_citylist.add("Begusarai");
        spinner_citylist.add("Belagavi");
        spinner_citylist.add("Bellampalle");
        spinner_citylist.add("Belonia");
        spinner_citylist.add("Bengaluru");
        spinner_citylist.add("Bettiah");
        spinner_citylist.add("BhabUrban Agglomeration");
        spinner_citylist.add("Bhadrachalam");
        spinner_citylist.add("Bhadrak");
        spinner_citylist.add("Bhagalpur");
        spinner_citylist.add("Bhainsa");
        spinner_citylist.add("Bharatpur");
        spinner_citylist.add("Bharuch");
        spinner_citylist.add("Bhatapara");
        spinner_citylist.add("Bhavnagar");
        spinner_citylist.add("Bhawanipatna");
        spinner_citylist.add("Bheemunipatnam");
        spinner_citylist.add("Bhilai Nagar");
        spinner_citylist.add("Bhilwara");
        spinner_citylist.add("Bhimavaram");
        spinner_citylist.add("Bhiwandi");
        spinner_citylist.add("Bhiwani");
        spinner_citylist.add("Bhongir");
        spinner_citylist.add("Bhopal");
        spinner_citylist.add("Bhubaneswar");
        spinner_citylist.add("Bhuj");
        spinner_citylist.add("Bikaner");
        spinner_citylist.add("Bilaspur");
        spinner_citylist.add("Bobbili");
        spinner_citylist.add("Bodhan");
        spinner_citylist.add("Bokaro Steel City");
        spinner_citylist.add("Bongaigaon City");
        spinner_citylist.add(" Brahmapur");
        spinner_citylist.add("Buxar");
        spinner_citylist.add("Byasanagar");
        spinner_citylist.add("Chaibasa");
        spinner_citylist.add("Chalakudy");
        spinner_citylist.add("Chandausi");
        spinner_citylist.add("Chandigarh");
        spinner_citylist.add("Changanassery");
        spinner_citylist.add("Charkhi Dadri");
        spinner_citylist.add("Chatra");
        spinner_citylist.add("Chennai");
        spinner_citylist.add("Cherthala");
        spinner_citylist.add("Chhapra");
        spinner_citylist.add("Chikkamagaluru");
        spinner_citylist.add("Chilakaluripet");
        spinner_citylist.add("Chirala");
        spinner_citylist.add("Chirkunda");
        spinner_citylist.add("Chirmiri");
        spinner_citylist.add("Chittoor");
        spinner_citylist.add("Chittur-Thathamangalam");
        spinner_citylist.add("Coimbatore");
        spinner_citylist.add("Cuttack");
        spinner_citylist.add("Dalli-Rajhara");
        spinner_citylist.add("Darbhanga");
        spinner_citylist.add("Darjiling");
        spinner_citylist.add("Davanagere");
        spinner_citylist.add("Deesa");
        spinner_citylist.add("Dehradun");
        spinner_citylist.add("Dehri-on-Sone");
        spinner_citylist.add("Delhi");
        spinner_citylist.add("Delhi NCR");
        spinner_citylist.add("Deoghar");
        spinner_citylist.add("Dhamtari");
        spinner_citylist.add("Dhanbad");
        spinner_citylist.add("Dharmanagar");
        spinner_citylist.add("Dharmavaram");
        spinner_citylist.add("Dhenkanal");
        spinner_citylist.add("Dhoraji");
        spinner_citylist.add("Dhubri");
        spinner_citylist.add("Dhule");
        spinner_citylist.add("Dhuri");
        spinner_citylist.add("Dibrugarh");
        spinner_citylist.add("Dimapur");
        spinner_citylist.add("Diphu");
        spinner_citylist.add("Dumka");
        spinner_citylist.add("Dumraon");
        spinner_citylist.add("Durg");
        spinner_citylist.add("Eluru");
        spinner_citylist.add("English Bazar");
        spinner_citylist.add("Erode");
        spinner_citylist.add("Etawah");
        spinner_citylist.add("Faridabad");
        spinner_citylist.add("Faridkot");
        spinner_citylist.add("Farooqnagar");
        spinner_citylist.add("Fatehabad");
        spinner_citylist.add("Fatehpur Sikri");
        spinner_citylist.add("Fazilka");
        spinner_citylist.add("Firozabad");
        spinner_citylist.add("Firozpur");
        spinner_citylist.add("Firozpur Cantt.");
        spinner_citylist.add("Forbesganj");
        spinner_citylist.add("Gadwal");
        spinner_citylist.add("Gangarampur");
        spinner_citylist.add("Ganjbasoda");
        spinner_citylist.add("Gaya");
        spinner_citylist.add("Giridih");
        spinner_citylist.add("Goalpara");
        spinner_citylist.add("Gobichettipalayam");
        spinner_citylist.add("Gobindgarh");
        spinner_citylist.add("Godhra");
        spinner_citylist.add("Gohana");
        spinner_citylist.add("Gokak");
        spinner_citylist.add("Gooty");
        spinner_citylist.add("Gopalganj");
        spinner_citylist.add("Gudivada");
        spinner_citylist.add("Gudur");
        spinner_citylist.add("Gumia");
        spinner_citylist.add("Guntakal");
        spinner_citylist.add("Guntur");
        spinner_citylist.add("Gurdaspur");
        // The location mapping writes "Gurugram" for this locality, and that spelling does not
        // appear in this list. A prefilled city therefore need not match any suggestion, and
        // onClick sends whatever text the field holds.
        spinner_citylist.add("Gurgaon");
        spinner_citylist.add("Guruvayoor");
        spinner_citylist.add("Guwahati");
        spinner_citylist.add("Habra");
        spinner_citylist.add("Hajipur");
        spinner_citylist.add("Haldwani-cum-Kathgodam");
        spinner_citylist.add("Hansi");
        spinner_citylist.add("Hapur");
        spinner_citylist.add("Hardoi");
        spinner_citylist.add("Hardwar");
        spinner_citylist.add("Hazaribag");
        spinner_citylist.add("Hindupur");
        spinner_citylist.add("Hisar");
        spinner_citylist.add("Hoshiarpur");
        spinner_citylist.add("Hubli-Dharwad");
        spinner_citylist.add(" Hugli-Chinsurah");
        spinner_citylist.add("Hyderabad");
        spinner_citylist.add("Ichalkaranji");
        spinner_citylist.add("Imphal");
        spinner_citylist.add("Indore");
        spinner_citylist.add("Itarsi");
        spinner_citylist.add("Jabalpur");
        spinner_citylist.add("Jagdalpur");
        spinner_citylist.add("Jaggaiahpet");
        spinner_citylist.add("Jagraon");
        spinner_citylist.add("Jagtial");
        spinner_citylist.add("Jaipur");
        spinner_citylist.add("Jalandhar");
        spinner_citylist.add("Jalandhar Cantt.");
        spinner_citylist.add("Jalpaiguri");
        spinner_citylist.add("Jamalpur");
        spinner_citylist.add("Jammalamadugu");
        spinner_citylist.add("Jammu");
        spinner_citylist.add("Jamnagar");
        spinner_citylist.add("Jamshedpur");
        spinner_citylist.add("Jamui");
        spinner_citylist.add("Jangaon");
        spinner_citylist.add("Jatani");
        spinner_citylist.add("Jehanabad");
        spinner_citylist.add("Jhansi");
        spinner_citylist.add("Jhargram");
        spinner_citylist.add("Jharsuguda");
        spinner_citylist.add("Jhumri Tilaiya");
        spinner_citylist.add("Jind");
        spinner_citylist.add("Jodhpur");
        spinner_citylist.add("Jorhat");
        spinner_citylist.add("Kadapa");
        spinner_citylist.add("Kadi");
        spinner_citylist.add("Kadiri");
        spinner_citylist.add("Kagaznagar");
        spinner_citylist.add("Kailasahar");
        spinner_citylist.add("Kaithal");
        spinner_citylist.add("Kakinada");
        spinner_citylist.add("Kalimpong");
        spinner_citylist.add("Kalpi");
        spinner_citylist.add("Kalyan-Dombivali");
        spinner_citylist.add("Kamareddy");
        spinner_citylist.add("Kancheepuram");
        spinner_citylist.add("Kandukur");
        spinner_citylist.add("Kanhangad");
        spinner_citylist.add("Kanpur");
        spinner_citylist.add("Kapadvanj");
        spinner_citylist.add("Kapurthala");
        spinner_citylist.add("Karaikal");
        spinner_citylist.add("Karimganj");
        spinner_citylist.add("Karimnagar");
        spinner_citylist.add("Karjat");
        spinner_citylist.add("Karnal");
        spinner_citylist.add("Karur");
        spinner_citylist.add("Karwar");
        spinner_citylist.add("Kasaragod");
        spinner_citylist.add("Kashipur");
        spinner_citylist.add("KathUrban Agglomeration");
        spinner_citylist.add("Katihar");
        spinner_citylist.add("Kavali");
        spinner_citylist.add("Kayamkulam");
        spinner_citylist.add("Kendrapara");
        spinner_citylist.add("Kendujhar");
        spinner_citylist.add("Keshod");
        spinner_citylist.add("Khair");
        spinner_citylist.add("Khambhat");
        spinner_citylist.add("Khammam");
        spinner_citylist.add("Khanna");
        spinner_citylist.add("Kharagpur");
        spinner_citylist.add("Kharar");
        spinner_citylist.add("Khowai");
        spinner_citylist.add("Kishanganj");
        spinner_citylist.add("Kochi");
        spinner_citylist.add("Kodungallur");
        spinner_citylist.add("Kohima");
        spinner_citylist.add("Kolar");
        spinner_citylist.add("Kolkata");
        spinner_citylist.add("Kollam");
        spinner_citylist.add("Koratla");
        spinner_citylist.add("Korba");
        spinner_citylist.add("Kot Kapura");
        spinner_citylist.add("Kothagudem");
        spinner_citylist.add("Kottayam");
        spinner_citylist.add("Kovvur");
        spinner_citylist.add("Koyilandy");
        spinner_citylist.add("Kozhikode");
        spinner_citylist.add("Kunnamkulam");
        spinner_citylist.add("Kurnool");
        spinner_citylist.add("Kyathampalle");
        spinner_citylist.add("Lachhmangarh");
        spinner_citylist.add("Ladnu");
        spinner_citylist.add("Ladwa");
        spinner_citylist.add("Lahar");
        spinner_citylist.add("Laharpur");
        spinner_citylist.add("Lakheri");
        spinner_citylist.add("Lakhimpur");
        spinner_citylist.add("Lakhisarai");
        spinner_citylist.add("Lakshmeshwar");
        spinner_citylist.add("Lal Gopalganj Nindaura");
        spinner_citylist.add("Lalganj");
        spinner_citylist.add("Lalgudi");
        spinner_citylist.add("Lalitpur");
        spinner_citylist.add("Lalsot");
        spinner_citylist.add("Lanka");
        spinner_citylist.add("Lar");
        spinner_citylist.add("Lathi");
        spinner_citylist.add("Latur");
        spinner_citylist.add("Lilong");
        spinner_citylist.add("Limbdi");
        spinner_citylist.add("Lingsugur");
        spinner_citylist.add("Loha");
        spinner_citylist.add("Lohardaga");
        spinner_citylist.add("Lonar");
        spinner_citylist.add("Lonavla");
        spinner_citylist.add("Longowal");
        spinner_citylist.add("Loni");
        spinner_citylist.add("Losal");
        spinner_citylist.add("Lucknow");
        spinner_citylist.add("Ludhiana");
        spinner_citylist.add("Lumding");
        spinner_citylist.add("Lunawada");
        spinner_citylist.add("Lunglei");
        spinner_citylist.add("Macherla");
        spinner_citylist.add("Machilipatnam");
        spinner_citylist.add("Madanapalle");
        spinner_citylist.add("Maddur");
        spinner_citylist.add("Madhepura");
        spinner_citylist.add("Madhubani");
        spinner_citylist.add("Madhugiri");
        spinner_citylist.add("Madhupur");
        spinner_citylist.add("Madikeri");
        spinner_citylist.add("Madurai");
        spinner_citylist.add("Magadi");
        spinner_citylist.add("Mahad");
        spinner_citylist.add("Mahalingapura");
        spinner_citylist.add("Maharajganj");
        spinner_citylist.add("Maharajpur");
        spinner_citylist.add("Mahasamund");
        spinner_citylist.add("Mahbubnagar");
        spinner_citylist.add("Mahe");
        spinner_citylist.add("Mahemdabad");
        spinner_citylist.add("Mahendragarh");
        spinner_citylist.add("Mahesana");
        spinner_citylist.add("Mahidpur");
        spinner_citylist.add("Mahnar Bazar");
        spinner_citylist.add("Mahuva");
        spinner_citylist.add("Maihar");
        spinner_citylist.add("Mainaguri");
        spinner_citylist.add("Makhdumpur");
        spinner_citylist.add("Makrana");
        spinner_citylist.add("Malaj Khand");
        spinner_citylist.add("Malappuram");
        spinner_citylist.add("Malavalli");
        spinner_citylist.add("Malda");
        spinner_citylist.add("Malegaon");
        spinner_citylist.add("Malerkotla");
        spinner_citylist.add("Malkangiri");
        spinner_citylist.add("Malkapur");
        spinner_citylist.add("Malout");
        spinner_citylist.add("Malpura");
        spinner_citylist.add("Malur");
        spinner_citylist.add("Manachanallur");
        spinner_citylist.add("Manasa");
        spinner_citylist.add("Manavadar");
        spinner_citylist.add("Manawar");
        spinner_citylist.add("Mancherial");
        spinner_citylist.add("Mandalgarh");
        spinner_citylist.add("Mandamarri");
        spinner_citylist.add("Mandapeta");
        spinner_citylist.add("Mandawa");
        spinner_citylist.add("Mandi");
        spinner_citylist.add("Mandi Dabwali");
        spinner_citylist.add("Mandideep");
        spinner_citylist.add("Mandla");
        spinner_citylist.add("Mandsaur");
        spinner_citylist.add("Mandvi");
        spinner_citylist.add("Mandya");
        spinner_citylist.add("Manendragarh");
        spinner_citylist.add("Maner");
        spinner_citylist.add("Mangaldoi");
        spinner_citylist.add("Mangaluru");
        spinner_citylist.add("Mangalvedhe");
        spinner_citylist.add("Manglaur");
        spinner_citylist.add("Mangrol");
        spinner_citylist.add("Mangrulpir");
        spinner_citylist.add("Manihari");
        spinner_citylist.add("Manjlegaon");
        spinner_citylist.add("Mankachar");
        spinner_citylist.add("Manmad");
        spinner_citylist.add("Mansa");
        spinner_citylist.add("Manuguru");
        spinner_citylist.add("Manvi");
        spinner_citylist.add("Manwath");
        spinner_citylist.add("Mapusa");
        spinner_citylist.add("Margao");
        spinner_citylist.add("Margherita");
        spinner_citylist.add("Marhaura");
        spinner_citylist.add("Mariani");
        spinner_citylist.add("Marigaon");
        spinner_citylist.add("Markapur");
        spinner_citylist.add("Marmagao");
        spinner_citylist.add("Masaurhi");
        spinner_citylist.add("Mathabhanga");
        spinner_citylist.add("Mathura");
        spinner_citylist.add("Mattannur");
        spinner_citylist.add("Mauganj");
        spinner_citylist.add("Mavelikkara");
        spinner_citylist.add("Mavoor");
        spinner_citylist.add("Mayang Imphal");
        spinner_citylist.add("Medak");
        spinner_citylist.add("Medininagar (Daltonganj)");
        spinner_citylist.add("Medinipur");
        spinner_citylist.add("Meerut");
        spinner_citylist.add("Mehkar");
        spinner_citylist.add("Memari");
        spinner_citylist.add("Merta City");
        spinner_citylist.add("Mhaswad");
        spinner_citylist.add("Mhow Cantonment");
        spinner_citylist.add("Mhowgaon");
        spinner_citylist.add("Mihijam");
        spinner_citylist.add("Mira-Bhayandar");
        spinner_citylist.add("Mirganj");
        spinner_citylist.add("Miryalaguda");
        spinner_citylist.add("Modasa");
        spinner_citylist.add("Modinagar");
        spinner_citylist.add("Moga");
        spinner_citylist.add("Mohali");
        spinner_citylist.add("Mokameh");
        spinner_citylist.add("Mokokchung");
        spinner_citylist.add("Monoharpur");
        spinner_citylist.add("Moradabad");
        spinner_citylist.add("Morena");
        spinner_citylist.add("Morinda, India");
        spinner_citylist.add("Morshi");
        spinner_citylist.add("Morvi");
        spinner_citylist.add("Motipur");
        spinner_citylist.add("Mount Abu");
        spinner_citylist.add("Mudabidri");
        spinner_citylist.add("Mudalagi");
        spinner_citylist.add("Muddebihal");
        spinner_citylist.add("Mudhol");
        spinner_citylist.add("Mukerian");
        spinner_citylist.add("Mukhed");
        spinner_citylist.add("Muktsar");
        spinner_citylist.add("Mul");
        spinner_citylist.add("Mulbagal");
        spinner_citylist.add("Multai");
        spinner_citylist.add("Mumbai");
        spinner_citylist.add("Mundargi");
        spinner_citylist.add("Mundi");
        spinner_citylist.add("Mungeli");
        spinner_citylist.add("Munger");
        spinner_citylist.add("Murliganj");
        spinner_citylist.add("Murshidabad");
        spinner_citylist.add("Murtijapur");
        spinner_citylist.add("Murwara (Katni)");
        spinner_citylist.add("Musabani");
        spinner_citylist.add("Mussoorie");
        spinner_citylist.add("Muvattupuzha");
        spinner_citylist.add("Muzaffarpur");
        spinner_citylist.add("Mysore");
        spinner_citylist.add("Nabadwip");
        spinner_citylist.add("Nabarangapur");
        spinner_citylist.add("Nabha");
        spinner_citylist.add("Nadbai");
        spinner_citylist.add("Nadiad");
        spinner_citylist.add("Nagaon");
        spinner_citylist.add("Nagapattinam");
        spinner_citylist.add("Nagar");
        spinner_citylist.add("Nagari");
        spinner_citylist.add("Nagarkurnool");
        spinner_citylist.add("Nagaur");
        spinner_citylist.add("Nagda");
        spinner_citylist.add("Nagercoil");
        spinner_citylist.add("Nagina");
        spinner_citylist.add("Nagla");
        spinner_citylist.add("Nagpur");
        spinner_citylist.add("Nahan");
        spinner_citylist.add("Naharlagun");
        spinner_citylist.add("Naidupet");
        spinner_citylist.add("Naihati");
        spinner_citylist.add("Naila Janjgir");
        spinner_citylist.add("Nainital");
        spinner_citylist.add("Nainpur");
        spinner_citylist.add("Najibabad");
        spinner_citylist.add("Nakodar");
        spinner_citylist.add("Nakur");
        spinner_citylist.add("Nalbari");
        spinner_citylist.add("Namagiripettai");
        spinner_citylist.add("Namakkal");
        spinner_citylist.add("Nanded-Waghala");
        spinner_citylist.add("Nandgaon");
        spinner_citylist.add("Nandivaram-Guduvancheri");
        spinner_citylist.add("Nandura");
        spinner_citylist.add("Nandurbar");
        spinner_citylist.add("Nandyal");
        spinner_citylist.add("Nangal");
        spinner_citylist.add("Nanjangud");
        spinner_citylist.add("Nanjikottai");
        spinner_citylist.add("Nanpara");
        spinner_citylist.add("Narasapuram");
        spinner_citylist.add("Narasaraopet");
        spinner_citylist.add("Naraura");
        spinner_citylist.add("Narayanpet");
        spinner_citylist.add("Nargund");
        spinner_citylist.add("Narkatiaganj");
        spinner_citylist.add("Narkhed");
        spinner_citylist.add("Narnaul");
        spinner_citylist.add("Narsinghgarh");
        spinner_citylist.add("Narsipatnam");
        spinner_citylist.add("Narwana");
        spinner_citylist.add("Nashik");
        spinner_citylist.add("Nasirabad");
        spinner_citylist.add("Natham");
        spinner_citylist.add("Nathdwara");
        spinner_citylist.add("Naugachhia");
        spinner_citylist.add("Naugawan Sadat");
        spinner_citylist.add("Nautanwa");
        spinner_citylist.add("Navalgund");
        spinner_citylist.add("Navsari");
        spinner_citylist.add("Nawabganj");
        spinner_citylist.add("Nawada");
        spinner_citylist.add("Nawanshahr");
        spinner_citylist.add("Nawapur");
        spinner_citylist.add("Nedumangad");
        spinner_citylist.add("Neem-Ka-Thana");
        spinner_citylist.add("Neemuch");
        spinner_citylist.add("Nehtaur");
        spinner_citylist.add("Nelamangala");
        spinner_citylist.add("Nellikuppam");
        spinner_citylist.add("Nellore");
        spinner_citylist.add("Nepanagar");
        spinner_citylist.add("New Delhi");
        spinner_citylist.add("Neyveli (TS)");
        spinner_citylist.add("Neyyattinkara");
        spinner_citylist.add("Nidadavole");
        spinner_citylist.add("Nilambur");
        spinner_citylist.add("Nilanga");
        spinner_citylist.add("Nimbahera");
        spinner_citylist.add("Nirmal");
        spinner_citylist.add("Niwai");
        spinner_citylist.add("Niwari");
        spinner_citylist.add("Nizamabad");
        spinner_citylist.add("Nohar");
        spinner_citylist.add("Noida");
        spinner_citylist.add("Nokha");
        spinner_citylist.add("Nongstoin");
        spinner_citylist.add("Noorpur");
        spinner_citylist.add("North Lakhimpur");
        spinner_citylist.add("Nowgong");
        spinner_citylist.add("Nowrozabad (Khodargama)");
        spinner_citylist.add("Nuzvid");
        spinner_citylist.add("Obra");
        spinner_citylist.add("Oddanchatram");
        spinner_citylist.add("Ongole");
        spinner_citylist.add("Orai");
        spinner_citylist.add("Osmanabad");
        spinner_citylist.add("Ottappalam");
        spinner_citylist.add("Ozar");
        spinner_citylist.add("P.N.Patti");
        spinner_citylist.add("Pachora");
        spinner_citylist.add("Pachore");
        spinner_citylist.add("Pacode");
        spinner_citylist.add("Padmanabhapuram");
        spinner_citylist.add("Padra");
        spinner_citylist.add("Padrauna");
        spinner_citylist.add("Paithan");
        spinner_citylist.add("Pakaur");
        spinner_citylist.add("Palacole");
        spinner_citylist.add("Palai");
        spinner_citylist.add("Palakkad");
        spinner_citylist.add("Palampur");
        spinner_citylist.add("Palani");
        spinner_citylist.add("Palanpur");
        spinner_citylist.add("Palasa Kasibugga");
        spinner_citylist.add("Palghar");
        spinner_citylist.add("Pali");
        spinner_citylist.add("Palia Kalan");
        spinner_citylist.add("Palitana");
        spinner_citylist.add("Palladam");
        spinner_citylist.add("Pallapatti");
        spinner_citylist.add("Pallikonda");
        spinner_citylist.add("Palwal");
        spinner_citylist.add("Palwancha");
        spinner_citylist.add("Panagar");
        spinner_citylist.add("Panagudi");
        spinner_citylist.add("Panaji");
        spinner_citylist.add("Panamattom");
        spinner_citylist.add("Panchkula");
        spinner_citylist.add("Panchla");
        spinner_citylist.add("Pandharkaoda");
        spinner_citylist.add("Pandharpur");
        spinner_citylist.add("Pandhurna");
        spinner_citylist.add("PandUrban Agglomeration");
        spinner_citylist.add("Panipat");
        spinner_citylist.add("Panna");
        spinner_citylist.add("Panniyannur");
        spinner_citylist.add("Panruti");
        spinner_citylist.add("Panvel");
        spinner_citylist.add("Pappinisseri");
        spinner_citylist.add("Paradip");
        spinner_citylist.add("Paramakudi");
        spinner_citylist.add("Parangipettai");
        spinner_citylist.add("Parasi");
        spinner_citylist.add("Paravoor");
        spinner_citylist.add("Parbhani");
        spinner_citylist.add("Pardi");
        spinner_citylist.add("Parlakhemundi");
        spinner_citylist.add("Parli");
        spinner_citylist.add("Partur");
        spinner_citylist.add("Parvathipuram");
        spinner_citylist.add("Pasan");
        spinner_citylist.add("Paschim Punropara");
        spinner_citylist.add("Pasighat");
        spinner_citylist.add("Patan");
        spinner_citylist.add("Pathanamthitta");
        spinner_citylist.add("Pathankot");
        spinner_citylist.add("Pathardi");
        spinner_citylist.add("Pathri");
        spinner_citylist.add("Patiala");
        spinner_citylist.add("Patna");
        spinner_citylist.add("Patratu");
        spinner_citylist.add("Pattamundai");
        spinner_citylist.add("Patti");
        spinner_citylist.add("Pattran");
        spinner_citylist.add("Pattukkottai");
        spinner_citylist.add("Patur");
        spinner_citylist.add("Pauni");
        spinner_citylist.add("Pauri");
        spinner_citylist.add("Pavagada");
        spinner_citylist.add("Pedana");
        spinner_citylist.add("Peddapuram");
        spinner_citylist.add("Pehowa");
        spinner_citylist.add("Pen");
        spinner_citylist.add("Perambalur");
        spinner_citylist.add("Peravurani");
        spinner_citylist.add("Peringathur");
        spinner_citylist.add("Perinthalmanna");
        spinner_citylist.add("Periyakulam");
        spinner_citylist.add("Periyasemur");
        spinner_citylist.add("Pernampattu");
        spinner_citylist.add("Perumbavoor");
        spinner_citylist.add("Phagwara");
        spinner_citylist.add("Phalodi");
        spinner_citylist.add("Phaltan");
        spinner_citylist.add("Phillaur");
        spinner_citylist.add("Phulabani");
        spinner_citylist.add("Phulera");
        spinner_citylist.add("Phulpur");
        spinner_citylist.add("Phusro");
        spinner_citylist.add("Pihani");
        spinner_citylist.add("Pilani");
        spinner_citylist.add("Pilibanga");
        spinner_citylist.add("Pilibhit");
        spinner_citylist.add("Pilkhuwa");
        spinner_citylist.add("Pindwara");
        spinner_citylist.add("Pinjore");
        spinner_citylist.add("Pipar City");
        spinner_citylist.add("Pipariya");
        spinner_citylist.add("Piriyapatna");
        spinner_citylist.add("Piro");
        spinner_citylist.add("Pithampur");
        spinner_citylist.add("Pithapuram");
        spinner_citylist.add("Pithoragarh");
        spinner_citylist.add("Pollachi");
        spinner_citylist.add("Polur");
        spinner_citylist.add("Pondicherry");
        spinner_citylist.add("Ponnani");
        spinner_citylist.add("Ponneri");
        spinner_citylist.add("Ponnur");
        spinner_citylist.add("Porbandar");
        spinner_citylist.add("Porsa");
        spinner_citylist.add("Port Blair");
        spinner_citylist.add("Powayan");
        spinner_citylist.add("Prantij");
        spinner_citylist.add("Pratapgarh");
        spinner_citylist.add("Prithvipur");
        spinner_citylist.add("Proddatur");
        spinner_citylist.add("Pudukkottai");
        spinner_citylist.add("Pudupattinam");
        spinner_citylist.add("Pukhrayan");
        spinner_citylist.add("Pulgaon");
        spinner_citylist.add("Puliyankudi");
        spinner_citylist.add("Punalur");
        spinner_citylist.add("Punch");
        spinner_citylist.add("Pune");
        spinner_citylist.add("Punganur");
        spinner_citylist.add("Punjaipugalur");
        spinner_citylist.add("Puranpur");
        spinner_citylist.add("Puri");
        spinner_citylist.add("Purna");
        spinner_citylist.add("Purnia");
        spinner_citylist.add("PurqUrban Agglomerationzi");
        spinner_citylist.add("Purulia");
        spinner_citylist.add("Purwa");
        spinner_citylist.add("Pusad");
        spinner_citylist.add("Puthuppally");
        spinner_citylist.add("Puttur");
        spinner_citylist.add("Qadian");
        spinner_citylist.add("Raayachuru");
        spinner_citylist.add("Rabkavi Banhatti");
        spinner_citylist.add("Radhanpur");
        spinner_citylist.add("Rae Bareli");
        spinner_citylist.add("Raghogarh-Vijaypur");
        spinner_citylist.add("Raghunathganj");
        spinner_citylist.add("Raghunathpur");
        spinner_citylist.add("Rahatgarh");
        spinner_citylist.add("Rahuri");
        spinner_citylist.add("Raiganj");
        spinner_citylist.add("Raigarh");
        spinner_citylist.add("Raikot");
        spinner_citylist.add("Raipur");
        spinner_citylist.add("Rairangpur");
        spinner_citylist.add("Raisen");
        spinner_citylist.add("Raisinghnagar");
        spinner_citylist.add("Rajagangapur");
        spinner_citylist.add("Rajahmundry");
        spinner_citylist.add("Rajakhera");
        spinner_citylist.add("Rajaldesar");
        spinner_citylist.add("Ahmednagar");
        spinner_citylist.add("Rajam");
        spinner_citylist.add("Rajampet");
        spinner_citylist.add("Rajapalayam");
        spinner_citylist.add("Rajauri");
        spinner_citylist.add("Rajgarh");
        spinner_citylist.add("Rajgarh (Alwar)");
        spinner_citylist.add("Rajgarh (Churu)");
        spinner_citylist.add("Rajgir");
        spinner_citylist.add("Rajkot");
        spinner_citylist.add("Rajnandgaon");
        spinner_citylist.add("Rajpipla");
        spinner_citylist.add("Rajpura");
        spinner_citylist.add("Rajsamand");
        spinner_citylist.add("Rajula");
        spinner_citylist.add("Rajura");
        spinner_citylist.add("Ramachandrapuram");
        spinner_citylist.add("Ramagundam");
        spinner_citylist.add("Ramanagaram");
        spinner_citylist.add("Ramanathapuram");
        spinner_citylist.add("Ramdurg");
        spinner_citylist.add("Rameshwaram");
        spinner_citylist.add("Ramganj Mandi");
        spinner_citylist.add("Ramgarh");
        spinner_citylist.add("Ramnagar");
        spinner_citylist.add("Ramngarh");
        spinner_citylist.add("Rampur");
        spinner_citylist.add("Rampur Maniharan");
        spinner_citylist.add("Rampura Phul");
        spinner_citylist.add("Rampurhat");
        spinner_citylist.add("Ramtek");
        spinner_citylist.add("Ranaghat");
        spinner_citylist.add("Ranavav");
        spinner_citylist.add("Ranchi");
        spinner_citylist.add("Ranebennuru");
        spinner_citylist.add("Rangia");
        spinner_citylist.add("Rania");
        spinner_citylist.add("Ranibennur");
        spinner_citylist.add("Ranipet");
        spinner_citylist.add("Rapar");
        spinner_citylist.add("Rasipuram");
        spinner_citylist.add("Rasra");
        spinner_citylist.add("Ratangarh");
        spinner_citylist.add("Rath");
        spinner_citylist.add("Ratia");
        spinner_citylist.add("Ratlam");
        spinner_citylist.add("Ratnagiri");
        spinner_citylist.add("Rau");
        spinner_citylist.add("Raurkela");
        spinner_citylist.add("Raver");
        spinner_citylist.add("Rawatbhata");
        spinner_citylist.add("Rawatsar");
        spinner_citylist.add("Raxaul Bazar");
        spinner_citylist.add("Rayachoti");
        spinner_citylist.add("Rayadurg");
        spinner_citylist.add("Rayagada");
        spinner_citylist.add("Reengus");
        spinner_citylist.add("Rehli");
        spinner_citylist.add("Renigunta");
        spinner_citylist.add("Renukoot");
        spinner_citylist.add("Reoti");
        spinner_citylist.add("Repalle");
        spinner_citylist.add("Revelganj");
        spinner_citylist.add("Rewa");
        spinner_citylist.add("Rewari");
        spinner_citylist.add("Rishikesh");
        spinner_citylist.add("Risod");
        spinner_citylist.add("Robertsganj");
        spinner_citylist.add("Robertson Pet");
        spinner_citylist.add("Rohtak");
        spinner_citylist.add("Ron");
        spinner_citylist.add("Roorkee");
        spinner_citylist.add("Rosera");
        spinner_citylist.add("Rudauli");
        spinner_citylist.add("Rudrapur");
        spinner_citylist.add("Sabalgarh");
        spinner_citylist.add("Sadabad");
        spinner_citylist.add("Sadalagi");
        spinner_citylist.add("Sadasivpet");
        spinner_citylist.add("Sadri");
        spinner_citylist.add("Sadulpur");
        spinner_citylist.add("Sadulshahar");
        spinner_citylist.add("Safidon");
        spinner_citylist.add("Safipur");
        spinner_citylist.add("Sagar");
        spinner_citylist.add("Sagara");
        spinner_citylist.add("Sagwara");
        spinner_citylist.add("Saharanpur");
        spinner_citylist.add("Saharsa");
        spinner_citylist.add("Sahaspur");
        spinner_citylist.add("Sahaswan");
        spinner_citylist.add("Sahawar");
        spinner_citylist.add("Sahibganj");
        spinner_citylist.add("Saidpur");
        spinner_citylist.add("Saiha");
        spinner_citylist.add("Sailu");
        spinner_citylist.add("Sainthia");
        spinner_citylist.add("Sakaleshapura");
        spinner_citylist.add("Sakti");
        spinner_citylist.add("Salaya");
        spinner_citylist.add("Salem");
        spinner_citylist.add("Salur");
        spinner_citylist.add("Samalkot");
        spinner_citylist.add("Samana");
        spinner_citylist.add("Samastipur");
        spinner_citylist.add("Sambalpur");
        spinner_citylist.add("Sambhal");
        spinner_citylist.add("Sambhar");
        spinner_citylist.add("Samdhan");
        spinner_citylist.add("Samthar");
        spinner_citylist.add("Sanand");
        spinner_citylist.add("Sanawad");
        spinner_citylist.add("Sanchore");
        spinner_citylist.add("Sandi");
        spinner_citylist.add("Sandila");
        spinner_citylist.add("Sangamner");
        spinner_citylist.add("Sangareddy");
        spinner_citylist.add("Sangaria");
        spinner_citylist.add("Sangli");
        spinner_citylist.add("Sangole");
        spinner_citylist.add("Sangrur");
        spinner_citylist.add("Sankarankovil");
        spinner_citylist.add("Sankari");
        spinner_citylist.add("Sankeshwara");
        spinner_citylist.add("Santipur");
        spinner_citylist.add("Sarangpur");
        spinner_citylist.add("Sardarshahar");
        spinner_citylist.add("Sardhana");
        spinner_citylist.add("Sarni");
        spinner_citylist.add("Sarsod");
        spinner_citylist.add("Sasaram");
        spinner_citylist.add("Sasvad");
        spinner_citylist.add("Satana");
        spinner_citylist.add("Satara");
        spinner_citylist.add("Satna");
        spinner_citylist.add("Sattenapalle");
        spinner_citylist.add("Sattur");
        spinner_citylist.add("Saunda");
        spinner_citylist.add("Saundatti-Yellamma");
        spinner_citylist.add("Sausar");
        spinner_citylist.add("Savanur");
        spinner_citylist.add("Savarkundla");
        spinner_citylist.add("Savner");
        spinner_citylist.add("Sawai Madhopur");
        spinner_citylist.add("Sawantwadi");
        spinner_citylist.add("Sedam");
        spinner_citylist.add("Sehore");
        spinner_citylist.add("Sendhwa");
        spinner_citylist.add("Seohara");
        spinner_citylist.add("Seoni");
        spinner_citylist.add("Seoni-Malwa");
        spinner_citylist.add("Shahabad");
        spinner_citylist.add("Shahabad");
        spinner_citylist.add("Hardoi");
        spinner_citylist.add("Shahabad");
        spinner_citylist.add("Shahade");
        spinner_citylist.add("Shahdol");
        spinner_citylist.add("Shahganj");
        spinner_citylist.add("Shahjahanpur");
        spinner_citylist.add("Shahpur");
        spinner_citylist.add("Shahpura");
        spinner_citylist.add("Shajapur");
        spinner_citylist.add("Shamgarh");
        spinner_citylist.add("Shamli");
        spinner_citylist.add("Shamsabad, Agra");
        spinner_citylist.add("Shamsabad, Farrukhabad");
        spinner_citylist.add("Shegaon");
        spinner_citylist.add("Sheikhpura");
        spinner_citylist.add("Shendurjana");
        spinner_citylist.add("Shenkottai");
        spinner_citylist.add("Sheoganj");
        spinner_citylist.add("Sheohar");
        spinner_citylist.add("Sheopur");
        spinner_citylist.add("Sherghati");
        spinner_citylist.add("Sherkot");
        spinner_citylist.add("Shiggaon");
        spinner_citylist.add("Shikaripur");
        spinner_citylist.add("Shikarpur, Bulandshahr");
        spinner_citylist.add("Shikohabad");
        spinner_citylist.add("Shillong");
        spinner_citylist.add("Shimla");
        spinner_citylist.add("Shirdi");
        spinner_citylist.add("Shirpur-Warwade");
        spinner_citylist.add("Shirur");
        spinner_citylist.add("Shishgarh");
        spinner_citylist.add("Shivamogga");
        spinner_citylist.add("Shivpuri");
        spinner_citylist.add("Sholavandan");
        spinner_citylist.add("Sholingur");
        spinner_citylist.add("Shoranur");
        spinner_citylist.add("Shrigonda");
        spinner_citylist.add("Shrirampur");
        spinner_citylist.add("Shrirangapattana");
        spinner_citylist.add("Shujalpur");
        spinner_citylist.add("Siana");
        spinner_citylist.add("Sibsagar");
        spinner_citylist.add("Siddipet");
        spinner_citylist.add("Sidhi");
        spinner_citylist.add("Sidhpur");
        spinner_citylist.add("Sidlaghatta");
        spinner_citylist.add("Sihor");
        spinner_citylist.add("Sihora");
        spinner_citylist.add("Sikanderpur");
        spinner_citylist.add("Sikandra Rao");
        spinner_citylist.add("Sikandrabad");
        spinner_citylist.add("Sikar");
        spinner_citylist.add("Silao");
        spinner_citylist.add("Silapathar");
        spinner_citylist.add("Silchar");
        spinner_citylist.add("Siliguri");
        spinner_citylist.add("Sillod");
        spinner_citylist.add("Silvassa");
        spinner_citylist.add("Simdega");
        spinner_citylist.add("Sindagi");
        spinner_citylist.add("Sindhagi");
        spinner_citylist.add("Sindhnur");
        spinner_citylist.add("Singrauli");
        spinner_citylist.add("Sinnar");
        spinner_citylist.add("Sira");
        spinner_citylist.add("Sircilla");
        spinner_citylist.add("Sirhind Fatehgarh Sahib");
        spinner_citylist.add("Sirkali");
        spinner_citylist.add("Sirohi");
        spinner_citylist.add("Sironj");
        spinner_citylist.add("Sirsa");
        spinner_citylist.add("Sirsaganj");
        spinner_citylist.add("Sirsi");
        spinner_citylist.add("Siruguppa");
        spinner_citylist.add("Sitamarhi");
        spinner_citylist.add("Sitapur");
        spinner_citylist.add("Sitarganj");
        spinner_citylist.add("Sivaganga");
        spinner_citylist.add("Sivagiri");
        spinner_citylist.add("Sivakasi");
        spinner_citylist.add("Siwan");
        spinner_citylist.add("Sohagpur");
        spinner_citylist.add("Sohna");
        spinner_citylist.add("Sojat");
        spinner_citylist.add("Solan");
        spinner_citylist.add("Solapur");
        spinner_citylist.add("Sonamukhi");
        spinner_citylist.add("Sonepur");
        spinner_citylist.add("Songadh");
        spinner_citylist.add("Sonipat");
        spinner_citylist.add("Sopore");
        spinner_citylist.add("Soro");
        spinner_citylist.add("Soron");
        spinner_citylist.add("Soyagaon");
        spinner_citylist.add("Sri Madhopur");
        spinner_citylist.add("Srikakulam");
        spinner_citylist.add("Srikalahasti");
        spinner_citylist.add("Srinagar");
        spinner_citylist.add("Srinivaspur");
        spinner_citylist.add("Srirampore");
        spinner_citylist.add("Srisailam Project (Right Flank Colony) Township");
        spinner_citylist.add("Srivilliputhur");
        spinner_citylist.add("Sugauli");
        spinner_citylist.add("Sujangarh");
        spinner_citylist.add("Sujanpur");
        spinner_citylist.add("Sullurpeta");
        spinner_citylist.add("Sultanganj");
        spinner_citylist.add("Sultanpur");
        spinner_citylist.add("Sumerpur");
        spinner_citylist.add("Sunabeda");
        spinner_citylist.add("Sunam");
        spinner_citylist.add("Sundargarh");
        spinner_citylist.add("Sundarnagar");
        spinner_citylist.add("Supaul");
        spinner_citylist.add("Surandai");
        spinner_citylist.add("Surapura");
        spinner_citylist.add("Surat");
        spinner_citylist.add("Suratgarh");
        spinner_citylist.add("SUrban Agglomerationr");
        spinner_citylist.add("Suri");
        spinner_citylist.add("Suriyampalayam");
        spinner_citylist.add("Suryapet");
        spinner_citylist.add("Tadepalligudem");
        spinner_citylist.add("Tadpatri");
        spinner_citylist.add("Takhatgarh");
        spinner_citylist.add("Taki");
        spinner_citylist.add("Talaja");
        spinner_citylist.add("Talcher");
        spinner_citylist.add("Talegaon Dabhade");
        spinner_citylist.add("Talikota");
        spinner_citylist.add("Taliparamba");
        spinner_citylist.add("Talode");
        spinner_citylist.add("Talwara");
        spinner_citylist.add("Tamluk");
        spinner_citylist.add("Tanda");
        spinner_citylist.add("Tandur");
        spinner_citylist.add("Tanuku");
        spinner_citylist.add("Tarakeswar");
        spinner_citylist.add("Tarana");
        spinner_citylist.add("Taranagar");
        spinner_citylist.add("Taraori");
        spinner_citylist.add("Tarbha");
        spinner_citylist.add("Tarikere");
        spinner_citylist.add("Tarn Taran");
        spinner_citylist.add("Tasgaon");
        spinner_citylist.add("Tehri");
        spinner_citylist.add("Tekkalakote");
        spinner_citylist.add("Tenali");
        spinner_citylist.add("Tenkasi");
        spinner_citylist.add("Tenu dam-cum-Kathhara");
        spinner_citylist.add("Terdal");
        spinner_citylist.add("Tezpur");
        spinner_citylist.add("Thakurdwara");
        spinner_citylist.add("Thammampatti");
        spinner_citylist.add("Thana Bhawan");
        spinner_citylist.add("Thane");
        spinner_citylist.add("Thanesar");
        spinner_citylist.add("Thangadh");
        spinner_citylist.add("Thanjavur");
        spinner_citylist.add("Tharad");
        spinner_citylist.add("Tharamangalam");
        spinner_citylist.add("Tharangambadi");
        spinner_citylist.add("Theni Allinagaram");
        spinner_citylist.add("Thirumangalam");
        spinner_citylist.add("Thirupuvanam");
        spinner_citylist.add("Thiruthuraipoondi");
        spinner_citylist.add("Thiruvalla");
        spinner_citylist.add("Thiruvallur");
        spinner_citylist.add("Thiruvananthapuram");
        spinner_citylist.add("Thiruvarur");
        spinner_citylist.add("Thodupuzha");
        spinner_citylist.add("Thoubal");
        spinner_citylist.add("Thrissur");
        spinner_citylist.add("Thuraiyur");
        spinner_citylist.add("Tikamgarh");
        spinner_citylist.add("Tilda Newra");
        spinner_citylist.add("Tilhar");
        spinner_citylist.add("Tindivanam");
        spinner_citylist.add("Tinsukia");
        spinner_citylist.add("Tiptur");
        spinner_citylist.add("Tirora");
        spinner_citylist.add("Tiruchendur");
        spinner_citylist.add("Tiruchengode");
        spinner_citylist.add("Tiruchirappalli");
        spinner_citylist.add("Tirukalukundram");
        spinner_citylist.add("Tirukkoyilur");
        spinner_citylist.add("Tirunelveli");
        spinner_citylist.add("Tirupathur");
        spinner_citylist.add("Tirupati");
        spinner_citylist.add("Tiruppur");
        spinner_citylist.add("Tirur");
        spinner_citylist.add("Tiruttani");
        spinner_citylist.add("Tiruvannamalai");
        spinner_citylist.add("Tiruvethipuram");
        spinner_citylist.add("Tiruvuru");
        spinner_citylist.add("Tirwaganj");
        spinner_citylist.add("Titlagarh");
        spinner_citylist.add("Tittakudi");
        spinner_citylist.add("Todabhim");
        spinner_citylist.add("Todaraisingh");
        spinner_citylist.add("Tohana");
        spinner_citylist.add("Tonk");
        spinner_citylist.add("Tuensang");
        spinner_citylist.add("Tuljapur");
        spinner_citylist.add("Tulsipur");
        spinner_citylist.add("Tumkur");
        spinner_citylist.add("Tumsar");
        spinner_citylist.add("Tundla");
        spinner_citylist.add("Tuni");
        spinner_citylist.add("Tura");
        spinner_citylist.add("Uchgaon");
        spinner_citylist.add("Udaipur");
        spinner_citylist.add("Udaipurwati");
        spinner_citylist.add("Udgir");
        spinner_citylist.add("Udhagamandalam");
        spinner_citylist.add("Udhampur");
        spinner_citylist.add("Udumalaipettai");
        spinner_citylist.add("Udupi");
        spinner_citylist.add("Ujhani");
        spinner_citylist.add("Ujjain");
        spinner_citylist.add("Umarga");
        spinner_citylist.add("Umaria");
        spinner_citylist.add("Umarkhed");
        spinner_citylist.add("Umbergaon");
        spinner_citylist.add("Umred");
        spinner_citylist.add("Umreth");
        spinner_citylist.add("Una");
        spinner_citylist.add("Unjha");
        spinner_citylist.add("Unnamalaikadai");
        spinner_citylist.add("Unnao");
        spinner_citylist.add("Upleta");
        spinner_citylist.add("Uran");
        spinner_citylist.add("Uran Islampur");
        spinner_citylist.add("Uravakonda");
        spinner_citylist.add("Urmar Tanda");
        spinner_citylist.add("Usilampatti");
        spinner_citylist.add("Uthamapalayam");
        spinner_citylist.add("Uthiramerur");
        spinner_citylist.add("Utraula");
        spinner_citylist.add("Vadakkuvalliyur");
        spinner_citylist.add("Vadalur");
        spinner_citylist.add("Vadgaon Kasba");
        spinner_citylist.add("Vadipatti");
        spinner_citylist.add("Vadnagar");
        spinner_citylist.add("Vadodara");
        spinner_citylist.add("Vaijapur");
        spinner_citylist.add("Vaikom");
        spinner_citylist.add("Valparai");
        spinner_citylist.add("Valsad");
        spinner_citylist.add("Vandavasi");
        spinner_citylist.add("Vaniyambadi");
        spinner_citylist.add("Vapi");
        spinner_citylist.add("Varanasi");
        spinner_citylist.add("Varkala");
        spinner_citylist.add("Vasai-Virar");
        spinner_citylist.add("Vedaranyam");
        spinner_citylist.add("Vellakoil");
        spinner_citylist.add("Vellore");
        spinner_citylist.add("Venkatagiri");
        spinner_citylist.add("Veraval");
        spinner_citylist.add("Vidisha");
        spinner_citylist.add("Vijainagar, Ajmer");
        spinner_citylist.add("Vijapur");
        spinner_citylist.add("Vijayapura");
        spinner_citylist.add("Vijayawada");
        spinner_citylist.add("Vijaypur");
        spinner_citylist.add("Vikarabad");
        spinner_citylist.add("Vikramasingapuram");
        spinner_citylist.add("Viluppuram");
        spinner_citylist.add("Vinukonda");
        spinner_citylist.add("Viramgam");
        spinner_citylist.add("Virudhachalam");
        spinner_citylist.add("Virudhunagar");
        spinner_citylist.add("Visakhapatnam");
        spinner_citylist.add("Visnagar");
        spinner_citylist.add("Viswanatham");
        spinner_citylist.add("Vita");
        spinner_citylist.add("Vizianagaram");
        spinner_citylist.add("Vrindavan");
        spinner_citylist.add("Vyara");
        spinner_citylist.add("Wadgaon Road");
        spinner_citylist.add("Wadhwan");
        spinner_citylist.add("Wadi");
        spinner_citylist.add("Wai");
        spinner_citylist.add("Wanaparthy");
        spinner_citylist.add("Wani");
        spinner_citylist.add("Wankaner");
        spinner_citylist.add("Wara Seoni");
        spinner_citylist.add("Warangal");
        spinner_citylist.add("Wardha");
        spinner_citylist.add("Warhapur");
        spinner_citylist.add("Warisaliganj");
        spinner_citylist.add("Warora");
        spinner_citylist.add("Warud");
        spinner_citylist.add("Washim");
        spinner_citylist.add("Wokha");
        spinner_citylist.add("Yadgir");
        spinner_citylist.add("Yamunanagar");
        spinner_citylist.add("Yanam");
        spinner_citylist.add("Yavatmal");
        spinner_citylist.add("Yawal");
        spinner_citylist.add("Yellandu");
        spinner_citylist.add("Yemmiganur");
        spinner_citylist.add("Yerraguntla");
        spinner_citylist.add("Yevla");
        spinner_citylist.add("Zaidpur");
        spinner_citylist.add("Zamania");
        spinner_citylist.add("Zira");
        spinner_citylist.add("Zirakpur");
        spinner_citylist.add("Zunheboto");

    }

    // click button
    @Override
    public void onClick(View v) {
        // Handles the details dialog's buttons. Register reads the form and takes the referral
        // source in priority order. First, a pending scan ("scan_activity" set). Next, a code
        // stored from a dynamic link ("refer_code"). Next, no typed code. Last, a typed code,
        // which must be verified. An empty city stops every path with a toast.
        switch (v.getId()) {
            case R.id.fab:
                mFirst_name = first.getText().toString().trim();
                mLast_name = last.getText().toString().trim();
                // device_id is read from preferences and sent as stored. It is the empty string
                // when nothing was saved under that key.
                deviceId = sharedPreferences.getString("device_id", "");
                referred_uid_text_str = referred_uid.getText().toString();
                referred_uid_text_str1 = referred_uid1.getText().toString();
                city = autoCompleteTextView.getText().toString();
                // Validation of the editext fields here
                if (!mFirst_name.equals("")) {
                    if (!mLast_name.equals("")) {
                        // Pending-scan case. It is checked first, so a code stored from a link is
                        // ignored while a scan is pending.
                        if (sharedPreferences.getString("scan_activity", "").equalsIgnoreCase("")) {
                            if (sharedPreferences.getString("refer_code", "").equalsIgnoreCase("")) {
                                // No typed code and no stored code: the user registers without a
                                // referral, sending the empty string.
                                if (referred_uid_text_str.equalsIgnoreCase("")) {
                                    if (city.equalsIgnoreCase("")) {
                                        Toast.makeText(this, "Please enter city", Toast.LENGTH_SHORT).show();
                                    } else {
                                        // clicked, the removed listeners and setClickable(false)
                                        // together keep only one registration in flight. The back
                                        // button is detached as well, so the form cannot be
                                        // cleared mid-request. first_name_service restores all of
                                        // them if the request fails.
                                        if (clicked) {
                                            clicked = false;
                                            rewgisterclick.setClickable(false);
                                            rewgisterclick.setOnClickListener(null);
                                            back_btn1.setOnClickListener(null);
                                            first_name_service(mFirst_name, mLast_name, deviceId, referred_uid_text_str, mobile, city);
                                        } else {
                                            return;
                                        }
                                    }
                                } else {
                                    // Only 5 or 10 characters pass. "AB12C" and "ABCDE12345" are
                                    // accepted, while "ABC" gets the "correct referred by id"
                                    // toast.
                                    if (referred_uid_text_str.length() == 5 || referred_uid_text_str.length() == 10) {
                                        // The verified row is visible only after referralService
                                        // accepted the code. Until then this tap sends the check,
                                        // and the user must tap again to register.
                                        if (referral_linear_text.getVisibility() == View.VISIBLE) {
                                            if (city.equalsIgnoreCase("")) {
                                                Toast.makeText(this, "Please enter city", Toast.LENGTH_SHORT).show();
                                            } else {
                                                if (clicked) {
                                                    clicked = false;
                                                    rewgisterclick.setClickable(false);
                                                    rewgisterclick.setOnClickListener(null);
                                                    back_btn1.setOnClickListener(null);
                                                    first_name_service(mFirst_name, mLast_name, deviceId, referred_uid_text_str, mobile, city);
                                                } else {
                                                    return;
                                                }
                                            }
                                        } else {
                                            referralService(mFirst_name, mLast_name, deviceId, referred_uid_text_str, mobile);
                                        }
                                    } else {
                                        Toast.makeText(this, "Please enter correct referred by id", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else {
                                // A code taken from a dynamic link is sent in place of the typed
                                // field. signUp hides the referral row in this case, so the user
                                // never typed one.
                                if (city.equalsIgnoreCase("")) {
                                    Toast.makeText(this, "Please enter city", Toast.LENGTH_SHORT).show();
                                } else {
                                    if (clicked) {
                                        clicked = false;
                                        rewgisterclick.setClickable(false);
                                        rewgisterclick.setOnClickListener(null);
                                        back_btn1.setOnClickListener(null);
                                        first_name_service(mFirst_name, mLast_name, deviceId, sharedPreferences.getString("refer_code", ""), mobile, city);
                                    } else {
                                        return;
                                    }
                                }
                            }
                        } else {
                            // After a scan, the number saved by onActivityResult when the scan
                            // returned is sent instead of mobile. The typed referral field, filled
                            // by onStart from the link, goes through without the length check or
                            // the server check.
                            if (city.equalsIgnoreCase("")) {
                                Toast.makeText(this, "Please enter city", Toast.LENGTH_SHORT).show();
                            } else {
                                if (clicked) {
                                    clicked = false;
                                    rewgisterclick.setClickable(false);
                                    rewgisterclick.setOnClickListener(null);
                                    back_btn1.setOnClickListener(null);
                                    first_name_service(mFirst_name, mLast_name, deviceId, referred_uid_text_str, sharedPreferences.getString("temp_mobile", ""), city);
                                } else {
                                    return;
                                }
                            }
                        }
                    } else {
                        Toast.makeText(this, "Enter Last Name", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this, "Enter First Name", Toast.LENGTH_LONG).show();
                }

                break;
            // Back empties the form, the code boxes and the scan markers, so a later attempt does
            // not reuse a pending scan number. Then it closes the dialog. The saved names
            // "temp_first" and "temp_last" are kept.
            case R.id.back_btn:
                first.setText("");
                last.setText("");
                referred_uid.setText("");
                sharedPreferences.edit().putString("temp_mobile", "").apply();
                sharedPreferences.edit().putString("scan_activity", "").apply();
                edtcode1.setText("");
                edtcode2.setText("");
                edtcode3.setText("");
                edtcode4.setText("");
                login_details_popup.dismiss();
                break;
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Runs after any change in any code box, including changes made by setText. Clearing
        // keyboard records that the boxes have changed, which stops recivedSms from sending a
        // second request.
        deviceId = sharedPreferences.getString("device_id", "");
        keyboard = false;
        String code1 = edtcode1.getText().toString().trim();
        String code2 = edtcode2.getText().toString().trim();
        String code3 = edtcode3.getText().toString().trim();
        String code4 = edtcode4.getText().toString().trim();
        // Keeps each caret after the box's single character.
        edtcode1.setSelection(code1.length());
        edtcode2.setSelection(code2.length());
        edtcode3.setSelection(code3.length());
        edtcode4.setSelection(code4.length());
        // Example: boxes "4", "7", "1", "9" give "4719" and send the check. While any box is empty
        // the length stays under four and nothing is sent. Replacing one digit of a full code
        // sends a new check as soon as all four are filled again.
        String code = code1 + code2 + code3 + code4;
        if (!code.equals("")) {
            // Validation of the editext fields here
            if (code.length() == 4) {
                // Sends mobile from the last submit or resend tap, not the current content of the
                // field.
                signUp("91", deviceId, mobile, code);
            }
        }
    }

    /**
     * Moves focus based on the state of all four boxes, not on which box changed. After a
     * character is entered, each filled box among the first three pulls focus to the next box, and
     * the last request wins. With only box 1 filled focus goes to box 2; with boxes 1 to 3 filled
     * it goes to box 4.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 1) {
            if (edtcode1.length() == 1) {
                edtcode2.requestFocus();
            }
            if (edtcode2.length() == 1) {
                edtcode3.requestFocus();
            }
            if (edtcode3.length() == 1) {
                edtcode4.requestFocus();
            }
        } else if (s.length() == 0) {
            if (edtcode4.length() == 0) {
                edtcode3.requestFocus();
            }
            if (edtcode3.length() == 0) {
                edtcode2.requestFocus();
            }
            if (edtcode2.length() == 0) {
                edtcode1.requestFocus();
            }
        }
    }

    // Sign Up the First Name and Last name
    private void first_name_service(final String mFirst_name, final String mLast_name, final String deviceId, String referred_uid_text_str, String mobile, final String city) {
        // Registers a new user from the details form. On "True" it stores the returned profile as
        // the session and opens the consent dialog, leaving the register button detached because
        // the flow continues there. On any other answer, an exception or a transport failure, it
        // re-enables the button and both listeners so the form can be sent again.
        ShareData.progressShow(this);
        Retrofit loginretro = new Retrofit.Builder().baseUrl(ShareData.server() + "services/").addConverterFactory(GsonConverterFactory.create()).build();
        Api login_details = loginretro.create(Api.class);
        // Sent in the order country code, number, first name, last name, device id, referral code
        // and city.
        Call<Insert_LoginPojo> callretro = login_details.manual_login_n("91", mobile, mFirst_name, mLast_name, deviceId, referred_uid_text_str, city);
        callretro.enqueue(new Callback<Insert_LoginPojo>() {
            @Override
            public void onResponse(Call<Insert_LoginPojo> call, Response<Insert_LoginPojo> response) {
                ShareData.progressDismish();
                try {
                    // A null body throws here and is caught below, where the register button is
                    // restored.
                    String response1 = response.body().getResponse();
                    if (response1.equalsIgnoreCase("True")) {
                        // Only the first result is read. An empty list throws
                        // IndexOutOfBoundsException and is handled like a failure.
                        List<SocialResultPojo> socialResultPojoList = response.body().getResults();
                        String cid = socialResultPojoList.get(0).getCid();
                        String title = socialResultPojoList.get(0).getTitle();
                        String firstName = socialResultPojoList.get(0).getF_name();
                        String lastName = socialResultPojoList.get(0).getL_name();
                        String emailid = socialResultPojoList.get(0).getEmail_id();
                        String refer_code = socialResultPojoList.get(0).getInvitecode();
                        String emailidverified = socialResultPojoList.get(0).getEmail_verified();
                        String mobileNumbercode = socialResultPojoList.get(0).getCountry_code();
                        String mobileNumber = socialResultPojoList.get(0).getMobile();
                        String mobileNumber_Verify = socialResultPojoList.get(0).getMobile_verified();
                        String password = socialResultPojoList.get(0).getPswd();
                        String address1_login = socialResultPojoList.get(0).getAddress();
                        String address2_login = socialResultPojoList.get(0).getAddress_2();
                        // This local city is the server's value and shadows the typed one. The
                        // server's value is what gets stored under "city".
                        String city = socialResultPojoList.get(0).getCity();
                        String state = socialResultPojoList.get(0).getState();
                        String country = socialResultPojoList.get(0).getCountry();
                        String pincode_login = socialResultPojoList.get(0).getPincode();
                        String dob = socialResultPojoList.get(0).getDob();
                        String gender = socialResultPojoList.get(0).getGender();
                        String image = socialResultPojoList.get(0).getImage();
                        List<WorkPojo> workPojoList = socialResultPojoList.get(0).getWork();
                        List<HomePojo> homePojoList = socialResultPojoList.get(0).getHome();
                        // Work and home places are stored as "latitude,longitude" text, for
                        // example "28.6,77.2", next to the address. If the server sends none,
                        // values stored earlier stay in place.
                        if (workPojoList.size() > 0) {
                            String work_address = workPojoList.get(0).getAddress();
                            String work_latitude = workPojoList.get(0).getLatitude();
                            String work_longitude = workPojoList.get(0).getLongitude();
                            sharedPreferences.edit().putString("addworkdeslatlangkey", work_latitude + "," + work_longitude).apply();
                            sharedPreferences.edit().putString("addworkdesaddresskey", work_address).apply();
                        }
                        // The scan markers are cleared once registration succeeds, so the pending
                        // scan is not used again.
                        sharedPreferences.edit().putString("temp_mobile", "").apply();
                        sharedPreferences.edit().putString("scan_activity", "").apply();
                        if (homePojoList.size() > 0) {
                            String home_address = homePojoList.get(0).getAddress();
                            String home_latitude = homePojoList.get(0).getLatitude();
                            String home_longitude = homePojoList.get(0).getLongitude();
                            sharedPreferences.edit().putString("addhomedeslatlangkey", home_latitude + "," + home_longitude).apply();
                            sharedPreferences.edit().putString("addhomedesaddresskey", home_address).apply();
                        }
                        // "Yes" in any letter case becomes "verify". Anything else becomes "Not
                        // Verify" for the mobile number and "Not verify" for the email, and the
                        // two differ in the case of the second word.
                        if (mobileNumber_Verify.equalsIgnoreCase("Yes")) {
                            mobileNumber_Verify = "verify";
                        } else
                            mobileNumber_Verify = "Not Verify";

                        if (emailidverified.equalsIgnoreCase("Yes")) {
                            emailidverified = "verify";
                        } else
                            emailidverified = "Not verify";

                        String showv = response.body().getShow();
                        String msgv = response.body().getMsg();

                        String show_coupon = response.body().getShow_coupon();
                        String coupon_url = response.body().getCoupon_url();
                        // Both coupon keys are written on every successful registration, set to
                        // "no" when no coupon is offered, so an earlier user's coupon does not
                        // carry over.
                        if (show_coupon.equalsIgnoreCase("yes")) {
                            sharedPreferences.edit().putString(ShareData.Cashback_coupon_image_url, coupon_url).apply();
                            sharedPreferences.edit().putString(ShareData.Show_coupon_text, "yes").apply();
                        } else {
                            sharedPreferences.edit().putString(ShareData.Cashback_coupon_image_url, "no").apply();
                            sharedPreferences.edit().putString(ShareData.Show_coupon_text, "no").apply();
                        }

                        // Push notification logic
                        if (showv.equalsIgnoreCase("yes")) {
                            sendNotificationcab(msgv, "COOP");
                            insert_Notification_into_databases("Rk3", "COOP", "false", msgv, "no");
                        }
                        // Session_key
                        sharedPreferences.edit().putString("loginemailkey", emailid).apply();
                        // The session keys overwrite earlier values one at a time with separate
                        // apply calls. "customerkey" holds the id that the consent step sends.
                        sharedPreferences.edit().putString("customerkey", cid).apply();
                        sharedPreferences.edit().putString("emailid_verify_key", emailidverified).apply();
                        sharedPreferences.edit().putString("first_name_key", firstName).apply();
                        sharedPreferences.edit().putString("last_name_key", lastName).apply();
                        sharedPreferences.edit().putString("mobile_number_key", mobileNumber).apply();
                        sharedPreferences.edit().putString("mobile_number_code", mobileNumbercode).apply();
                        sharedPreferences.edit().putString("mobile_number_verify_key", mobileNumber_Verify).apply();
                        sharedPreferences.edit().putString("address1", address1_login).apply();
                        sharedPreferences.edit().putString("address2", address2_login).apply();
                        sharedPreferences.edit().putString("city", city).apply();
                        sharedPreferences.edit().putString("state", state).apply();
                        sharedPreferences.edit().putString("country", country).apply();
                        sharedPreferences.edit().putString("pincode", pincode_login).apply();
                        sharedPreferences.edit().putString("title_key", title).apply();
                        sharedPreferences.edit().putString("dob_key", dob).apply();
                        sharedPreferences.edit().putString("invite_code", refer_code).apply();

                        sharedPreferences.edit().putString("password_key", password).apply();
                        sharedPreferences.edit().putString("gender_key", gender).apply();
                        sharedPreferences.edit().putString("profile", image).apply();
                        sharedPreferences.edit().putString("mainflagkey", "wheel").apply();
                        // The id is captured in a final local so the agree button's listener can
                        // pass it to consent.
                        final String finalCid = cid;
                        // A new consent dialog is built on every success and replaces the
                        // reference in login_details_consent. It is non-cancelable and is shown
                        // only when a window exists.
                        login_details_consent = new Dialog(Login_coop_lite.this, R.style.AppTheme_NoActionBar);
                        Window window = login_details_consent.getWindow();
                        login_details_consent.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        login_details_consent.setContentView(R.layout.legals);
                        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                        if (window != null) {
                            lp.copyFrom(window.getAttributes());
                            // This makes the dialog take up the full width
                            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                            window.setAttributes(lp);
                            login_details_consent.setCancelable(false);
                            login_details_consent.show();
                        }

                        TextView legals_text = (TextView) login_details_consent.findViewById(R.id.legals);
                        legals_text.setMovementMethod(new ScrollingMovementMethod());
                        // Agreeing sends the consent. The dialog stays open until consent gets
                        // "True".
                        login_details_consent.findViewById(R.id.agree).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                consent(finalCid);
                            }
                        });
                    } else if (response1.equalsIgnoreCase("Failure")) {
                        // Failure paths restore the guard, the clickable state and the two
                        // listeners that onClick removed, so another tap can register.
                        rewgisterclick.setClickable(true);
                        clicked = true;
                        rewgisterclick.setOnClickListener(Login_coop_lite.this);
                        back_btn1.setOnClickListener(Login_coop_lite.this);
                        Toast.makeText(Login_coop_lite.this, " Something went wrong ", Toast.LENGTH_SHORT).show();

                    } else {
                        rewgisterclick.setClickable(true);
                        clicked = true;
                        rewgisterclick.setOnClickListener(Login_coop_lite.this);
                        back_btn1.setOnClickListener(Login_coop_lite.this);
                        Toast.makeText(Login_coop_lite.this, "Check your connection", Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception e) {
                    rewgisterclick.setClickable(true);
                    clicked = true;
                    rewgisterclick.setOnClickListener(Login_coop_lite.this);
                    back_btn1.setOnClickListener(Login_coop_lite.this);
                    e.printStackTrace();

                }
            }

            @Override
            public void onFailure(Call<Insert_LoginPojo> call, Throwable t) {
                // handle failure
                rewgisterclick.setClickable(true);
                clicked = true;
                rewgisterclick.setOnClickListener(Login_coop_lite.this);
                back_btn1.setOnClickListener(Login_coop_lite.this);
                Toast.makeText(Login_coop_lite.this.getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                ShareData.progressDismish();
            }
        });

    }

    // Consent Service
    private void consent(final String finalCid) {
        // Records agreement for a customer id. On "True" it starts the main screen, closes the
        // consent dialog and finishes this activity. Any other answer shows a connection toast and
        // leaves the dialog open, so agree can be tapped again.
        ShareData.progressShow(this);

        Retrofit loginretro = new Retrofit.Builder().baseUrl(ShareData.server() + "services/").addConverterFactory(GsonConverterFactory.create()).build();
        Api share = loginretro.create(Api.class);
        Call<Consent> callretro = share._consent(finalCid);
        callretro.enqueue(new Callback<Consent>() {
            @Override
            public void onResponse(Call<Consent> call, Response<Consent> response) {
                ShareData.progressDismish();
                try {
                    String resonse1 = response.body().getResponse();
                    if (resonse1.equalsIgnoreCase("True")) {
                        // The intent is built with the application context and flagged
                        // FLAG_ACTIVITY_NEW_TASK.
                        Intent intent = new Intent(Login_coop_lite.this.getApplicationContext(), Main_activity_wheels_cooplite.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        login_details_consent.dismiss();
                        finish();
                    } else if (resonse1.equalsIgnoreCase("Failure"))
                        Toast.makeText(Login_coop_lite.this, "Check your connection", Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(Login_coop_lite.this, "Check your connection", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Consent> call, Throwable t) {
                //handle failure
                Toast.makeText(Login_coop_lite.this.getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                ShareData.progressDismish();
            }
        });
    }

    /**
     * Pads the timer's seconds to two digits: 7 gives "07", while 12 and other values of ten or
     * more pass through unchanged.
     */
    public String checkDigit(int number) {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }

    // Opt Code Validation
    private void signUp(String country_code, String deviceId, String Mobile_number, String code) {
        // Sends a code for checking. Parameters arrive as country code, device id, number and
        // code, but verify_user_n receives them as country code, number, code and device id. Call
        // sites pass ("91", deviceId, mobile, code). It uses a client with 30-second connect and
        // read timeouts.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.connectTimeout(30000L, TimeUnit.MILLISECONDS);
        clientBuilder.readTimeout(30000L, TimeUnit.MILLISECONDS);
        OkHttpClient okHttpClient = clientBuilder.build();
        ShareData.progressShow(this);
        Retrofit loginretro = new Retrofit.Builder().baseUrl(ShareData.server() + "services/").client(okHttpClient).addConverterFactory(GsonConverterFactory.create()).build();
        Api login_details = loginretro.create(Api.class);
        Call<LoginPojo> callretro = login_details.verify_user_n(country_code, Mobile_number, code, deviceId);
        callretro.enqueue(new Callback<LoginPojo>() {
            @Override
            public void onResponse(Call<LoginPojo> call, Response<LoginPojo> response) {
                ShareData.progressDismish();
                try {
                    // The result, user and consent flags are read before branching. A null flag
                    // throws once it is compared, and the catch only logs it, leaving the code
                    // dialog open.
                    String response1 = response.body().getResponse();
                    String re_login_flag = response.body().getUser();
                    String consent_flag = response.body().getConsent();
                    Log.d("responce", response1);
                    Log.d("responce", re_login_flag);
                    Log.d("responce", consent_flag);
                    if (response1.equalsIgnoreCase("True")) {
                        Log.d("responce", "True12235");
                        // "old" marks a returning user. Any other user value is treated as a new
                        // user and leads to the details form.
                        if (re_login_flag.equalsIgnoreCase("old")) {
                            Log.d("responce", "True12235old");
                            List<SocialResultPojo> socialResultPojoList = response.body().getResults();
                            // A returning user with an empty result list leaves the code dialog
                            // open and nothing else happens.
                            if (socialResultPojoList.size() > 0) {
                                Log.d("responce", "Trueresult12235old" + socialResultPojoList);
                                String cid = socialResultPojoList.get(0).getCid();
                                Log.d("responce", "Trueresult cid" + cid);
                                String title = socialResultPojoList.get(0).getTitle();
                                Log.d("responce", "Trueresult title" + title);
                                String firstName = socialResultPojoList.get(0).getF_name();
                                Log.d("responce", "Trueresult firstName" + firstName);
                                String lastName = socialResultPojoList.get(0).getL_name();
                                Log.d("responce", "Trueresult lastName" + lastName);
                                String emailid = socialResultPojoList.get(0).getEmail_id();
                                String invite_code = socialResultPojoList.get(0).getInvitecode();
                                Log.d("responce", "Trueresult emailid" + emailid);
                                String emailidverified = socialResultPojoList.get(0).getEmail_verified();
                                Log.d("responce", "Trueresult emailidverified" + emailidverified);
                                String mobileNumbercode = socialResultPojoList.get(0).getCountry_code();
                                Log.d("responce", "Trueresult mobileNumbercode" + mobileNumbercode);
                                String mobileNumber = socialResultPojoList.get(0).getMobile();
                                String mobileNumber_Verify = socialResultPojoList.get(0).getMobile_verified();
                                Log.d("responce", "Trueresult mobileNumber_Verify" + mobileNumber_Verify);
                                String password = socialResultPojoList.get(0).getPswd();
                                String address1_login = socialResultPojoList.get(0).getAddress();
                                String address2_login = socialResultPojoList.get(0).getAddress_2();
                                String city = socialResultPojoList.get(0).getCity();
                                String state = socialResultPojoList.get(0).getState();
                                String country = socialResultPojoList.get(0).getCountry();
                                String pincode_login = socialResultPojoList.get(0).getPincode();
                                String dob = socialResultPojoList.get(0).getDob();
                                String gender = socialResultPojoList.get(0).getGender();
                                String image = socialResultPojoList.get(0).getImage();
                                List<WorkPojo> workPojoList = socialResultPojoList.get(0).getWork();
                                Log.d("responce", "Trueresult workPojo" + workPojoList);
                                List<HomePojo> homePojoList = socialResultPojoList.get(0).getHome();
                                Log.d("responce", "Trueresult homePojo" + homePojoList);
                                // Same storage of work and home places as in registration:
                                // "latitude,longitude" text plus the address, written only when
                                // the server sends a place.
                                if (workPojoList.size() > 0) {
                                    String work_address = workPojoList.get(0).getAddress();
                                    String work_latitude = workPojoList.get(0).getLatitude();
                                    String work_longitude = workPojoList.get(0).getLongitude();
                                    Log.d("responce", "Trueresult work_address" + work_address + "ssss@" + work_latitude + "fkpoi923" + work_longitude);
                                    sharedPreferences.edit().putString("addworkdeslatlangkey", work_latitude + "," + work_longitude).apply();
                                    sharedPreferences.edit().putString("addworkdesaddresskey", work_address).apply();
                                }
                                if (homePojoList.size() > 0) {
                                    String home_address = homePojoList.get(0).getAddress();
                                    String home_latitude = homePojoList.get(0).getLatitude();
                                    String home_longitude = homePojoList.get(0).getLongitude();
                                    Log.d("responce", "Trueresult home_address" + home_address + "ssss@" + home_latitude + "fkpoi923" + home_longitude);
                                    sharedPreferences.edit().putString("addhomedeslatlangkey", home_latitude + "," + home_longitude).apply();
                                    sharedPreferences.edit().putString("addhomedesaddresskey", home_address).apply();
                                }
                                if (mobileNumber_Verify.equalsIgnoreCase("Yes")) {
                                    mobileNumber_Verify = "verify";
                                } else
                                    mobileNumber_Verify = "Not Verify";

                                if (emailidverified.equalsIgnoreCase("Yes")) {
                                    emailidverified = "verify";
                                } else
                                    emailidverified = "Not verify";
                                // Returning users get the coupon flag "no". This path writes no
                                // coupon URL.
                                sharedPreferences.edit().putString(ShareData.Show_coupon_text, "no").apply();

                                // Session_key
                                sharedPreferences.edit().putString("loginemailkey", emailid).apply();
                                sharedPreferences.edit().putString("customerkey", cid).apply();
                                sharedPreferences.edit().putString("emailid_verify_key", emailidverified).apply();
                                sharedPreferences.edit().putString("first_name_key", firstName).apply();
                                sharedPreferences.edit().putString("last_name_key", lastName).apply();
                                sharedPreferences.edit().putString("mobile_number_key", mobileNumber).apply();
                                sharedPreferences.edit().putString("mobile_number_code", mobileNumbercode).apply();
                                sharedPreferences.edit().putString("mobile_number_verify_key", mobileNumber_Verify).apply();
                                sharedPreferences.edit().putString("address1", address1_login).apply();
                                sharedPreferences.edit().putString("address2", address2_login).apply();
                                sharedPreferences.edit().putString("city", city).apply();
                                sharedPreferences.edit().putString("state", state).apply();
                                sharedPreferences.edit().putString("invite_code", invite_code).apply();
                                sharedPreferences.edit().putString("country", country).apply();
                                sharedPreferences.edit().putString("pincode", pincode_login).apply();
                                sharedPreferences.edit().putString("title_key", title).apply();
                                sharedPreferences.edit().putString("dob_key", dob).apply();
                                sharedPreferences.edit().putString("password_key", password).apply();
                                sharedPreferences.edit().putString("gender_key", gender).apply();
                                sharedPreferences.edit().putString("profile", image).apply();
                                sharedPreferences.edit().putString("mainflagkey", "wheel").apply();
                                final String finalCid = cid;
                                // A consent flag of "no" means no agreement is on record, so the
                                // consent dialog appears and consent then opens the main screen.
                                // Any other value opens the main screen at once and finishes this
                                // activity.
                                if (consent_flag.equalsIgnoreCase("no")) {
                                    login_details_consent = new Dialog(Login_coop_lite.this, R.style.AppTheme_NoActionBar);
                                    Window window = login_details_consent.getWindow();
                                    login_details_consent.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    login_details_consent.setContentView(R.layout.legals);
                                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                                    if (window != null) {
                                        lp.copyFrom(window.getAttributes());
                                        // This makes the dialog take up the full width
                                        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                                        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                                        window.setAttributes(lp);
                                        login_details_consent.setCancelable(false);
                                        login_details_consent.show();
                                    }


                                    TextView legals_text = (TextView) login_details_consent.findViewById(R.id.legals);
                                    legals_text.setMovementMethod(new ScrollingMovementMethod());
                                    login_details_consent.findViewById(R.id.agree).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            consent(finalCid);
                                        }
                                    });
                                } else {
                                    Log.d("responce", "Main_activity_wheels_cooplite");
                                    Intent intent = new Intent(Login_coop_lite.this.getApplicationContext(), Main_activity_wheels_cooplite.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        } else {
                            // New user: the code dialog closes and the details form opens with a
                            // new city adapter on the same field.
                            otp_Popup.dismiss();
                            login_details_popup.show();

                            AutoCompleteAdapterNew autoCompleteAdapter = new AutoCompleteAdapterNew(
                                    Login_coop_lite.this,
                                    R.layout.search_adapter_layout,
                                    R.id.result_text, spinner_citylist);

                            autoCompleteTextView = login_details_popup.findViewById(R.id.searchAutoComplete);
                            autoCompleteTextView.setAdapter(autoCompleteAdapter);
                            // The referral row is shown only when no link code is stored, meaning
                            // the value is empty or the text "null". When a code is stored,
                            // onClick sends it in place of the field.
                            if (sharedPreferences.getString("refer_code", "").equalsIgnoreCase("") || sharedPreferences.getString("refer_code", "").equalsIgnoreCase("null")) {
                                refer_linear.setVisibility(View.VISIBLE);
                            } else {
                                refer_linear.setVisibility(View.GONE);
                            }

                            // The city is resolved again so the form opens with a prefilled value.
                            gps = new GPSTracker(Login_coop_lite.this);
                            double latitude = gps.getLatitude();
                            double longitude = gps.getLongitude();
                            PickupAdress(latitude, longitude);
                        }
                    } else if (response1.equalsIgnoreCase("Failure")) {
                        Toast.makeText(Login_coop_lite.this.getApplicationContext(), "Something Went Wrong", Toast.LENGTH_SHORT).show();
                    } else if (response1.equalsIgnoreCase("False")) {
                        Toast.makeText(Login_coop_lite.this.getApplicationContext(), "Enter Wrong OTP", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // Always handle the exception while parsing.
                    e.printStackTrace();
                    Log.d("responce", e.getMessage() + "exception");

                }
            }

            @Override
            public void onFailure(Call<LoginPojo> call, Throwable t) {
                // handle failure
                Toast.makeText(Login_coop_lite.this.getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                ShareData.progressDismish();
            }
        });
    }

    @Override
    protected void onStart() {

        // Reads a pending Firebase dynamic link from the launching intent on every start. With no
        // link the data is null and nothing happens.
        Task<PendingDynamicLinkData> pendingDynamicLinkTask = FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent());
        pendingDynamicLinkTask.addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
            @Override
            public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                // Get deep link from result (may be null if no link is found)
                Uri deepLink;
                if (pendingDynamicLinkData != null) {
                    // A pending scan, which onActivityResult marks with "yes", reopens the details
                    // form with both referral rows reset and the saved names restored. The link's
                    // code is put into the referral field.
                    if (sharedPreferences.getString("scan_activity", "").equalsIgnoreCase("yes")) {
                        login_details_popup.show();
                        referral_linear.setVisibility(View.VISIBLE);
                        referral_linear_text.setVisibility(View.GONE);
                        AutoCompleteAdapterNew autoCompleteAdapter = new AutoCompleteAdapterNew(
                                Login_coop_lite.this,
                                R.layout.search_adapter_layout,
                                R.id.result_text, spinner_citylist);
                        autoCompleteTextView = login_details_popup.findViewById(R.id.searchAutoComplete);
                        autoCompleteTextView.setAdapter(autoCompleteAdapter);
                        deepLink = pendingDynamicLinkData.getLink();
                        Log.d("deeplink", "" + deepLink);
                        refer_linear.setVisibility(View.VISIBLE);
                        if (!sharedPreferences.getString("temp_first", "").equalsIgnoreCase("")) {
                            first.setText(sharedPreferences.getString("temp_first", ""));
                        }
                        if (!sharedPreferences.getString("temp_last", "").equalsIgnoreCase("")) {
                            last.setText(sharedPreferences.getString("temp_last", ""));
                        }

                        // The code is the text after the first "invite/" or "invite=" marker, up
                        // to a second marker if one exists, and "invite/" is tried first.
                        // ".../invite/AB12C" and "...?invite=AB12C" both give "AB12C". A link with
                        // neither marker changes nothing. A link with nothing after the marker
                        // splits into one element, and result[1] throws
                        // ArrayIndexOutOfBoundsException.
                        if (deepLink.toString().contains("invite/")) {
                            String[] result = deepLink.toString().split("invite/");
                            String match = result[0];
                            link = result[1];
                            Log.d("deeplink", "" + match);
                            Log.d("deeplink", "" + link);
                            referred_uid.setText(link);
                        } else if (deepLink.toString().contains("invite=")) {
                            String[] result1 = deepLink.toString().split("invite=");
                            String match1 = result1[0];
                            link = result1[1];
                            Log.d("deeplink", "" + match1);
                            Log.d("deeplink", "" + link);
                            referred_uid.setText(link);
                        }
                    } else {
                        // Without a pending scan the code is only stored. signUp then hides the
                        // referral row, and onClick sends this stored code.
                        deepLink = pendingDynamicLinkData.getLink();
                        if (deepLink.toString().contains("invite/")) {
                            String[] result2 = deepLink.toString().split("invite/");
                            String match1 = result2[0];
                            link = result2[1];
                            Log.d("deeplink", "" + match1);
                            Log.d("deeplink", "" + link);
                            sharedPreferences.edit().putString("refer_code", link).apply();
                        } else if (deepLink.toString().contains("invite=")) {
                            String[] result3 = deepLink.toString().split("invite=");
                            String match2 = result3[0];
                            link = result3[1];
                            Log.d("deeplink", "" + match2);
                            Log.d("deeplink", "" + link);
                            sharedPreferences.edit().putString("refer_code", link).apply();
                        }
                    }
                }
            }
        });
        // A failed lookup is only logged.
        pendingDynamicLinkTask.addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.d("deeplink", "" + e.toString());
            }
        });
        // Both listeners are bound to this activity, so they are removed automatically when it
        // stops.
        super.onStart();
    }

    // Read OTP Code antomatic
    public void recivedSms(String message) {
        // Fills the code boxes from a received message and stops the resend timer. The trimmed
        // message is split on the empty pattern and its first four pieces go to the four boxes, so
        // a message shorter than four characters throws ArrayIndexOutOfBoundsException.
        countDownTimer.cancel();
        time = 15;
        String[] otp = message.trim().split("");
        // Each setText runs onTextChanged at once. After the fourth box is set, that callback has
        // already sent the code and cleared keyboard.
        edtcode1.setText(otp[0]);
        edtcode2.setText(otp[1]);
        edtcode3.setText(otp[2]);
        edtcode4.setText(otp[3]);
        deviceId = sharedPreferences.getString("device_id", "");
        String code1 = edtcode1.getText().toString().trim();
        String code2 = edtcode2.getText().toString().trim();
        String code3 = edtcode3.getText().toString().trim();
        String code4 = edtcode4.getText().toString().trim();
        edtcode1.setSelection(code1.length());
        edtcode2.setSelection(code2.length());
        edtcode3.setSelection(code3.length());
        edtcode4.setSelection(code4.length());
        String code = code1 + code2 + code3 + code4;
        if (!code.equals("")) {
            // Validation of the editext fields here
            if (code.length() == 4 && keyboard) {
                signUp("91", deviceId, mobile, code);
            }
        }
    }

    /**
     * Returns the most recently created activity, or null before any onCreate has run.
     */
    public static Login_coop_lite getInstance() {
        return instance;
    }

    private static Login_coop_lite instance;

    /**
     * Sends a blocking GET to the Google Maps Geocoding web service with the coordinates and reads
     * the whole body into a string. It must run off the main thread, as DownloadLink does.
     */
    public static JSONObject getLocationInfo(double lat, double lng) {
        HttpGet httpGet = new HttpGet("https://maps.googleapis.com/maps/api/geocode/json?latlng=" + lat + "," + lng + "&sensor=true&key=YOUR_GOOGLE_MAPS_API_KEY");
        HttpClient client = new DefaultHttpClient();
        HttpResponse response;
        StringBuilder stringBuilder = new StringBuilder();
        try {
            response = client.execute(httpGet);

            HttpEntity entity = response.getEntity();
            InputStream stream = entity.getContent();
            int b;
            // Each byte read is appended as one char until read returns -1 at the end of the
            // stream.
            while ((b = stream.read()) != -1) {
                stringBuilder.append((char) b);
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // An empty or non-JSON body leaves this fresh empty object. Callers therefore get a
        // non-null JSONObject that may have no "status".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject = new JSONObject(stringBuilder.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Starts DownloadLink with latitude and then longitude, autoboxed into its Double parameters.
     * It returns at once, and the field is written later. PickupAdress calls it from its
     * IOException path.
     */
    public void getCurrentLocationViaJSON(double latitude, double longitude) {

        // Relaxes the calling thread's StrictMode policy to allow every operation, including
        // network access on that thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        DownloadLink task = new DownloadLink();
        task.execute(latitude, longitude);

    }

    /**
     * Asks the settings client whether a high-accuracy request with a 10-second interval and a
     * 5-second fastest interval can be met. No location updates are subscribed.
     */
    protected void createLocationRequest() {
        LocationRequest mLocationRequest = LocationRequest.create();
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(5000);
        // high accuracy priority
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(this).checkLocationSettings(builder.build());

        task.addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse LocationSettingsResponse) {
                // All location settings are satisfied.
                Log.d("location settings", "" + LocationSettingsResponse.toString());

            }
        });

        task.addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // A resolvable failure opens the system prompt with REQUEST_CHECK_SETTINGS, and
                // its answer comes back to onActivityResult. Other failures, and a failure to
                // launch the prompt, are dropped.
                if (e instanceof ResolvableApiException) {
                    // Location settings are not satisfied, but this can be fixed
                    // by showing the user a dialog.
                    try {
                        // Show the dialog and check the result in onActivityResult().
                        ResolvableApiException resolvable = (ResolvableApiException) e;
                        resolvable.startResolutionForResult(Login_coop_lite.this, REQUEST_CHECK_SETTINGS);
                    } catch (IntentSender.SendIntentException sendEx) {
                        // Ignore the error.
                    }
                }
            }
        });
    }

    /**
     * Notifies in-process receivers on action "noti", then writes the notification row through a
     * DBHandler opened and closed within this call. Any database error is logged and the row is
     * not written.
     */
    private void insert_Notification_into_databases(String order_id, String alert_type, String alert_text, String message_text, String group_id) {
        Intent intent1 = new Intent("noti");
        intent1.putExtra("noti", "hello");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent1);

        try {
            dbHandler = new DBHandler(this);
            dbHandler.openToWrite();
            dbHandler.insert_Notification_into_database(order_id, alert_type, alert_text, message_text, group_id);
            dbHandler.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a high-priority notification with the default sound. Tapping it opens the main screen
     * with FLAG_ACTIVITY_CLEAR_TOP through a one-shot pending intent. It also sets "mainflagkey"
     * to "wheel".
     */
    private void sendNotificationcab(String message, String notification) {
        Intent intent = new Intent(this, Main_activity_wheels_cooplite.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        sharedPreferences.edit().putString("mainflagkey", "wheel").apply();
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        notificationBuilder.setContentText(message);
        notificationBuilder.setContentTitle(notification);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        notificationBuilder.setSound(defaultSoundUri);
        // The inbox style repeats the message as one line so long text can be read when the
        // notification is expanded.
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        inboxStyle.addLine(message);
        notificationBuilder.setStyle(inboxStyle);
        notificationBuilder.setContentIntent(pendingIntent);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // On Android O and later the channel is created before posting. Creating an existing id
        // again keeps the settings it already has, so the lights and vibration set here take
        // effect only the first time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME_1", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // The notification id is fixed at 0, so each call replaces the notification posted before
        // it.
        if (notificationManager != null) {
            notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
        }
    }

    // scan barcode data
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // ZXing's parseActivityResult returns null for request codes other than its own scan. The
        // location settings answer therefore reaches the else branch, where REQUEST_CHECK_SETTINGS
        // is kept from showing the toast. A cancelled scan returns a result with no contents and
        // does nothing.
        super.onActivityResult(requestCode, resultCode, intent);

        //retrieve scan result
        IntentResult scanningResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (scanningResult != null) {
            //we have a result
            if (scanningResult.getContents() != null) {
                scanContent = scanningResult.getContents().toString();
                scanFormat = scanningResult.getFormatName().toString();

                Log.d("scanformat", scanContent);
                // Content starting with "http" is opened with ACTION_VIEW.
                if (scanContent != null && scanContent.startsWith("http")) {
                    Uri webpage = Uri.parse(scanContent);
                    Intent intent1 = new Intent(Intent.ACTION_VIEW, webpage);
                    startActivity(intent1);
                }
                // For every scan with contents, the pending-scan marker, the typed names and the
                // current number are saved. onStart uses them to restore the form, and onClick
                // uses the saved number to register.
                sharedPreferences.edit().putString("scan_activity", "yes").apply();
                sharedPreferences.edit().putString("temp_first", first.getText().toString()).apply();
                sharedPreferences.edit().putString("temp_last", last.getText().toString()).apply();

                sharedPreferences.edit().putString("temp_mobile", mobile).apply();
            }

        } else if (requestCode != REQUEST_CHECK_SETTINGS) {
            // Also shown for other request codes the scanner does not handle, apart from the
            // settings prompt.
            Toast toast = Toast.makeText(this, "Nothing scanned",
                    Toast.LENGTH_SHORT);
            toast.show();
        }


    }
}
