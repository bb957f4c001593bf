/*
 * Screen where the user confirms that a changed profile email has been verified. The address comes
 * from the launching intent's "emailid" extra and the customer id from the "customerkey"
 * preference, both read once in onCreate and kept in fields. Tapping continue runs checkverify,
 * which posts the customer id on a background thread and, when the server answers "True", copies
 * the returned profile into shared preferences and closes the screen. Tapping resend posts the
 * address through Volley to ask for another mail, and the txtalready link opens ProfileEdit and
 * closes this screen.
 */
package com.prilelix.cooplite.wheelsglobal;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import com.prilelix.cooplite.wheelsglobal.sharedata.ShareData;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Emailverifyprofile extends AppCompatActivity {
    TextView txtresend;
    TextView txtverifytxt, txtalready;
    Button btncontinue;
    String email;
    /**
     * Customer id read from preferences in onCreate; checkverify is an inner class and builds its
     * request body from this field.
     */
    String cid;
    Context context;
    String deviceId;
    /**
     * Private preference file "maishawheelsandwings", also opened by that name in
     * GeofenceTrasitionService. checkverify writes the refreshed profile here.
     */
    SharedPreferences sharedPreferences;
    LinearLayout alreadyaccount, changemail;
    String flag;
    String action;
    TextView txtchange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verifyemailprofile);
        context = Emailverifyprofile.this;
        Configuration configuration = getResources().getConfiguration();
        // Pins the resource font scale to 1.0; see adjustFontScale.
        adjustFontScale(configuration);
        sharedPreferences = getSharedPreferences("maishawheelsandwings", MODE_PRIVATE);
        email = getIntent().getStringExtra("emailid");
        // Falls back to an empty string when no customer key is stored, and that empty value is
        // still what checkverify sends.
        cid = sharedPreferences.getString("customerkey", "");
        txtresend = (TextView) findViewById(R.id.txtresend);
        txtverifytxt = (TextView) findViewById(R.id.verifytxt);
        txtalready = (TextView) findViewById(R.id.txtalready);
        btncontinue = (Button) findViewById(R.id.btncontinue);
        alreadyaccount = (LinearLayout) findViewById(R.id.alreadylayout);
        // Concatenating with "" means a missing extra shows the text "null" instead of throwing.
        txtverifytxt.setText("" + email);
        deviceId = sharedPreferences.getString("device_id", "");
        txtverifytxt.setTextColor(Color.BLUE);
        txtalready.setPaintFlags(txtalready.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        btncontinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new task is built on every tap because an AsyncTask instance can be executed
                // only once.
                new checkverify(context, deviceId, email, Emailverifyprofile.this).execute();
            }
        });
        txtalready.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtalready.setTextColor(Color.GREEN);
                Intent n = new Intent(Emailverifyprofile.this, ProfileEdit.class);
                startActivity(n);
                // finish removes this screen from the back stack, so Back from ProfileEdit does
                // not return here.
                finish();
            }
        });
        txtresend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtresend.setTextColor(Color.GREEN);
                Resendmail(email);
            }
        });
    }

    private void Resendmail(final String email) {
        // The progress indicator is dismissed in both the success and the error listener, so every
        // completed request clears it.
        ShareData.progressShow(Emailverifyprofile.this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ShareData.resend_Url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ShareData.progressDismish();
                JSONObject ObjectMain;
                try {
                    ObjectMain = new JSONObject(response);
                    // getString throws JSONException when "response" is missing, which lands in
                    // the catch below. "True" is matched case-sensitively while "False" ignores
                    // case, and any other value reports a connection problem.
                    String flag = ObjectMain.getString("response");
                    if (flag.equals("True")) {
                        Toast.makeText(context, "we've sent you verification mail,please verify", Toast.LENGTH_SHORT).show();
                    } else if (flag.equalsIgnoreCase("False")) {
                        Toast.makeText(context, "Check your Email Id", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "Connection Problem", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "Connection Problem", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ShareData.progressDismish();
                Toast.makeText(context, "Connection Problem", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Sent as a form field; Volley URL-encodes this map into the POST body.
                params.put("email_id", email);
                return params;
            }
        };

        // A fresh queue is built from the activity context for each resend.
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        // Keeps this reply out of Volley's cache, so a repeated tap is answered by the server and
        // not by a stored response.
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);
    }

    /**
     * Runs the verification check: onPreExecute shows a blocking progress dialog on the UI thread,
     * doInBackground posts the form and keeps the raw body in responseBody, and onPostExecute
     * parses it back on the UI thread. As a non-static inner class it uses the activity's cid,
     * sharedPreferences and finish().
     */
    public class checkverify extends AsyncTask<Void, Void, Boolean> {
        /**
         * Written on the background thread and read in onPostExecute after doInBackground returns.
         * It stays null when the request throws, but then result is false and nothing is parsed.
         */
        String responseBody;

        Context context;
        String deviceId, email;
        final Dialog progressDialog;
        Emailverifyprofile emailverify;

        public checkverify(Context context, String deviceId, String email, Emailverifyprofile emailverifyprofile) {
            this.context = context;
            this.deviceId = deviceId;
            this.email = email;
            this.emailverify = emailverifyprofile;
            // Created here, but styled and shown only in onPreExecute and dismissed in
            // onPostExecute.
            this.progressDialog = new Dialog(context);
        }

        @Override
        protected Boolean doInBackground(Void... params) {

            // Stays true unless the HTTP call throws, so a reply that is not valid JSON still
            // counts as success here and fails later during parsing.
            boolean vResult = true;
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            // The form body carries only the customer id, under the key "cid".
            nameValuePairs.add(new BasicNameValuePair("cid", cid));

            HttpParams httpParameters = new BasicHttpParams();
            HttpClient httpClient = new DefaultHttpClient(httpParameters);
            String currentUrl = ShareData.verifyemailcid;
            HttpPost httpPost = new HttpPost(currentUrl);
            try {
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // BasicResponseHandler returns the body as a string for 2xx replies and throws
            // HttpResponseException, an IOException, for status 300 and above. Such replies
            // therefore also take the false path below.
            ResponseHandler<String> responseHandler = new BasicResponseHandler();
            try {
                responseBody = httpClient.execute(httpPost, responseHandler);
                System.out.println("check registeredContectList");
            } catch (IOException ex) {
                ex.printStackTrace();
                vResult = false;
            }
            return vResult;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // Dismissed first, so the dialog closes whichever branch follows.
            progressDialog.dismiss();
            if (result) {
                try {
                    // A missing key or an empty "result" array throws JSONException before the
                    // first preference is written. A malformed reply therefore leaves the stored
                    // profile untouched and shows the connection toast.
                    JSONObject jsonObject1 = new JSONObject(responseBody);
                    String flag = jsonObject1.getString("response");
                    if (flag.equals("True")) {
                        JSONArray jsonArray2 = jsonObject1.getJSONArray("result");
                        // Only the first record of the result array is used.
                        JSONObject jsonObject2 = jsonArray2.getJSONObject(0);
                        String cid = jsonObject2.getString("cid");
                        String f_name = jsonObject2.getString("f_name");
                        String l_name = jsonObject2.getString("l_name");
                        String email_id = jsonObject2.getString("email_id");
                        String email_verified = jsonObject2.getString("email_verified");
                        String mobile = jsonObject2.getString("mobile");
                        String country_code = jsonObject2.getString("country_code");
                        String mobile_verified = jsonObject2.getString("mobile_verified");
                        String pwd = jsonObject2.getString("pswd");
                        String address1 = jsonObject2.getString("address");
                        String address2 = jsonObject2.getString("address_2");
                        String city = jsonObject2.getString("city");
                        String state = jsonObject2.getString("state");
                        String country = jsonObject2.getString("country");
                        String pincode = jsonObject2.getString("pincode");
                        String dob = jsonObject2.getString("dob");
                        String gender = jsonObject2.getString("gender");
                        String title = jsonObject2.getString("title");
                        String image = jsonObject2.getString("image");
                        String mobileverify = "";
                        String emailverify = "";
                        // "Yes" in any letter case maps to "verify". The fallback strings differ
                        // in case: mobile gets "Not Verify" and email gets "Not verify", so code
                        // that compares these stored values must match each one exactly or ignore
                        // case.
                        if (mobile_verified.equalsIgnoreCase("Yes") || mobile_verified.equalsIgnoreCase("YES")) {
                            mobileverify = "verify";
                        } else {
                            mobileverify = "Not Verify";
                        }
                        if (email_verified.equalsIgnoreCase("Yes") || email_verified.equalsIgnoreCase("YES")) {
                            emailverify = "verify";
                        } else {
                            emailverify = "Not verify";
                        }
                        // Each key is written with its own synchronous commit, so every value is
                        // on disk before the screen closes below.
                        sharedPreferences.edit().putString("loginemailkey", email_id).commit();
                        sharedPreferences.edit().putString("customerkey", cid).commit();
                        sharedPreferences.edit().putString("emailid_verify_key", emailverify).commit();
                        sharedPreferences.edit().putString("first_name_key", f_name).commit();
                        sharedPreferences.edit().putString("last_name_key", l_name).commit();
                        sharedPreferences.edit().putString("mobile_number_key", mobile).commit();
                        sharedPreferences.edit().putString("mobile_number_code", country_code).commit();
                        sharedPreferences.edit().putString("mobile_number_verify_key", mobileverify).commit();
                        sharedPreferences.edit().putString("address1", address1).commit();
                        sharedPreferences.edit().putString("address2", address2).commit();
                        sharedPreferences.edit().putString("city", city).commit();
                        sharedPreferences.edit().putString("state", state).commit();
                        sharedPreferences.edit().putString("country", country).commit();
                        sharedPreferences.edit().putString("pincode", pincode).commit();
                        sharedPreferences.edit().putString("title_key", title).commit();
                        sharedPreferences.edit().putString("dob_key", dob).commit();
                        sharedPreferences.edit().putString("password_key", pwd).commit();
                        sharedPreferences.edit().putString("gender_key", gender).commit();
                        sharedPreferences.edit().putString("profile", image).commit();
                        Toast.makeText(context, "Successfully updated your email id", Toast.LENGTH_SHORT).show();
                        finish();
                        // A pending "profileflagkey" of "true" (any case) becomes "flagkey" =
                        // "true" and is reset to "false", so this hand-off happens only once per
                        // verified change.
                        if (sharedPreferences.getString("profileflagkey", "").equalsIgnoreCase("true")) {
                            sharedPreferences.edit().putString("flagkey", "true").commit();
                            sharedPreferences.edit().putString("profileflagkey", "false").commit();
                            finish();
                        } else {
                            finish();
                        }
                    }
                    // A "False" reply only shows a prompt. The screen stays open so continue can
                    // be tapped again after the mail is verified.
                    if (flag.equals("False")) {
                        Toast.makeText(context, "Please verify your email", Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "Connection Problem", Toast.LENGTH_SHORT).show();
                }
                System.out.print((String) null);

            } else {
                // A false result means the HTTP call threw, which includes replies with a status
                // of 300 or above.
                Toast.makeText(context, "Connection Problem", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            System.out.println("check registeredContectListghjhgjhjhgb");
            // requestWindowFeature has to be called before the dialog's setContentView.
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setContentView(R.layout.progressbarlayout);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            Window window = progressDialog.getWindow();
            layoutParams.copyFrom(window.getAttributes());
            // Copies the dialog's current window attributes so all other settings are kept, then
            // makes the window full width and as tall as its content.
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            progressDialog.show();
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Not cancelable, so Back and outside taps cannot close it; only onPostExecute
            // dismisses it.
            progressDialog.setCancelable(false);
        }
    }

    /**
     * Forces fontScale to 1.0 and sets scaledDensity equal to density, so sp units convert like
     * dp. At density 2.0, for example, 14sp becomes 28 px whatever the user's system font size.
     * Display metrics are refreshed from the WindowManager first when it is available, and the
     * result is applied to the application context's resources.
     */
    public void adjustFontScale(Configuration configuration) {
        configuration.fontScale = 1.0f;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getApplicationContext().getResources().updateConfiguration(configuration, metrics);
    }
}
