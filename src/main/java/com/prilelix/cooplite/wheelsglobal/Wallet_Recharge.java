/*
 * Lets the user pay a wallet recharge amount through the Paytm SDK or through a card payment web
 * view, then records the outcome on the server. onStart gives the screen a 12-character order id
 * once, and tapping the Paytm option calls serivechecksum, which fetches a checksum from the
 * server and starts the Paytm transaction. The transaction result goes to userPayment, which
 * reports it through Retrofit. When the server accepts it, a "finalpayment" flow settles the
 * booking through walletPayment; otherwise the success or failure dialog prepared in onCreate is
 * filled in and shown. The methods share orderid, amount, the two dialogs and the preferences file
 * read in onCreate.
 */
package com.prilelix.cooplite.wheelsglobal;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;
import com.prilelix.cooplite.wheelsglobal.bookcab.Feedback;
import com.prilelix.cooplite.wheelsglobal.sharedata.ShareData;

import okhttp3.OkHttpClient;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Wallet_Recharge extends AppCompatActivity {
    LinearLayout coop_card;
    private String mail_Id;
    ImageView back_pass;
    Context context;
    SharedPreferences sharedPreferences;
    LinearLayout coop_wallet_paytm;
    /**
     * orderid is set in onStart and kept while this instance lives; amount comes from the "amount"
     * intent extra and stays null when the activity is started without extras.
     */
    String orderid,amount;
    /**
     * Both dialogs are built once in onCreate and are only filled with text and shown later by
     * userPayment.
     */
    Dialog success,failure;
    TextView amounttext;

    /**
     * Posts an order result with a fixed "Success" status and the Paytm mode to
     * ShareData.paymenturl. A "response" of Success, in any letter case, opens a confirmation
     * dialog whose OK button leads to Feedback; any other value only shows a toast.
     */
    private void paymentservice(String res, String type) {
        Request<String> request = new StringRequest(Request.Method.POST, ShareData.paymenturl, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsnobject = new JSONObject(response);

                    // A reply without a "response" key makes getString throw JSONException, which
                    // the catch below only logs, so the user sees nothing.
                    if (jsnobject.getString("response").equalsIgnoreCase("Success")) {
                        final Dialog dialog = new Dialog(Wallet_Recharge.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.all_documents);
                        dialog.show();
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // Not cancelable, so the OK button is the only way out of this dialog and
                        // on to Feedback.
                        dialog.setCancelable(false);
                        dialog.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                Toast.makeText(context, "Transaction Successful", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(Wallet_Recharge.this, Feedback.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                    } else {
                        Toast.makeText(context,"Transaction Failed", Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                ShareData.progressDismish();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("email", mail_Id);
                params.put("order_id", res);
                params.put("status", "Success");
                params.put("type", type);
                params.put("payment_mode", "Paytm");
                return params;
            }
        };
        // A new request queue is created for every call rather than shared across the activity.
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        request.setShouldCache(false);
        requestQueue.add(request);
    }
    /**
     * Builds a string of the given length, each character picked from a 61-character alphabet of
     * upper-case letters, digits and lower-case letters. Math.random() is below 1, so the index
     * runs from 0 to 60. For example, 0.5 gives (int)30.5 = 30, which is past the 26 capitals and
     * lands on the digit '4'.
     */
    public String RandomString(int length) {
        String SALTCHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789" +
                "abcdefghijklmnopqrstuvxyz";
        StringBuilder salt = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            salt.append(SALTCHARS.charAt((int) (61 * Math.random())));
        }
        return salt.toString();
    }

    /**
     * Asks the server for a Paytm checksum over this order's fields, then starts the Paytm
     * transaction with the same fields plus that checksum. The result goes to userPayment. The
     * mailId argument is not used in the request.
     */
    private void serivechecksum(final String res, final String mailId, String amt) {
        // The progress indicator shown here is dismissed by the success listener and by the error
        // listener.
        ShareData.progressShow(context);
        final String savedurl=ShareData.server() + "cab_services/paytm/generateChecksum.php";
        Request<String> request = new StringRequest(Request.Method.POST, savedurl, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ShareData.progressDismish();
                try {
                    JSONObject jsnobject = new JSONObject(response);
                    String CHECKSUMHASH=jsnobject.getString("CHECKSUMHASH");
                    // A missing CHECKSUMHASH key already throws inside getString, so that case
                    // ends in the catch with the progress gone and no payment started.
                    if(CHECKSUMHASH !=null){
                        PaytmPGService Service = PaytmPGService.getProductionService();
                        // These entries repeat the fields posted in getParams below, the ones sent
                        // to the checksum endpoint, so the order Paytm receives matches what the
                        // checksum was requested for.
                        Map<String, String> paramMap = new HashMap<String, String>();
                        paramMap.put("MID","YOUR_PAYTM_MID");
                        paramMap.put("ORDER_ID",res);
                        paramMap.put("CUST_ID", "CUST12");
                        paramMap.put("INDUSTRY_TYPE_ID","Retail109");
                        paramMap.put("CHANNEL_ID","WAP");
                        paramMap.put("TXN_AMOUNT",amt);
                        paramMap.put("WEBSITE","WHEELAWAP");
                        // The order id is appended to the callback URL so the gateway callback
                        // names the same order.
                        paramMap.put("CALLBACK_URL","https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=" + res);
                        paramMap.put("CHECKSUMHASH",CHECKSUMHASH);
                        PaytmOrder Order = new PaytmOrder(paramMap);
                        Service.initialize(Order, null);
                        Service.startPaymentTransaction(context, true, true, new PaytmPaymentTransactionCallback() {

                            // Cancelling only shows a toast and reports nothing to the server, so
                            // no success or failure dialog appears.
                            public void onTransactionCancel(String s, Bundle bundle) {
                                Toast.makeText(context,"Payment Transaction Failed, Pay Through Cash",
                                        Toast.LENGTH_LONG).show();
                            }

                            // These callbacks leave the screen unchanged and show no message.
                            @Override
                            public void networkNotAvailable() {
                            }

                            @Override
                            public void clientAuthenticationFailed(String s) {
                            }

                            @Override
                            public void someUIErrorOccurred(String s) {
                            }

                            @Override
                            public void onErrorLoadingWebPage(int i, String s, String s1) {
                            }

                            @Override
                            public void onBackPressedCancelTransaction() {

                            }

                            @Override
                            public void onTransactionResponse(Bundle inResponse) {
                                // Only the exact value TXN_SUCCESS counts as paid; any other
                                // status is reported to the server as "Failure".
                                String status = inResponse.getString("STATUS");
                                if (status.equals("TXN_SUCCESS")) {
                                    userPayment("Success","Paytm");
                                } else {
                                    userPayment("Failure","Paytm");
                                }
                            }
                        });
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ShareData.progressDismish();
            }
        }) {
            // Form fields for the checksum request, mirrored in paramMap above.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("MID","YOUR_PAYTM_MID");
                params.put("ORDER_ID",res);
                params.put("CUST_ID", "CUST12");
                params.put("INDUSTRY_TYPE_ID","Retail109");
                params.put("CHANNEL_ID","WAP");
                params.put("TXN_AMOUNT",amt);
                params.put("WEBSITE","WHEELAWAP");
                params.put("CALLBACK_URL","https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=" + res);
                return params;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        request.setShouldCache(false);
        requestQueue.add(request);
    }

    /**
     * Reports the payment status, the order id and the amount fields to the server's userPayment
     * endpoint. Only a "True" reply leads on to the next step: settling a booking in the
     * finalpayment flow, or showing the success or failure dialog. Other replies show a retry
     * toast, and a network failure shows a connectivity toast.
     */
    private void userPayment(final String status, String paymentType) {
        String emailId = sharedPreferences.getString("customerkey", "");
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ShareData.server() + "cab_services/")
                .addConverterFactory(GsonConverterFactory.create()).build();
        Api api = retrofit.create(Api.class);
        api.userPayment(emailId, orderid, amount, status, paymentType).enqueue(new Callback<UserPaymentPojo>() {
            @Override
            public void onResponse(Call<UserPaymentPojo> call, Response<UserPaymentPojo> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().getResponse().equalsIgnoreCase("True")) {
                            if (status.equalsIgnoreCase("Success")){
                                // The "wallet_navigate" preference decides whether this recharge
                                // was made to finish paying a booking or was a plain wallet
                                // top-up.
                                if (sharedPreferences.getString("wallet_navigate", "").equalsIgnoreCase("finalpayment")){
                                    // Both balances are parsed as floats and truncated before
                                    // adding. For example, "150.75" and "20.5" become 150 and 20,
                                    // giving a total of 170. An empty or non-numeric value throws,
                                    // and the catch at the end only logs it.
                                    int newbalance = (int)Float.parseFloat(sharedPreferences.getString("coop_wallet", ""));
                                    int prevbalance=  (int)Float.parseFloat(sharedPreferences.getString("remaining_balance", ""));
                                    int totalbalance = newbalance + prevbalance;
                                    // The "outstation" preference picks the ride_status sent to
                                    // walletPayment: "outstation" when it is yes, "cab" otherwise.
                                    if (sharedPreferences.getString("outstation", "").equalsIgnoreCase("yes")){
                                        walletPayment(sharedPreferences.getString(ShareData.BOOKINGID,""),"outstation",String.valueOf(totalbalance),sharedPreferences.getString("coop_referral",""),sharedPreferences.getString("coop_scheme",""));
                                    }else {
                                        walletPayment(sharedPreferences.getString(ShareData.BOOKINGID,""),"cab",String.valueOf(totalbalance),sharedPreferences.getString("coop_referral",""),sharedPreferences.getString("coop_scheme",""));

                                    }
                                }else {
                                    // For a plain top-up, the success dialog shows the current
                                    // time and date, the amount from the "recharge" preference
                                    // (not the amount field) and the order id.
                                    Calendar c = Calendar.getInstance();
                                    System.out.println("Current date => " + c.getTime());
                                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                                    // A 12-hour clock with an AM/PM marker, shown before the date,
                                    // for example "03:45 PM , " followed by the year-month-day
                                    // date.
                                    SimpleDateFormat df1 = new SimpleDateFormat("hh:mm a");
                                    String formattedDate = df.format(c.getTime());
                                    String formattedTime = df1.format(c.getTime());

                                    TextView txn_id = success.findViewById(R.id.txn_id);
                                    TextView date_time = success.findViewById(R.id.date_time);
                                    TextView amount_txt = success.findViewById(R.id.amount_txt);

                                    amount_txt.setText("₹" + sharedPreferences.getString("recharge", ""));
                                    date_time.setText(formattedTime + " , " + formattedDate);
                                    txn_id.setText("Txn id: " + orderid);
                                    success.show();
                                    
                                }
                            }else {
                                // A recorded failure fills the failure dialog the same way, using
                                // the same time format and the "recharge" amount.
                                Calendar c = Calendar.getInstance();
                                System.out.println("Current date => " + c.getTime());
                                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                                SimpleDateFormat df1 = new SimpleDateFormat("hh:mm a");
                                String formattedDate = df.format(c.getTime());
                                String formattedTime = df1.format(c.getTime());

                                TextView txn_id = failure.findViewById(R.id.txn_id);
                                TextView date_time = failure.findViewById(R.id.date_time);
                                TextView amount_txt = failure.findViewById(R.id.amount_txt);

                                amount_txt.setText("₹" + sharedPreferences.getString("recharge", ""));
                                date_time.setText(formattedTime + " , " + formattedDate);
                                txn_id.setText("Txn id: " + orderid);
                                failure.show();
                                
                            }
                        }else {
                            // Reached when the server reply is anything other than "True".
                            Toast.makeText(context, "Something went wrong,please try again !", Toast.LENGTH_SHORT).show();
                        }

                    }
                } catch (Exception e) {
                    // Catches parse errors and null fields in the reply, so a bad reply leaves the
                    // screen unchanged.
                    e.printStackTrace();
                }
                
            }

            @Override
            public void onFailure(Call<UserPaymentPojo> call, Throwable t) {

                // Any transport failure shows this message, whatever its actual cause.
                Toast.makeText(context, "Please check your internet connection", Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * Outside the finalpayment flow, going back reopens AddMoneyToCoopWallet and first stores
     * "wallet_recharge" in wallet_navigate. In every case this activity finishes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (!sharedPreferences.getString("wallet_navigate","").equalsIgnoreCase("finalpayment")){
            Intent intent = new Intent(this,AddMoneyToCoopWallet.class);
            sharedPreferences.edit().putString("wallet_navigate","wallet_recharge").apply();
            startActivity(intent);
        }
        finish();
        
    }

    /**
     * Binds the views, reads the customer key and the amount, and wires the two payment options
     * and the back arrow. It also builds the two result dialogs now, so userPayment only needs to
     * fill them in and show them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet__recharge);
        coop_card=findViewById(R.id.coop_card);
        back_pass=findViewById(R.id.back_pass);
        context = this;
        // The same preferences file supplies customerkey, wallet_navigate, the balances, the
        // booking id and recharge for the methods above.
        sharedPreferences = getSharedPreferences("maishawheelsandwings", Context.MODE_PRIVATE);
        coop_wallet_paytm=findViewById(R.id.coop_wallet_paytm);
        amounttext=findViewById(R.id.amounttext);
        mail_Id = sharedPreferences.getString("customerkey", "");
        // The back arrow follows the same rule as onBackPressed.
        back_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!sharedPreferences.getString("wallet_navigate","").equalsIgnoreCase("finalpayment")){
                    Intent intent = new Intent(Wallet_Recharge.this,AddMoneyToCoopWallet.class);
                    sharedPreferences.edit().putString("wallet_navigate","wallet_recharge").apply();
                    startActivity(intent);
                }
                finish();
            }
        });
        if (getIntent().getExtras()!=null){
            amount=getIntent().getExtras().getString("amount");
            amounttext.setText("₹ "+amount);
        }

        coop_wallet_paytm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onStart runs before the screen can take taps, so orderid is already set here,
                // while amount may still be null.
                serivechecksum(orderid, mail_Id, amount);
            }
        });
        // Neither dialog can be cancelled, so its llback view is the only way out, and it always
        // opens CoopCash with the "Coop wallet" text.
        success = new Dialog(Wallet_Recharge.this);
        success.requestWindowFeature(Window.FEATURE_NO_TITLE);
        success.setContentView(R.layout.payment_success);
        success.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        success.setCancelable(false);
        success.findViewById(R.id.llback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                success.dismiss();
                startActivity(new Intent(Wallet_Recharge.this, CoopCash.class).putExtra("text", "Coop wallet"));
                finish();
            }
        });

        failure = new Dialog(Wallet_Recharge.this);
        failure.requestWindowFeature(Window.FEATURE_NO_TITLE);
        failure.setContentView(R.layout.payment_failed);
        failure.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        failure.setCancelable(false);
        failure.findViewById(R.id.llback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               failure.dismiss();
                startActivity(new Intent(Wallet_Recharge.this, CoopCash.class).putExtra("text", "Coop wallet"));
                finish();
            }
        });
        // The card option hands the order id, amount and customer mail to Webviewpaymentact and
        // finishes this screen, so the card flow never reaches userPayment in this activity.
        coop_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent aIntent = new Intent(Wallet_Recharge.this, Webviewpaymentact.class);
                aIntent.putExtra("maili", mail_Id);
                aIntent.putExtra("orderi", "1");
                aIntent.putExtra("type", "cab");
                aIntent.putExtra("modes", "Card");

                aIntent.putExtra("access_code", "YOUR_CCAVENUE_ACCESS_CODE");
                aIntent.putExtra("merchant_id", "YOUR_CCAVENUE_MERCHANT_ID");
                aIntent.putExtra("order_id", orderid);
                aIntent.putExtra("currency", "INR");
                aIntent.putExtra("amount", amount);

                // The redirect URL and the cancel URL point to the same handler, so both outcomes
                // return to one server page.
                aIntent.putExtra("redirect_url", ShareData.server() + "services/ccavenueupdated/ccavResponseHandler.php");
                aIntent.putExtra("cancel_url", ShareData.server() + "services/ccavenueupdated/ccavResponseHandler.php");
                aIntent.putExtra("rsa_key_url", ShareData.server() + "services/ccavenueupdated/GetRSA.php");
                aIntent.putExtra("mail_id", mail_Id);


                startActivity(aIntent);
                finish();

            }
        });
    }

    /**
     * orderid is generated only while it is null, so a stop and restart of this same instance
     * keeps the order id already used.
     */
    @Override
    protected void onStart() {
        super.onStart();
        new Random();

        if (orderid == null) {
            orderid = RandomString(12);
        }
    }

    /**
     * Settles a booking from the wallet with the given total, referral and coupon. "Success" opens
     * Feedback and finishes this screen, "Failure" and "False" show toasts, and any other reply
     * does nothing.
     */
    public void walletPayment(String bookingId, String ride_status,String Total,String referral,String couponcode) {
        String emailId = sharedPreferences.getString("customerkey", "");
        ShareData.progressShow(Wallet_Recharge.this);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect and read timeouts of 30000 ms, that is 30 seconds each.
        builder.connectTimeout(30000L, TimeUnit.MILLISECONDS);
        builder.readTimeout(30000L, TimeUnit.MILLISECONDS);
        OkHttpClient client = builder.build();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ShareData.server() + "cab_services/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create()).build();
        Api api = retrofit.create(Api.class);
        api.getJSONcoopwalletpayment(emailId,bookingId,ride_status,Total,referral,couponcode).enqueue(new Callback<WalletPaymentPojo>() {
            @Override
            public void onResponse(Call<WalletPaymentPojo> call, Response<WalletPaymentPojo> response) {
                // The progress indicator is dismissed first, so it closes whatever the reply turns
                // out to be.
                ShareData.progressDismish();
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String responsee = response.body().getResponse();
                        if (responsee.equalsIgnoreCase("Success")) {
                            Intent intent=new Intent(Wallet_Recharge.this, Feedback.class);
                            startActivity(intent);
                            finish();
                        } else if (responsee.equalsIgnoreCase("Failure")) {
                            Toast.makeText(Wallet_Recharge.this, "Something went wrong ,Please try again later!", Toast.LENGTH_SHORT).show();
                        }else if (responsee.equalsIgnoreCase("False")) {
                            Toast.makeText(Wallet_Recharge.this, "Your wallet balance is low", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<WalletPaymentPojo> call, Throwable t) {
                // A transport failure only dismisses the progress indicator and shows no message.
                ShareData.progressDismish();
            }
        });
    }
}
