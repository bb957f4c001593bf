/*
 * Shows the outcome of a cab card payment and reports it to the server. onCreate reads the order,
 * email, mode and status from the launching intent, builds two non-cancelable dialogs, decides the
 * outcome and, unless a final payment failed, calls userPayment with that outcome and the mode
 * "Card". userPayment posts through Retrofit; on a "True" reply it either fills and shows a dialog
 * or, for a successful final payment, chains walletPayment, which opens Feedback on success. The
 * shared preferences file supplies the customer key, amount, wallet balances and navigation flags
 * that steer each branch.
 */
package com.prilelix.cooplite.wheelsglobal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import com.prilelix.cooplite.wheelsglobal.bookcab.Feedback;
import com.prilelix.cooplite.wheelsglobal.sharedata.ShareData;

import okhttp3.OkHttpClient;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Transacsuccessfulcab extends Activity {
    Button btnreturn;
    TextView tv4;
    ImageView imgright;
    /**
     * Intent extras read once in onCreate; the field mode is read only by Paymentservice, because
     * userPayment's own mode parameter shadows it.
     */
    String transactionStatus, ord, mail, mode;
    /**
     * Outcome sent to the server: "Success", "Failure" or "Cancel", always set in onCreate before
     * any request starts.
     */
    String stat;
    String typ;
    Context context;
    /**
     * Built once in onCreate so their content views exist before userPayment looks up their text
     * views.
     */
    Dialog success, failure;
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trans_succesfull);
        context = getApplicationContext();
        sharedPreferences = getSharedPreferences("maishawheelsandwings", MODE_PRIVATE);
        btnreturn = (Button) findViewById(R.id.return_home);
        tv4 = (TextView) findViewById(R.id.stat);
        imgright = (ImageView) findViewById(R.id.btnright);


        transactionStatus = getIntent().getStringExtra("transStatus");
        ord = getIntent().getStringExtra("ordere");
        mail = getIntent().getStringExtra("mailide");
        mode = getIntent().getStringExtra("modes");

        // The outstation preference overrides the intent's type extra.
        if(sharedPreferences.getString("outstation","").equalsIgnoreCase("yes")){
            typ = "outstation";
        }else{
            typ = getIntent().getStringExtra("type");
        }
        success = new Dialog(this);
        success.requestWindowFeature(Window.FEATURE_NO_TITLE);
        success.setContentView(R.layout.payment_success);
        success.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Non-cancelable, so back presses are ignored and llback is the way out of the dialog.
        success.setCancelable(false);


        success.findViewById(R.id.llback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                success.dismiss();
                // Any open CoopCash screen is finished before a new one starts, so the stack holds
                // a single wallet screen.
                if (CoopCash.instance != null) {
                    CoopCash.instance.finish();
                }
                Intent intent = new Intent(Transacsuccessfulcab.this, CoopCash.class);
                intent.putExtra("text", "Coop wallet");
                startActivity(intent);
                finish();
            }
        });

        failure = new Dialog(this);
        failure.requestWindowFeature(Window.FEATURE_NO_TITLE);
        failure.setContentView(R.layout.payment_failed);
        failure.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        failure.setCancelable(false);

        failure.findViewById(R.id.llback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                failure.dismiss();
                if (CoopCash.instance != null) {
                    CoopCash.instance.finish();
                }
                Intent intent = new Intent(Transacsuccessfulcab.this, CoopCash.class);
                intent.putExtra("text", "Coop wallet");
                startActivity(intent);
                finish();
            }
        });

        // The transStatus extra must be present; only the text "Transaction Successful!" in any
        // letter case counts as success, and every other value takes the failure branch.
        if (transactionStatus.equalsIgnoreCase("Transaction Successful!")) {

            tv4.setText("Transaction Successful");
            tv4.setTextColor(getResources().getColor(R.color.green));
            stat = "Success";

            btnreturn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

        } else {

            tv4.setText("Transaction Failed ,please pay through cash");
            tv4.setTextColor(getResources().getColor(R.color.red));
            tv4.setTextSize(12.0f);
            btnreturn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            // Returning here skips userPayment, so neither dialog appears and the user leaves only
            // through the return button.
            if(sharedPreferences.getString("wallet_navigate", "").equalsIgnoreCase("finalpayment")){
                // A cancelled final payment is not reported
                stat ="Cancel";
                return;
            }else {
                stat = "Failure";
            }

        }
        // "Card" becomes userPayment's mode, so the intent's modes extra does not reach this
        // request.
        userPayment(stat,"Card");


    }

    /**
     * Volley POST of the order result to the payment URL; it toasts success or failure from the
     * reply's "response" key.
     */
    private void Paymentservice( final String res, final String type) {

        Request<String> stringRequest = new StringRequest(Request.Method.POST, ShareData.paymenturl,

                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getString throws JSONException when the key is missing; the catch
                            // below then only prints it, and no toast appears.
                            String Responce = jsonObject.getString("response");

                            if (Responce.equalsIgnoreCase("Success")) {

                                Toast.makeText(context, "Transaction Succcessful", Toast.LENGTH_SHORT).show();
                            } else {

                                Toast.makeText(context, "Transaction Failed", Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        error.printStackTrace();
                        // Dismisses the shared progress dialog, though this request never shows
                        // one itself.
                        ShareData.progressDismish();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {

                // status and payment_mode come from the fields stat and mode, not from parameters;
                // res fills order_id and type fills type.
                Map<String, String> params = new HashMap<String, String>();
                params.put("email",mail);
                params.put("order_id",res);
                params.put("status",stat);
                params.put("type",type);
                params.put("payment_mode",mode);

                return params;
            }

        };

        // A new request queue is created for each call.
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);


    }

    /**
     * Reports the payment outcome and picks the next screen from the reply; its stat and mode
     * parameters shadow the fields of the same names.
     */
    private void userPayment(final String stat,final String mode){
        String customerId = sharedPreferences.getString("customerkey", "");
        String amount = sharedPreferences.getString("recharge", "");

        // Retrofit needs a base URL ending in "/", which the "cab_services/" suffix supplies.
        Api apiService = new Retrofit.Builder().baseUrl(ShareData.server() + "cab_services/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(Api.class);
        Call<UserPaymentPojo> call = apiService.userPayment(customerId,ord,amount,stat,mode);

        call.enqueue(new Callback<UserPaymentPojo>() {
            @Override
            public void onResponse(Call<UserPaymentPojo> call, Response<UserPaymentPojo> response) {

                try {
                    // A non-2xx status or an empty body leaves the screen unchanged, with no toast
                    // or dialog.
                    if (response.isSuccessful() && response.body() != null) {
                        String res = response.body().getResponse();

                        if (res.equalsIgnoreCase("True")) {
                           if (stat.equalsIgnoreCase("Success")){
                               if (sharedPreferences.getString("wallet_navigate", "").equalsIgnoreCase("finalpayment")){
                                   // An empty or non-numeric preference makes parseFloat throw
                                   // NumberFormatException; the outer catch prints it and nothing
                                   // is shown.
                                   float wallet = Float.parseFloat(sharedPreferences.getString("coop_wallet", ""));
                                   float remaining = Float.parseFloat(sharedPreferences.getString("remaining_balance", ""));

                                   // Each value is truncated before adding, e.g. wallet 120.75 and
                                   // remaining 30.5 give 120 + 30 = "150".
                                   String walletPay = String.valueOf((int) wallet + (int) remaining);

                                   // The booking type sent is "outstation" when that preference is
                                   // "yes", otherwise "cab".
                                   if(sharedPreferences.getString("outstation","").equalsIgnoreCase("yes")){
                                       walletPayment(sharedPreferences.getString(ShareData.BOOKINGID, ""),
                                               "outstation",walletPay,sharedPreferences.getString("coop_referral",""),
                                               sharedPreferences.getString("coop_scheme",""));
                                   }else {
                                       walletPayment(sharedPreferences.getString(ShareData.BOOKINGID, ""),
                                               "cab",walletPay,sharedPreferences.getString("coop_referral",""),
                                               sharedPreferences.getString("coop_scheme",""));
                                   }

                               }else {
                                   Calendar c = Calendar.getInstance();
                                   System.out.println("Current date => " + c.getTime());

                                   SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                                   // Twelve-hour clock with an AM/PM marker; the dialog shows the
                                   // time first, then the yyyy-MM-dd date.
                                   SimpleDateFormat df1 = new SimpleDateFormat("hh:mm a");
                                   String formattedDate = df.format(c.getTime());
                                   String formattedDate1 = df1.format(c.getTime());
                                   //payment_success

                                   TextView txn_id = (TextView) success.findViewById(R.id.txn_id);
                                   TextView date = (TextView) success.findViewById(R.id.date_time);
                                   TextView amt = (TextView) success.findViewById(R.id.amount_txt);


                                   // The amount shown comes from the recharge preference, not from
                                   // the server reply.
                                   amt.setText("₹" + sharedPreferences.getString("recharge", ""));
                                   date.setText(formattedDate1 + " , " + formattedDate);
                                   txn_id.setText("Txn id: " + ord);

                                   success.show();
                               }
                            } else {
                               // Only stat "Failure" reaches this branch, because "Cancel" returns
                               // in onCreate before any request.
                               Calendar c = Calendar.getInstance();
                               System.out.println("Current date => " + c.getTime());

                               SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                               SimpleDateFormat df1 = new SimpleDateFormat("hh:mm a");
                               String formattedDate = df.format(c.getTime());
                               String formattedDate1 = df1.format(c.getTime());

                                // Shown before its fields are filled; the lookups still work
                                // because the content view was set in onCreate.
                                failure.show();
                                TextView txn_id = (TextView) failure.findViewById(R.id.txn_id);
                                TextView date = (TextView) failure.findViewById(R.id.date_time);
                                TextView amt = (TextView) failure.findViewById(R.id.amount_txt);


                                   amt.setText("₹" + sharedPreferences.getString("recharge", ""));
                                   date.setText(formattedDate1 + " , " + formattedDate);
                                   txn_id.setText("Txn id: " + ord);

                            }

                        } else {
                            // Any reply other than "True", compared ignoring case, ends here.
                            Toast.makeText(context, "Something went wrong,please try again !", Toast.LENGTH_SHORT).show();


                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<UserPaymentPojo> call, Throwable t) {
                // Network or parsing failures only toast; no dialog appears, so the user stays on
                // this screen.
                Toast.makeText(context, "Please check your internet connection", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Charges the wallet for a booking and opens Feedback when the server answers "Success".
     */
    public void walletPayment(String orderId,String type,String amount,
                              String referral,String scheme) {

        String customerId = sharedPreferences.getString("customerkey", "");

        // The progress dialog is dismissed in both callbacks, so every completed call clears it.
        ShareData.progressShow(Transacsuccessfulcab.this);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Connect and read timeouts of 30000 ms each, i.e. 30 seconds.
        httpClient.connectTimeout(30000, TimeUnit.MILLISECONDS);
        httpClient.readTimeout(30000, TimeUnit.MILLISECONDS);
        OkHttpClient client = httpClient.build();
        Api apiService = new Retrofit.Builder().baseUrl(ShareData.server() + "cab_services/").client(client)
                .addConverterFactory(GsonConverterFactory.create()).build().create(Api.class);

        Call<WalletPaymentPojo> call = apiService.getJSONcoopwalletpayment(customerId, orderId, type, amount,referral,scheme);

        call.enqueue(new Callback<WalletPaymentPojo>() {
            @Override
            public void onResponse(Call<WalletPaymentPojo> call, Response<WalletPaymentPojo> response) {
                ShareData.progressDismish();
                try {
                    if (response.isSuccessful() && response.body() != null ) {
                        String res = response.body().getResponse();


                        // Replies are compared ignoring case; a value other than Success, Failure
                        // or False does nothing beyond closing the progress dialog.
                        if (res.equalsIgnoreCase("Success")) {

                            Intent i = new Intent(Transacsuccessfulcab.this, Feedback.class);

                            startActivity(i);
                            // Finishing keeps this screen out of the back stack once Feedback
                            // opens.
                            finish();
                        } else if (res.equalsIgnoreCase("Failure")) {

                            Toast.makeText(Transacsuccessfulcab.this, "Something went wrong ,Please try again later!", Toast.LENGTH_SHORT).show();


                        } else if (res.equalsIgnoreCase("False")) {
                            Toast.makeText(Transacsuccessfulcab.this, "Your wallet balance is low", Toast.LENGTH_SHORT).show();


                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<WalletPaymentPojo> call, Throwable t) {
                // Only the progress dialog is closed; the user sees no message.
                ShareData.progressDismish();


            }
        });

    }
}
