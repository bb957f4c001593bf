/*
 * Lets the customer whose key is stored in SharedPreferences edit their profile: title, name,
 * email, gender, date of birth, address, password, mobile number and photo. onCreate wires the
 * views and, when a connection is reported, starts fetching the country and dialling-code lists
 * that feed the address popup and the code spinner. onResume fills the form from the stored keys
 * each time the screen returns, and SaveProfile validates it, posts it with Volley and writes the
 * same values back once the server answers "success". A changed mobile number is confirmed through
 * mobilecheck, which asks for an OTP, and Otp_Popup, which submits it and stores the verified
 * number. The address popup, date picker and photo picker write into shared fields (addressone,
 * city, state, pincode, the dobs text, image) that SaveProfile or profileUpdatephoto read later,
 * so those popups must run before saving for their values to be sent.
 */
package com.prilelix.cooplite.wheelsglobal;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.picasso.Picasso;
import com.prilelix.cooplite.wheelsglobal.Adapter.CountrylistAdapter;
import com.prilelix.cooplite.wheelsglobal.database.ConnectivityReceiver;
import com.prilelix.cooplite.wheelsglobal.sharedata.ShareData;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the save button and the edit-password row, and as the
 * connectivity listener, so showSnack runs again whenever onNetworkConnectionChanged is called.
 */
public class ProfileEdit extends AppCompatActivity implements View.OnClickListener,ConnectivityReceiver.ConnectivityReceiverListener {
    Button save;
    EditText firstName, lastName,mobile,edmail,otpEditText;

    TextView address,dobs,password,emailverifytxt,emailId,mobileVerify,verifytxt,otpresendtxt,txtmissing;
    ImageView back;
    TextView  changepoto;
    /**
     * code is the dialling code currently selected in the country-code spinner; it is sent with
     * the profile save, the number check and the OTP submission.
     */
    String mailId_value, cid,emailverify,code;
    String dobdate, age, gender;
    LinearLayout dob, addresses,editPassword,viewpassword,overlaylayout,prifilelinearedit;
    SimpleDateFormat dateFormatter;
    Calendar newDate;
    private DatePickerDialog fromDatePickerDialog;
    Context context;
    RadioButton rdbtnfemale, rdbtnmale;
    LinearLayout showPassword,hidePassword,setimagenumber,setimagecountry;
    String mobile_value,mobile_valuetemp,otp_value;
    String address_value,emailId_value;
    SharedPreferences sharedPreferences;
    Title_Adpter title_adpter;
    Spinner spinnertitle, spinnercountrycode,spinnercountrylist;
    List<String> countrycodelist = new ArrayList<>();
    List<String> countrylist = new ArrayList<>();
    CountrycodeAdapter countrycodeadapter;
    CountrylistAdapter countrylistadapter;
    Dialog OTP_Popup;
    /**
     * Set to "change" only by a save where the server reports the email as "no" and the number
     * differs from the stored one; onResume then shows the unverified temporary number instead of
     * the saved one.
     */
    String flagchangenumber = "";
    /**
     * These start as the literal text "null", which addressdialog treats as "popup never
     * submitted", so the first opening prefills from the stored address keys instead; state_name
     * starts as null.
     */
    String address_one = "null",address_two="null",city_name="null",state_name,pin_code="null";
    ImageView changeimage,imgeditnumber;
    Bitmap bitmap;
    /**
     * Of these, only strcountry is initialised (to ""); the address popup's submit handler rejects
     * the address while it is still empty.
     */
    String title, title_value, image, action, flag, countrycode, pasword_value, addressone,addresstwo,city,state,country,pincode,imageprofile,
    strcountry = "";
    String imgflag = "";
    List<String> spinner_titlelist = new ArrayList<>();
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult to tell
     * a camera result from a gallery result.
     */
    private static final int CAMERA_REQUEST_PHOTO = 1;
    private static final int CHANGE_PHOTO = 2;
    /**
     * Set to the newest activity in onCreate and returned by getInstance; it stays null until the
     * first onCreate.
     */
    public static ProfileEdit instance;


    /**
     * Fetches the dialling codes with a GET and appends each one, as a string, to countrycodelist,
     * which backs the code spinner. Volley delivers the response on the main thread after onCreate
     * has returned, so the adapter created near its end already exists. Network errors are ignored
     * and the list stays as it was; each successful call appends again, so two calls list every
     * code twice.
     */
    private void Countrycode() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, ShareData.COUNTRY_code, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The reply must hold an integer array under "code"; if it does not, the
                    // JSONException is only printed and the spinner stays empty.
                    JSONArray codearray = jsonObject.getJSONArray("code");


                    for (int i = 0; i < codearray.length(); i++) {
                        countrycodelist.add(String.valueOf(codearray.getInt(i)));
                        // Notifying inside the loop refreshes the spinner once per code added; a
                        // single call after the loop would show the same final list.
                        countrycodeadapter.notifyDataSetChanged();

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // A GET request sends no body, so this empty map has no effect on the request.
                Map<String, String> params = new HashMap<>();

                return params;
            }
        };
        Volley.newRequestQueue(context).add(stringRequest);

    }

    /**
     * Reads the whole form, checks the required fields in a fixed order (title, email, first name,
     * last name, gender, date of birth, address) and stops at the first empty one with a toast.
     * Only when every check passes does it post the profile. On a "success" reply it writes each
     * submitted value into SharedPreferences and then, depending on the email and number state,
     * opens the email verification screen, finishes, or leaves the screen showing the unverified
     * number.
     */
    private void SaveProfile() {
        String f_name_value = firstName.getText().toString();
        String l_name_value = lastName.getText().toString();
        String dob_value = dobs.getText().toString();
        String number_value = mobile.getText().toString();
        // Resets city, state, country and pincode to the stored values; if the address popup was
        // submitted, the editaddresskey branch further down replaces them again, while addressone
        // and addresstwo keep whatever the popup or onResume last set.
        city = sharedPreferences.getString("city", "");
        state = sharedPreferences.getString("state", "");
        country = sharedPreferences.getString("country", "");
        pincode = sharedPreferences.getString("pincode", "");
        String Password_value = password.getText().toString();
        cid = sharedPreferences.getString("customerkey","");
        String address_value=address.getText().toString();
        // The email comes from the read-only emailId view when it is visible, otherwise from the
        // editable edmail field.
        if (emailId.getVisibility() == View.VISIBLE)
        {
            emailId_value = emailId.getText().toString();
        }else {
            emailId_value = edmail.getText().toString();
        }

        // With neither button checked, gender keeps the value loaded in onResume, but the gender
        // check below rejects the form anyway.
        if (rdbtnmale.isChecked()) {
            gender = "Male";
        } if(rdbtnfemale.isChecked()){
            gender = "Female";
        }

        // title_value is written by the title spinner listener, which the spinner calls with its
        // first entry ("Mr") once it is laid out, so a title is normally present.
        if (!title_value.equals("")) {
            if (!emailId_value.equals("")) {
                if (!f_name_value.equals("")) {
                    if (!l_name_value.equals("")) {
                        if (rdbtnmale.isChecked() || rdbtnfemale.isChecked()) {
                            if (!dob_value.equals("")) {
                                if (!address_value.equals("")) {

                                    // The key holds the last submitted popup address as five
                                    // "@"-separated parts in the order address1, city, state,
                                    // country, pincode. For "12 Main
                                    // St@Springfield@North@Country@12345", array[3] is "Country"
                                    // and array[4] is "12345", which is why the indices are not
                                    // assigned in order.
                                    String address_update=sharedPreferences.getString("editaddresskey","");
                                    if(!address_update.equals("")){
                                        String[] array=address_update.split("@");
                                        addressone=array[0];
                                        city=array[1];
                                        state=array[2];
                                        pincode=array[4];
                                        country=array[3];

                                    }

                                    // The progress indicator is dismissed again in both the
                                    // success and the error listener.
                                    ShareData.progressShow(context);
                                    Request<String> stringRequest = new StringRequest(Request.Method.POST, ShareData.Upadate_Profile, new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                            ShareData.progressDismish();
                                            try {
                                                JSONObject jsonObject = new JSONObject(response);
                                                // All three keys must be present; a missing key
                                                // throws JSONException, which is only printed, so
                                                // the screen stays as it is with the progress
                                                // already dismissed.
                                                String responce = jsonObject.getString("response");
                                                String email = jsonObject.getString("email");
                                                String email_verify = jsonObject.getString("email_verified");
                                                 // An email reply of "no" always opens the
                                                 // verification screen for the entered address; when
                                                 // the profile-completion flag is set this screen
                                                 // also finishes, but finish() only ends the activity
                                                 // later, so the preference writes below still run.
                                                 if (responce.equals("success")&&email.equalsIgnoreCase("no"))
                                                {
                                                    if (sharedPreferences.getString("profileflagkey", "").equalsIgnoreCase("true")) {
                                                       Intent intent = new Intent(ProfileEdit.this, Emailverifyprofile.class);
                                                        intent.putExtra("emailid", emailId_value);
                                                        startActivity(intent);
                                                        finish();

                                                    }else {
                                                        Intent intent = new Intent(ProfileEdit.this, Emailverifyprofile.class);
                                                        intent.putExtra("emailid", emailId_value);

                                                        startActivity(intent);
                                                    }

                                                    // The stored labels "Verify" and "not Verify" are
                                                    // compared ignoring case in onResume, so they match
                                                    // the labels emailcheck writes with different
                                                    // casing.
                                                    if (email_verify.equalsIgnoreCase("yes")) {
                                                        sharedPreferences.edit().putString("emailid_verify_key", "Verify").commit();

                                                    } else {
                                                        sharedPreferences.edit().putString("emailid_verify_key", "not Verify").commit();

                                                    }
                                                    String savenumber=sharedPreferences.getString("mobile_number_key","");
                                                    // A number that differs from the stored one is kept
                                                    // under a temporary key and flagged, so onResume
                                                    // shows it with the verify prompt after the
                                                    // verification screen closes, while the verified
                                                    // number key stays unchanged until the OTP succeeds.
                                                    if (number_value.equalsIgnoreCase(savenumber)) {
                                                        flagchangenumber="";

                                                    } else {
                                                         flagchangenumber="change";
                                                        sharedPreferences.edit().putString("mobile_number_tempkey", number_value).apply();
                                                    }
                                                    // Each value is written with commit(), which saves
                                                    // synchronously before the next line; the values
                                                    // come from the form, not from the server reply.
                                                    sharedPreferences.edit().putString("loginemailkey", emailId_value).commit();
                                                    sharedPreferences.edit().putString("first_name_key", f_name_value).commit();
                                                    sharedPreferences.edit().putString("last_name_key", l_name_value).commit();
                                                    sharedPreferences.edit().putString("address_key", address_value).commit();
                                                    sharedPreferences.edit().putString("dob_key", dob_value).commit();
                                                    sharedPreferences.edit().putString("gender_key", gender).commit();
                                                    sharedPreferences.edit().putString("password_key", Password_value).commit();
                                                    sharedPreferences.edit().putString("address1", addressone).commit();
                                                    sharedPreferences.edit().putString("address2", addresstwo).commit();
                                                    sharedPreferences.edit().putString("city", city).commit();
                                                    sharedPreferences.edit().putString("state", state).commit();
                                                    sharedPreferences.edit().putString("country", country).commit();
                                                    sharedPreferences.edit().putString("pincode", pincode).commit();
                                                    sharedPreferences.edit().putString("title_key", title_value).commit();

                                                }else if (responce.equals("success")&&email.equalsIgnoreCase("yes")) {
                                                     if (email_verify.equalsIgnoreCase("yes")) {
                                                         sharedPreferences.edit().putString("emailid_verify_key", "Verify").commit();

                                                     } else {
                                                        sharedPreferences.edit().putString("emailid_verify_key", "not Verify").commit();
                                                        Intent intent = new Intent(ProfileEdit.this, Emailverifyprofile.class);
                                                        intent.putExtra("emailid", emailId_value);

                                                        startActivity(intent);

                                                    }
                                                    String savenumber=sharedPreferences.getString("mobile_number_key","");
                                                    // An unchanged number closes the screen; when the
                                                    // profile-completion flag is set it is first cleared
                                                    // and flagkey is set, the same pair of writes done
                                                    // by onBackPressed and the OTP success path.
                                                    if (number_value.equalsIgnoreCase(savenumber)) {
                                                        if (sharedPreferences.getString("profileflagkey", "").equalsIgnoreCase("true")) {
                                                         sharedPreferences.edit().putString("flagkey","true").commit();
                                                            sharedPreferences.edit().putString("profileflagkey","false").commit();
                                                            finish();

                                                        }else {
                                                            finish();
                                                        }


                                                    } else {
                                                        // A changed number keeps the screen open with the
                                                        // verify prompt, the warning background on both
                                                        // number fields and the edit icon hidden, so the
                                                        // user must confirm it with an OTP.
                                                        verifytxt.setVisibility(View.VISIBLE);
                                                        setimagenumber.setBackground(getResources().getDrawable(R.drawable.changedrawable));
                                                        setimagecountry.setBackground(getResources().getDrawable(R.drawable.changedrawable));
                                                        mobileVerify.setVisibility(View.VISIBLE);
                                                        imgeditnumber.setVisibility(View.GONE);
                                                        mobile.setText(number_value);

                                                    }
                                                    sharedPreferences.edit().putString("loginemailkey", emailId_value).commit();
                                                    sharedPreferences.edit().putString("first_name_key", f_name_value).commit();
                                                    sharedPreferences.edit().putString("last_name_key", l_name_value).commit();
                                                    sharedPreferences.edit().putString("address_key", address_value).commit();
                                                    sharedPreferences.edit().putString("dob_key", dob_value).commit();
                                                    sharedPreferences.edit().putString("gender_key", gender).commit();
                                                    sharedPreferences.edit().putString("password_key", Password_value).commit();
                                                    sharedPreferences.edit().putString("address1", addressone).commit();
                                                    sharedPreferences.edit().putString("address2", addresstwo).commit();
                                                    sharedPreferences.edit().putString("city", city).commit();
                                                    sharedPreferences.edit().putString("state", state).commit();
                                                    sharedPreferences.edit().putString("country", country).commit();
                                                    sharedPreferences.edit().putString("pincode", pincode).commit();
                                                    sharedPreferences.edit().putString("title_key", title_value).commit();

                                                }else {
                                                     // Any reply other than "success" is reported with
                                                     // this toast and nothing is stored.
                                                     Toast.makeText(context, "Somthing went wrong", Toast.LENGTH_SHORT).show();
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }, new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            // A network or HTTP error only hides the progress
                                            // indicator; no message is shown and nothing is
                                            // stored.
                                            ShareData.progressDismish();


                                        }
                                    }) {
                                        @Override
                                        protected Map<String, String> getParams() {
                                            Map<String, String> params = new HashMap<>();
                                            params.put("cid", cid);
                                            params.put("f_name", f_name_value);
                                            params.put("l_name", l_name_value);
                                            params.put("email_id", emailId_value);
                                            params.put("dob",dob_value);
                                            // The first address line is sent under "address" and
                                            // the second under "address_2"; country_code is the
                                            // spinner's current dialling code.
                                            params.put("address",addressone);
                                            params.put("address_2",addresstwo);
                                            params.put("city",city);
                                            params.put("state",state);
                                            params.put("country",country);
                                            params.put("pincode",pincode);
                                            params.put("country_code", code);
                                            params.put("title", title_value);
                                            params.put("pswd", Password_value);
                                            params.put("gender", gender);

                                            return params;
                                        }
                                    };
                                    RequestQueue requestQueue = Volley.newRequestQueue(context);
                                    // Turning off the cache makes every save reach the server
                                    // instead of being answered from a cached reply.
                                    stringRequest.setShouldCache(false);
                                    requestQueue.add(stringRequest);

                                } else {
                                    Toast.makeText(context, "Enter Address", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(context, "Enter Dob", Toast.LENGTH_SHORT).show();

                            }

                        } else {
                            Toast.makeText(context, "Specify Gender", Toast.LENGTH_SHORT).show();

                        }


                    } else {
                        Toast.makeText(context, "Enter Last Name", Toast.LENGTH_SHORT).show();

                    }


                } else {
                    Toast.makeText(context, "Enter First Name", Toast.LENGTH_SHORT).show();

                }


            } else {
                Toast.makeText(context, "Enter EmailId", Toast.LENGTH_SHORT).show();

            }
        } else {
            Toast.makeText(context, "Select title", Toast.LENGTH_SHORT).show();


        }
    }


    /**
     * Shows a bottom sheet with gallery and camera options; each option closes the sheet and
     * starts a picker for a result, tagged with CHANGE_PHOTO or CAMERA_REQUEST_PHOTO, which
     * onActivityResult turns into a bitmap and hands to changepic.
     */
    private void ShowAlertDialog(ProfileEdit profile, String title, boolean b) {
        context = ProfileEdit.this;
        BottomSheetDialog dialog = new BottomSheetDialog(ProfileEdit.this);
        dialog.setTitle("Upload From");
        dialog.setContentView(R.layout.dialoglayout);
        dialog.setTitle("Select an Option...");

        // Copies the window's current attributes so that only width and height change when they
        // are set back, making the sheet span the full screen width.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        layoutParams.copyFrom(window.getAttributes());
        dialog.getWindow().getAttributes().windowAnimations = R.anim.slideleft;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        TextView gallery = (TextView) dialog.findViewById(R.id.textView_gallery);
        TextView camera = (TextView) dialog.findViewById(R.id.textView_camera);


        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent i = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(i, CHANGE_PHOTO);

            }
        });
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent myIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(myIntent, CAMERA_REQUEST_PHOTO);
            }
        });

        dialog.show();
    }


    /**
     * Opens the address editor, prefilled either from the stored address keys or from the popup's
     * previous submission, and on submit validates the fields, updates the displayed address and
     * stores the "@"-joined key that SaveProfile splits.
     */
    private void addressdialog(String s) {

        final Dialog addresspop = new Dialog(context);
        addresspop.requestWindowFeature(Window.FEATURE_NO_TITLE);
        addresspop.setContentView(R.layout.edit_address_popup);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = addresspop.getWindow();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        addresspop.show();
        addresspop.setCancelable(true);
        EditText edtflatno = (EditText) addresspop.findViewById(R.id.flatno);
        EditText editstreet = (EditText) addresspop.findViewById(R.id.streetname);
        EditText edtlandmark = (EditText) addresspop.findViewById(R.id.landmark);
        EditText edtcityname = (EditText) addresspop.findViewById(R.id.cityname);
        EditText edpincode = (EditText) addresspop.findViewById(R.id.pincode);
        // The spinner and its adapter are recreated on every opening from countrylist, which
        // countryfetch fills; with an empty list nothing can be selected, strcountry stays "" and
        // submit asks for a country name.
        spinnercountrylist = (Spinner) addresspop.findViewById(R.id.spincountrylist);
        spinnercountrylist.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The spinner reports its initial selection, so with a non-empty list strcountry
                // becomes the first country unless the user picks another; the stored country is
                // not preselected.
                strcountry = countrylist.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        countrylistadapter = new CountrylistAdapter(context, countrylist);
        spinnercountrylist.setAdapter(countrylistadapter);
        sharedPreferences.getString("editaddresskey","");

        // address_one is empty or "null" until the popup has been submitted in this activity, so
        // the fields come from the stored keys, skipping values that are empty or the text "null".
        if(address_one.equalsIgnoreCase("")||address_one.equalsIgnoreCase("null")){
            if(!sharedPreferences.getString("address1","").equals("")&&!sharedPreferences.getString("address1","").equalsIgnoreCase("null")){
                edtflatno.setText(sharedPreferences.getString("address1",""));

            }
            if(!sharedPreferences.getString("address2","").equals("")&&!sharedPreferences.getString("address2","").equalsIgnoreCase("null")){
                editstreet.setText(sharedPreferences.getString("address2",""));

            }
            // The landmark field is filled with the city and the cityname field with the state,
            // matching how the submit handler reads them back into city and state.
            if(!sharedPreferences.getString("city","").equals("")&&!sharedPreferences.getString("city","").equalsIgnoreCase("null")){
                edtlandmark.setText(sharedPreferences.getString("city",""));

            }
            if(!sharedPreferences.getString("state","").equals("")&&!sharedPreferences.getString("state","").equalsIgnoreCase("null")){
                edtcityname.setText(sharedPreferences.getString("state",""));

            }
            if(!sharedPreferences.getString("pincode","").equals("")&&!sharedPreferences.getString("pincode","").equalsIgnoreCase("null")){
                edpincode.setText(sharedPreferences.getString("pincode",""));

            }

        }else{
            edtflatno.setText(address_one);
            editstreet.setText(address_two);
            edtlandmark.setText(city_name);
            edtcityname.setText(state_name);
            edpincode.setText(pin_code);

        }




       addresspop.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               addresspop.dismiss();
           }
       });
       addresspop.findViewById(R.id.submint).setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // Both field sets are assigned before validation: addressone and its siblings feed
               // SaveProfile, and address_one and its siblings prefill the next opening, so even a
               // rejected submit changes both.
               addressone = edtflatno.getText().toString();
               addresstwo = editstreet.getText().toString();
               city = edtlandmark.getText().toString();
               state = edtcityname.getText().toString();
               pincode= edpincode.getText().toString();
               address_one = edtflatno.getText().toString();
               address_two = editstreet.getText().toString();
               city_name = edtlandmark.getText().toString();
               state_name = edtcityname.getText().toString();
               pin_code= edpincode.getText().toString();
               // Address line one, city, state, country and pincode are required in that order;
               // the second address line is optional and is not part of the stored key.
               if (!addressone.equals("")) {
                   if (!city.equals("")) {
                       if (!state.equals("")) {
                           if (!strcountry.equals("")) {
                               if(!pincode.equals("")) {
                                addresspop.dismiss();
                                // For parts "12 Main St", "Springfield", "North", "Country" and
                                // "12345" the field shows "12 Main St Springfield North Country
                                // 12345".
                                address_value=addressone+" "+city+" "+state+" "+strcountry+" "+pincode;
                                 address.setText(address_value);
                                   // Committed at once, so this address is used by any later
                                   // SaveProfile until it is overwritten, even one made after the
                                   // screen is reopened.
                                   sharedPreferences.edit().putString("editaddresskey", addressone + "@" + city + "@" + state + "@" + strcountry + "@" + pincode).commit();


                            } else {
                                Toast.makeText(context, "Enter Pincode", Toast.LENGTH_LONG).show();


                           }
                       } else {
                           Toast.makeText(context, "Enter country Name", Toast.LENGTH_LONG).show();


                       }

                   } else {
                       edtcityname.setError("Enter State Name");

                   }

               } else {
                   edtlandmark.setError("Enter City Name");


               }

           } else {

               edtflatno.setError("Enter Address1");


           }
           }
       });
    }


    /**
     * Compresses the picked image as JPEG at quality 80, Base64-encodes the bytes and uploads them
     * with the customer key loaded in onResume; a null bitmap, for example from a file that could
     * not be decoded, only resets the photo to the placeholder.
     */
    private void changepic(Bitmap bitmap) {
if (bitmap!=null){
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
    byte[] imageByte = stream.toByteArray();
    image = Base64.encodeToString(imageByte, Base64.DEFAULT);
    imgflag = "upload";
    System.out.println("imagebitmap " + image);
    profileUpdatephoto(cid, image,bitmap);

}else {
    changeimage.setImageResource(R.drawable.profileiocn);
}
    }


    /**
     * Queries the receiver's static connectivity check and lets showSnack either start the list
     * fetches or show the no-connection dialog.
     */
    private void checkconnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);

    }
    /**
     * Fetches the country names with a GET and appends them to countrylist. No adapter is
     * notified, because addressdialog builds a new adapter from the list each time it opens. Like
     * Countrycode, each successful call appends, so a repeat call lists every country twice;
     * errors leave the list unchanged.
     */
    private void countryfetch() {

        Request<String> stringRequest = new StringRequest(Request.Method.GET, ShareData.COUNTRY_List, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray countryarray = jsonObject.getJSONArray("country");
                    for(int i=0;i<countryarray.length();i++){
                        countrylist.add(countryarray.getString(i));
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                return params;
            }
        };

        RequestQueue requestQueue = Volley.newRequestQueue(context);
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);
    }
    /**
     * Asks the server for the customer's email verification state and overwrites both the label
     * and the stored key with "verify" or "Not verify". It runs from onResume after the label was
     * set from the stored key, so this reply replaces that text but not the colour chosen there;
     * the email_id value is read but does not change anything.
     */
    private void emailcheck() {
        ShareData.progressShow(context);
            Request<String> stringRequest = new StringRequest(Request.Method.POST, ShareData.checkemail, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                ShareData.progressDismish();
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    String emailid = jsonObject.getString("email_id");
                    String verifyemail = jsonObject.getString("email_verified");

                    if (verifyemail.equalsIgnoreCase("yes")){
                        sharedPreferences.edit().putString("emailid_verify_key", "verify").commit();
                        emailverifytxt.setText("verify");


                    } else {
                        emailverifytxt.setText("Not verify");
                        sharedPreferences.edit().putString("emailid_verify_key", "Not verify").commit();

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                ShareData.progressDismish();

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("cid", cid);

                return params;
            }
        };

        RequestQueue requestQueue = Volley.newRequestQueue(context);
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);
    }



    /**
     * Computes whole years of age from a picker date, where month is zero-based, and also stores
     * the result under age_key. It subtracts birth year from the current year and takes one off if
     * today's day-of-year is still before the birthday's: a year difference of 30 with today on
     * day 100 and the birthday on day 200 gives 29.
     */
    private String getAge(int year, int month, int day) {

        Calendar dob = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        dob.set(year, month, day);
        int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
        if (today.get(Calendar.DAY_OF_YEAR) < dob.get(Calendar.DAY_OF_YEAR)) {
            age--;
        }

        String age_key = new Integer(age).toString();
        sharedPreferences.edit().putString("age_key", age_key).commit();
        return age_key;
    }

    /**
     * Returns the activity most recently created, or null before the first onCreate.
     */
    public static ProfileEdit getInstance() {
        return instance;
    }
    /**
     * Hides the soft keyboard using the window token of whichever view has focus, before the date
     * picker is shown.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View focusedView = getCurrentFocus();

        imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);

    }



  /**
   * Sends the customer key, selected dialling code and mobile_value to the number-update endpoint;
   * on "success" it opens the OTP popup for that same number and code, "failure" asks the user to
   * check the number, and any other reply shows a connection message. The OTP popup's resend link
   * calls this again, and each success opens a new popup.
   */
  private void mobilecheck() {
      ShareData.progressShow(ProfileEdit.this);
    Request<String> stringRequest = new StringRequest(Request.Method.POST, ShareData.UPDATE_NUMBER_new, new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            ShareData.progressDismish();

            try {
                JSONObject jsonObject = new JSONObject(response);
                String responce = jsonObject.getString("response");
                if (responce.equalsIgnoreCase("success")){
                    Otp_Popup(cid,mobile_value,code);

                }else  if (responce.equalsIgnoreCase("failure")){
                    Toast.makeText(ProfileEdit.this, "Please check your number", Toast.LENGTH_SHORT).show();



                }else {

                    Toast.makeText(ProfileEdit.this, "Check your connection", Toast.LENGTH_SHORT).show();


                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }, new Response.ErrorListener() {

        @Override
        public void onErrorResponse(VolleyError error) {

            ShareData.progressDismish();

        }
    }) {
        @Override
        protected Map<String, String> getParams() {
            Map<String, String> params = new HashMap<>();
            params.put("cid", cid);
            params.put("country_code", code);
            params.put("number", mobile_value);

            return params;
        }
    };

    RequestQueue requestQueue = Volley.newRequestQueue(ProfileEdit.this);
      stringRequest.setShouldCache(false);
      requestQueue.add(stringRequest);

}



    /**
     * Posts the Base64 image with the customer key under "email" and the image under "bitmap".
     * This reply uses the key "Response" with a capital R, unlike the other endpoints. Any value
     * other than "failure" is stored as the profile image and later loaded by Picasso in onResume,
     * so it is treated as an image location; on "failure" the placeholder is restored.
     */
    private void profileUpdatephoto(String cid, String image,Bitmap imageDecode) {
        Request<String> stringRequest = new StringRequest(Request.Method.POST, ShareData.UPDATEPIC, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String responce = jsonObject.getString("Response");
                    if(responce.equalsIgnoreCase("failure")){
                        changeimage.setImageResource(R.drawable.profileiocn);

                    }else {
                        Toast.makeText(context, "Profile Photo updated", Toast.LENGTH_SHORT).show();
                        changeimage.setImageBitmap(imageDecode);
                        sharedPreferences.edit().putString("profile", responce).commit();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                ShareData.progressDismish();

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("email", cid);
                params.put("bitmap", image);

                return params;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);
    }


    /**
     * When connected, starts both list fetches; otherwise shows a dialog that cannot be cancelled
     * by tapping outside. Its retry button only closes it, and the lists are fetched only when a
     * later connectivity change calls this method with a connection.
     */
    private void showSnack(boolean isConnected) {
        if (isConnected) {
            countryfetch();
            Countrycode();
        } else {
            final Dialog connectioninfo = new Dialog(ProfileEdit.this);
            connectioninfo.requestWindowFeature(Window.FEATURE_NO_TITLE);
            connectioninfo.setContentView(R.layout.no_connection);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            Window window = connectioninfo.getWindow();
            layoutParams.copyFrom(window.getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            connectioninfo.show();
            connectioninfo.setCancelable(false);
            connectioninfo.findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    connectioninfo.dismiss();

                }
            });

        }
    }

    /**
     * Shows the OTP entry dialog for the given number and dialling code, offering resend and
     * submit. A successful submit marks the number verified and stores it with its code, restores
     * the normal number field look and then either finishes (profile-completion flow) or just
     * closes the popup; the dialog cannot be dismissed by tapping outside.
     */
    public void Otp_Popup(String customerkey, String number, String ecode) {
        OTP_Popup = new Dialog(context);
        OTP_Popup.requestWindowFeature(Window.FEATURE_NO_TITLE);
        OTP_Popup.setContentView(R.layout.otp_popup);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = OTP_Popup.getWindow();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        OTP_Popup.show();
        OTP_Popup.setCancelable(false);

         // These fields are reassigned on every opening, so they always refer to the newest
         // popup's views.
         otpEditText = (EditText) OTP_Popup.findViewById(R.id.otp);
         otpresendtxt = (TextView) OTP_Popup.findViewById(R.id.resend);


        OTP_Popup.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OTP_Popup.dismiss();
            }
        });
        otpresendtxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mobilecheck();
            }
        });
        OTP_Popup.findViewById(R.id.submint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                otp_value = otpEditText.getText().toString();
                // Only an empty code is rejected here; the length is left for the server to check.
                if (!otp_value.equals("")) {
                    ShareData.progressShow(context);
                    Request<String> stringRequest = new StringRequest(Request.Method.POST, ShareData.OTPs, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            ShareData.progressDismish();

                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String responce = jsonObject.getString("response");
                                // "success" is the only reply that changes stored data; "false"
                                // and any other reply just show different toasts and leave the
                                // popup open.
                                if (responce.equalsIgnoreCase("success")) {
                                    sharedPreferences.edit().putString("mobile_number_verify_key", "Verify").commit();
                                    // The verified number becomes the stored number, so onResume
                                    // and the text watcher now treat it as the saved one.
                                    sharedPreferences.edit().putString("mobile_number_key", number).commit();
                                    sharedPreferences.edit().putString("mobile_number_code", ecode).commit();
                                    mobileVerify.setVisibility(View.GONE);
                                    mobile.setText(number);
                                    verifytxt.setVisibility(View.GONE);
                                    setimagenumber.setBackground(getResources().getDrawable(R.drawable.spinner_border));
                                    setimagecountry.setBackground(getResources().getDrawable(R.drawable.spinner_border));

                                    if (sharedPreferences.getString("profileflagkey", "").equalsIgnoreCase("true")) {
                                        sharedPreferences.edit().putString("flagkey","true").commit();
                                        sharedPreferences.edit().putString("profileflagkey","false").commit();
                                        finish();

                                    }else {
                                        OTP_Popup.dismiss();

                                    }

                                } else if (responce.equalsIgnoreCase("false")) {
                                    Toast.makeText(context, "Please,enter correct OTP", Toast.LENGTH_SHORT).show();


                                } else {

                                    Toast.makeText(context, "OTP Wrong", Toast.LENGTH_SHORT).show();


                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {

                            ShareData.progressDismish();

                        }
                    }) {
                        @Override
                        protected Map<String, String> getParams() {
                            Map<String, String> params = new HashMap<>();
                            // cid is read from the field when the request is built, while number
                            // and ecode are the values this popup was opened with.
                            params.put("cid", cid);
                            params.put("number", number);
                            params.put("country_code", ecode);
                            params.put("code", otp_value);

                            return params;
                        }
                    };

                    RequestQueue requestQueue = Volley.newRequestQueue(context);
                    stringRequest.setShouldCache(false);
                    requestQueue.add(stringRequest);
                } else {
                    Toast.makeText(context, "Enter four digit code", Toast.LENGTH_SHORT).show();


                }

            }
        });

    }




    /**
     * Forces the font scale to 1.0 and sets scaledDensity equal to density, so text sizes ignore
     * the system font-size setting. It runs in onCreate before setContentView so that the inflated
     * layout already uses the fixed scale.
     */
    public void adjustFontScale(Configuration configuration) {
        configuration.fontScale = 1.0f;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
        if (wm != null)
            wm.getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getApplicationContext().getResources().updateConfiguration(configuration, metrics);
    }

    /**
     * Spinner adapter for the title list. Being an inner class, it calls the activity's
     * getSystemService and reads the activity's spinner_titlelist, the same list passed to the
     * superclass.
     */
    class Title_Adpter extends ArrayAdapter<String> {

        public Title_Adpter(Context profileupdate, List<String> spinner_titlelist) {
            super(profileupdate, R.layout.rowlayout, R.id.heading, spinner_titlelist);

        }

        /**
         * On KitKat and later each call inflates a new row and sets the title text; older versions
         * use the default ArrayAdapter view built from the same row layout and text id.
         */
        public View getView(int position, View convertView, ViewGroup parent) {

            View row;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                row = inflater.inflate(R.layout.rowlayout, parent, false);

                TextView txt = (TextView) row.findViewById(R.id.heading);

                String val = spinner_titlelist.get(position);
                txt.setText(val);

            }
            else {
                row = super.getView(position, convertView, parent);

            }




            return row;
        }
    }



    /**
     * Turns a picker result into a bitmap for changepic. For the gallery it looks up the file path
     * in the media store's DATA column and decodes that file; for the camera it takes the bitmap
     * the capture intent returns in the "data" extra. Results other than RESULT_OK, or with no
     * intent, do nothing, and any exception on the way only shows a retry toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        try {
            if (requestCode == CHANGE_PHOTO && resultCode == RESULT_OK
                    && null != intent) {
                Uri selectedImage = intent.getData();
                String[] filePath = {MediaStore.Images.Media.DATA};
                Cursor c = getContentResolver().query(selectedImage,
                        filePath, null, null, null);
                c.moveToFirst();
                int columnIndex = c.getColumnIndex(filePath[0]);
                String picturePath = c.getString(columnIndex);
                c.close();
                bitmap = BitmapFactory.decodeFile(picturePath);
                changepic(bitmap);

            }else if (requestCode == CAMERA_REQUEST_PHOTO && resultCode == RESULT_OK
                    && null != intent) {
                Bitmap photo =(Bitmap) intent.getExtras().get("data");
                changepic(photo);

            }

        } catch (Exception e) {
            Toast.makeText(this, "Please try again", Toast.LENGTH_LONG)
                    .show();
        }
    }
    /**
     * Besides closing the screen, clears the profile-completion flag and sets flagkey when the
     * flag was set; the back view wired in onCreate only calls finish() and skips this update.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (sharedPreferences.getString("profileflagkey", "").equalsIgnoreCase("true")) {
          sharedPreferences.edit().putString("flagkey","true").commit();
            sharedPreferences.edit().putString("profileflagkey","false").commit();

        } finish();

    }


    /**
     * Only the save button has a case here; saving requires a reported connection, otherwise the
     * same no-connection dialog as showSnack is shown.
     */
    @Override
    public void onClick(View view) {
        view.getId();

        switch (view.getId()) {
            case R.id.save:
     boolean isConnected = ConnectivityReceiver.isConnected();

        if (isConnected) {
            SaveProfile();

        } else {
            final Dialog connectioninfo = new Dialog(ProfileEdit.this);
            connectioninfo.requestWindowFeature(Window.FEATURE_NO_TITLE);
            connectioninfo.setContentView(R.layout.no_connection);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            Window window = connectioninfo.getWindow();
            layoutParams.copyFrom(window.getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            connectioninfo.show();
            connectioninfo.setCancelable(false);
            connectioninfo.findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    connectioninfo.dismiss();

                }
            });

        }


                break;

       
        }
    }@Override
    protected void onCreate(Bundle savedInstanceState) {
        // context is assigned first because the helper methods and dialogs use it instead of this.
        super.onCreate(savedInstanceState);
        context = ProfileEdit.this;
        // Applied before setContentView so the layout is inflated with the fixed font scale.
        adjustFontScale(getResources().getConfiguration());
        // All profile keys read and written in this activity live in this private preferences
        // file.
        sharedPreferences=getSharedPreferences("maishawheelsandwings",Context.MODE_PRIVATE);
        setContentView(R.layout.profile_edit);
        instance = this;
        editPassword = (LinearLayout) findViewById(R.id.edit_password);
       findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               finish();
           }
       });
        showPassword = (LinearLayout) findViewById(R.id.showPassword);
        hidePassword = (LinearLayout) findViewById(R.id.hidePassword);
        // The two toggles swap visibility and switch the password field between plain text and
        // masked text; password is looked up further down, which works because the listeners only
        // run after onCreate has finished.
        showPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPassword.setVisibility(View.GONE);
                hidePassword.setVisibility(View.VISIBLE);
                password.setTransformationMethod(null);
            }
        });
        hidePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPassword.setVisibility(View.VISIBLE);
                hidePassword.setVisibility(View.GONE);
                password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });

        mobileVerify = (TextView) findViewById(R.id.ed_mobile_verify);
        setimagenumber = (LinearLayout) findViewById(R.id.numberdrawable);
        setimagecountry = (LinearLayout) findViewById(R.id.spindrawable);
        changeimage = (ImageView) findViewById(R.id.changeimage);
        verifytxt = (TextView) findViewById(R.id.verifytxt);
        imgeditnumber = (ImageView) findViewById(R.id.edmobileimae);
        // The number field starts disabled; tapping the edit icon is the only way this screen
        // enables it.
        imgeditnumber.setOnClickListener(v -> mobile.setEnabled(true));
        changepoto = (TextView) findViewById(R.id.changephoto);
        firstName = (EditText) findViewById(R.id.ed_first_name);
        txtmissing= (TextView) findViewById(R.id.txtmissing);
        dobs = (TextView) findViewById(R.id.ed);
        lastName = (EditText) findViewById(R.id.ed_last_name);
        mobile = (EditText) findViewById(R.id.ed_mobile_number);
        dob = (LinearLayout) findViewById(R.id.ed_dob);
        addresses = (LinearLayout) findViewById(R.id.ed_address);
        prifilelinearedit = (LinearLayout) findViewById(R.id.lineareditprofile);
        address = (TextView) findViewById(R.id.ed_add);
        edmail = (EditText) findViewById(R.id.ed_mail);
        rdbtnfemale = (RadioButton) findViewById(R.id.rdbtnfemale);
        rdbtnmale = (RadioButton) findViewById(R.id.rdbtnmale);
        spinnertitle= (Spinner)findViewById(R.id.spintitle);
        mobile.setEnabled(false);
        // Shows the verify button once the number has more than 8 characters and hides the edit
        // icon on every change. The loop repeats one comparison, so its only effect is that text
        // equal to the stored number brings the edit icon back and hides the verify button; empty
        // text runs no iteration and leaves the icon hidden. onResume's setText also triggers this
        // watcher.
        mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String textString = s + "";
                if (textString.length() > 8) {
                    mobileVerify.setVisibility(View.VISIBLE);
                } else {
                    mobileVerify.setVisibility(View.GONE);

                }

                imgeditnumber.setVisibility(View.GONE);
                for (int i = 0; i < textString.length(); i++) {


                    if (textString.equalsIgnoreCase(mobile_value)) {
                        imgeditnumber.setVisibility(View.VISIBLE);
                        mobileVerify.setVisibility(View.GONE);


                    }

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Starts the list fetches now; their replies arrive after onCreate returns, when both
        // spinners' adapters exist.
        checkconnection();
        spinner_titlelist.add("Mr");
        spinner_titlelist.add("Mrs");
        spinner_titlelist.add("Miss");
        spinner_titlelist.add("Dr");
        title_adpter=new Title_Adpter(context,spinner_titlelist);
        spinnertitle.setAdapter(title_adpter);
       // title_value always holds the title currently shown; SaveProfile rejects the form only if
       // it is empty.
       spinnertitle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
           @Override
           public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
               title_value = spinner_titlelist.get(i);
           }

           @Override
           public void onNothingSelected(AdapterView<?> adapterView) {

           }
       });
        // On the profile-completion flow, flagkey is set and a prompt explains why the profile
        // must be completed.
        if (sharedPreferences.getString("profileflagkey", "").equalsIgnoreCase("true")) {
            sharedPreferences.edit().putString("flagkey","true").commit();
            txtmissing.setVisibility(View.VISIBLE);
            txtmissing.setText("Please Complete The Profile To Further Proceed");

        }
        // Placeholder until onResume loads the stored photo.
        changeimage.setImageResource(R.drawable.profileiocn);

        spinnercountrycode = (Spinner) findViewById(R.id.spincountrycode);

        addresses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                addressdialog("");
            }
        });
        dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();

                // The formatter is created on each click before the dialog exists, so the date
                // callbacks below always have it.
                dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

                String dobvalue=dobs.getText().toString();
                // Stored dates use the dd-MM-yyyy pattern, split on "-"; the month part is reduced
                // by one because Calendar months start at 0, so "08" opens the picker on Calendar
                // month 7.
                if(!dobvalue.equals("")&&!dobvalue.equalsIgnoreCase("null")) {
                    String[] dateParts = dobvalue.split("-");
                    int day = Integer.parseInt(dateParts[0]);
                    int month = Integer.parseInt(dateParts[1]);
                    int year = Integer.parseInt(dateParts[2]);
                    Calendar newCalendar = Calendar.getInstance();
                    newCalendar.set(year, month - 1, day);
                    fromDatePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {

                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            newDate = Calendar.getInstance();
                            newDate.set(year, monthOfYear, dayOfMonth);
                            dobdate = dateFormatter.format(newDate.getTime());
                            age = getAge(year, monthOfYear, dayOfMonth);
                            dobs.setText(dobdate);

                        }

                    }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));

                }else {
                    // With no date yet, the picker opens on today's date twenty years back.
                    Calendar calendars = Calendar.getInstance();
                    calendars.add(Calendar.YEAR,-20);
                    fromDatePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {


                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            newDate = Calendar.getInstance();
                            newDate.set(year, monthOfYear, dayOfMonth);
                            dobdate = dateFormatter.format(newDate.getTime());
                            age = getAge(year, monthOfYear, dayOfMonth);
                            dobs.setText(dobdate);


                        }

                    }, calendars.get(Calendar.YEAR), calendars.get(Calendar.MONTH), calendars.get(Calendar.DAY_OF_MONTH));


                }

                fromDatePickerDialog.getDatePicker();
                fromDatePickerDialog.show();
            }
        });
        // The title string and flag passed here do not affect the dialog, which always offers
        // gallery and camera.
        changepoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                title = getString(R.string.txt);
                ShowAlertDialog(ProfileEdit.this, title, true);

            }
        });
        password = (TextView) findViewById(R.id.ed_password);
        emailId = (TextView) findViewById(R.id.ed_mail_id);
        emailverifytxt = (TextView) findViewById(R.id.ed_verifymailid);

        // Uses the number currently typed in the field, not the stored one, so mobilecheck and the
        // OTP popup confirm the new number.
        mobileVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mobile_value = mobile.getText().toString();
                if (!mobile_value.equals("") && !mobile_value.equalsIgnoreCase("null")) {

                        mobilecheck();

                    } else {
                        Toast.makeText(ProfileEdit.this, "Enter Mobile Number", Toast.LENGTH_LONG).show();


                    }

            }
        });
        save=(Button)findViewById(R.id.save);
        save.setOnClickListener(this);
        editPassword.setOnClickListener(this);
        // code follows the spinner selection; the list is filled asynchronously by Countrycode, so
        // a selection is reported only once codes have arrived.
        spinnercountrycode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                code = countrycodelist.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                code = countrycodelist.get(0);

            }
        });
        countrycodeadapter=new CountrycodeAdapter(context,countrycodelist);
        spinnercountrycode.setAdapter(countrycodeadapter);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Called through the listener registered with ShareData in onResume, so each connectivity
     * change either fetches the lists or shows the offline dialog.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Runs on every return to the screen, including from the email verification screen, and
     * refills the form from SharedPreferences, so values typed but not saved are replaced by the
     * stored ones. It also registers this activity as the connectivity listener and starts an
     * email verification check.
     */
    @Override
    public void onResume() {
        super.onResume();

        ShareData.getInstance().setConnectivityListener(this);

        String first_name_save = sharedPreferences.getString("first_name_key", "");
        cid = sharedPreferences.getString("customerkey","");
        String last_name_save= sharedPreferences.getString("last_name_key", "");
        mailId_value=sharedPreferences.getString("loginemailkey","");
        emailverify=sharedPreferences.getString("emailid_verify_key","");
        mobile_value=sharedPreferences.getString("mobile_number_key","");
        sharedPreferences.getString("mobile_number_verify_key","");
        // After a save that changed the number, the unverified temporary number is shown with the
        // warning backgrounds and verify prompt instead of the stored one.
        if(flagchangenumber.equalsIgnoreCase("change")){
            verifytxt.setVisibility(View.VISIBLE);
            mobile_valuetemp=sharedPreferences.getString("mobile_number_tempkey","");
            mobileVerify.setVisibility(View.VISIBLE);
            setimagenumber.setBackground(getResources().getDrawable(R.drawable.changedrawable));
            setimagecountry.setBackground(getResources().getDrawable(R.drawable.changedrawable));
            mobile.setText(mobile_valuetemp);

        }else {
            verifytxt.setVisibility(View.GONE);
            // An empty or "null" stored number is recorded as not verified and the verify button
            // is shown; any other stored number is written into the field and recorded as
            // verified.
            if (mobile_value.equals("") || mobile_value.equalsIgnoreCase("null")){
                sharedPreferences.edit().putString("mobile_number_verify_key", "Not verify").commit();
                mobileVerify.setVisibility(View.VISIBLE);

            }else {
                if (mobile_value.equalsIgnoreCase("null")) {
                    mobile.setText("");
                } else {

                    mobile.setText(mobile_value);

                }
                sharedPreferences.edit().putString("mobile_number_verify_key", "verify").commit();
                mobileVerify.setVisibility(View.GONE);

            }

        }
        address_value = sharedPreferences.getString("address_key", "");
        String dob_value = sharedPreferences.getString("dob_key", "");
        gender = sharedPreferences.getString("gender_key","");
        pasword_value = sharedPreferences.getString("password_key", "");
        // Sent with the cid loaded just above; its reply arrives later and replaces the email
        // label set further down.
        emailcheck();
        //address
         addressone = sharedPreferences.getString("address1", "");
         addresstwo = sharedPreferences.getString("address2", "");
         city = sharedPreferences.getString("city", "");
         state = sharedPreferences.getString("state", "");
         country = sharedPreferences.getString("country", "");
         pincode = sharedPreferences.getString("pincode", "");
        // Holds the value saved by profileUpdatephoto; Picasso shows the placeholder while it is
        // empty or "null", and also when loading fails.
        imageprofile= sharedPreferences.getString("profile", "");



        //setdata
        firstName.setText(first_name_save);
        lastName.setText(last_name_save);
        if (imageprofile.equals("") || imageprofile.equalsIgnoreCase("null")){
            changeimage.setImageResource(R.drawable.profileiocn);

        }else {
            Picasso.with(context).load(imageprofile).error(R.drawable.profileiocn).into(changeimage);

        }
        if (mailId_value.equalsIgnoreCase("null")) {
            edmail.setText("");
        } else {
            edmail.setText(mailId_value);

        }

        if (dob_value.equalsIgnoreCase("null")) {
            dobs.setText("");
        } else {

            dobs.setText(dob_value);
        }
        // The displayed address joins address1, city, state and country with spaces, leaving out
        // address2 and pincode; "12 Main St", "Springfield", "North", "Country" shows "12 Main St
        // Springfield North Country".
        if (addressone.equalsIgnoreCase("null")) {
            address.setText("");
        } else {

            address_value=addressone+" "+city+" "+state+" "+country;
            address.setText(address_value);
        }
        // Only "male" or "female", in any case, checks a button; any other non-empty value leaves
        // both buttons as they were.
        if (gender.equals("") || gender.equalsIgnoreCase("null")) {


            rdbtnmale.setChecked(false);
            rdbtnfemale.setChecked(false);

        } else {
            if (gender.equalsIgnoreCase("male")) {
                rdbtnmale.setChecked(true);
            } else if (gender.equalsIgnoreCase("female")) {

                rdbtnfemale.setChecked(true);
            }

        }


        // Compared ignoring case, so "not Verify" from SaveProfile and "Not verify" from
        // emailcheck both show the stored text in red, while "Verify" and "verify" show "Verify"
        // in green; any other value clears the label.
        if (emailverify.equalsIgnoreCase("Not Verify")) {

            emailverifytxt.setText(emailverify);
            emailverifytxt.setTextColor(getResources().getColor(R.color.red));

        } else if (emailverify.equalsIgnoreCase("Verify")) {
            emailverifytxt.setText("Verify");
            emailverifytxt.setTextColor(getResources().getColor(R.color.green));


        } else {
            emailverifytxt.setText("");
        }
        password.setText(pasword_value);



    }










}
