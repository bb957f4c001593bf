/*
 * Shows the fare for a finished ride and collects payment for it, by cash, Paytm, card or the coop
 * wallet. At startup the screen starts two asynchronous fetches that can finish in either order:
 * the wallet balances (getDutySetting) and the fare breakdown from one of three endpoints, chosen
 * by the "outstation" and "rental" preference flags. Both fill shared fields; strtotal, the fare
 * total, stays null until a fare fetch succeeds. The chosen payment type is kept in the
 * "paytype_key" preference. Paytm goes through serivechecksum, the Paytm SDK and then
 * paymentservice. Wallet payment uses a bottom sheet whose checked sources add up in
 * total_balance_forride, and then walletPayment or a top-up screen. A broadcast with action
 * "provider" closes the screen and opens Feedback.
 */
package com.prilelix.cooplite.wheelsglobal.bookcab;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;
import com.prilelix.cooplite.wheelsglobal.AddMoneyToCoopWallet;
import com.prilelix.cooplite.wheelsglobal.Api;
import com.prilelix.cooplite.wheelsglobal.CheckUserBalance;
import com.prilelix.cooplite.wheelsglobal.PaymentDetailFetchOut;
import com.prilelix.cooplite.wheelsglobal.PaymentDetailFetchRental;
import com.prilelix.cooplite.wheelsglobal.PaymentDetailgettersetterRental;
import com.prilelix.cooplite.wheelsglobal.PaymentDetailgettersetter_out;
import com.prilelix.cooplite.wheelsglobal.PaymentDetailgettersetternew;
import com.prilelix.cooplite.wheelsglobal.R;
import com.prilelix.cooplite.wheelsglobal.WalletPaymentPojo;
import com.prilelix.cooplite.wheelsglobal.sharedata.ShareData;

import okhttp3.OkHttpClient;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FinalPayment extends AppCompatActivity {
    Context context;
    RadioButton rdcard, rdpaytm, rdcash, rdcoopwallet, rbcoopwallet, rbcoopreferral, rbcoopscheme;
    TextView eco_details, ptxt, dtxt, totaltxt, payable_amount, total_check;
    ImageView iv, rk3_info;
    Button btn_submit;
    RadioGroup rg;
    /**
     * strtotal holds the fare total exactly as the server sent it, for example "249.6". It stays
     * null until a fare fetch succeeds, which is why several click handlers test for null and for
     * "0" before they act.
     */
    String amt, strtotal, mail_Id, strwaitcharge, cashback_redamt, minimumfare_charges, minimum_fare, kms_rental, duration_rental, extra_min_rental;
    String strsubtotal, cancel_fare, cashback_credited, cashback_redeemed, cancel_charge, waiting_charges;
    String earning_rental, extra_min_charges_rental, dropoff_rental, base_fare_rental, coupon_applied_rental, coupon_price_rental, extra_km_chrages_rental, extra_km_rental;
    String coupon_code_rental, gst_rental, package_rental, pickup, state_mcd, toll_tax, parking, gst, offer_text, coupon_price, rk3scheme;
    String offer_applied, offer_message, coupon_applied, coupon_code, strtripfare, base_fare, km_charges, minute_charges, total_rental;
    LinearLayout rental_layout, paymentcashpending, paymentcashsuccess;
    LinearLayout faredetail, basefarelayout, scheme_linear, cash_referral_linear, coop_wallet_linear;
    LinearLayout kmchargeLayout, minutechargelayout, tolltaxlayout, parkinglayout, couponappliedlayout, offerlayout, statemcdtaxlayout, tollLayout, taxLayout;
    LinearLayout totalfarelayout, gstlayout, gst_layout, cancel_fare_layout, map_layout, minimum_fare_layout, remaining_km, coupon_layout;
    TextView tv_coupon, tv_tax, tv_base_fare_rm, tv_base_fare;
    TextView tv_per_km, tv_per_min_rate, tv_parking, tv_per_min, tv_km_approx, tv_toll, tv_minute_approx, tv_coupon_approx;
    TextView t1, t2, t3, t4, t5, t6, tv_gst;
    LinearLayout coupon_approx_layout, parking_layout;
    private LinearLayout waittime_layout;
    /**
     * Set in onCreate and cleared to null in onDestroy and onBackPressed, so Instance() returns
     * null whenever no screen is alive.
     */
    static FinalPayment instance;
    SharedPreferences sharedPreferences;
    /**
     * The balance fields are whole rupees cut down from the balance response.
     * total_balance_forride is the running sum of the wallet sources ticked in the sheet.
     * remaining_balance is the rounded fare minus that sum, and only totalBalance sets it.
     */
    int coop_wallet, coop_referral, coop_scheme, remaining_balance, wallet_amount, total_balance_forride;
    /**
     * Created by onStart or by onResume, whichever runs first. The null test in both means it is
     * registered only once per instance.
     */
    private BroadcastReceiver mReceiver;
    /**
     * Built once in onCreate and shown again each time it is needed, so its check states and
     * total_balance_forride last between showings.
     */
    BottomSheetDialog coop_walletclick;
    TextView oneway_txt, rental_pickup, rental_drop, selected_amount, remaining_amount, tv_car_name, tv_charges_value, tv_minfare, tv_space, tv_approx;
    /**
     * Fare parts used only on outstation rides. They are filled only by fetchdetailsout and read
     * by the outstation fare dialog, so they stay null on cab and rental rides.
     */
    private String driver_charges, remaining_kms, base_km, night_charges, remaining_kms_charges, base_km_charges, duration_charges, coupon_price_out, coupon_code_out, coupon_code_status;
    private String tax, kms, duration, trip;


    /**
     * Returns the screen that is alive now, or null before onCreate and after it is torn down.
     */
    public static FinalPayment Instance() {
        return instance;
    }

    /**
     * Decodes a Base64 image kept in preferences and puts it in iv. A malformed string makes
     * Base64.decode throw; the catch swallows that and leaves the image unset. Bytes that are not
     * an image make decodeByteArray return null, which clears the view.
     */
    private void StringToBitMap(String encodedString) {
        try {
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
            iv.setImageBitmap(bitmap);

        } catch (Exception e) {

            e.getMessage();

        }
    }

    // Keeps text size independent of the system font scale
    public void adjustFontScale(Configuration configuration) {
        // Setting fontScale to 1 and scaledDensity equal to density makes sp units measure the
        // same as dp. For example, with density 2.0 and a user font scale of 1.3, scaledDensity
        // becomes 2.0 rather than 2.6.
        configuration.fontScale = 1.0f;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        // The forced configuration is written into the application's resources, not only this
        // activity's.
        getApplicationContext().getResources().updateConfiguration(configuration, metrics);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.final_payment);
        adjustFontScale(getResources().getConfiguration());

        // Publishes this screen through Instance() for the rest of the app until it is destroyed.
        instance = this;
        context = this;
        sharedPreferences = getSharedPreferences("maishawheelsandwings", Context.MODE_PRIVATE);

        rdcard = findViewById(R.id.rdcard);
        rdpaytm = findViewById(R.id.rdpaytm);
        rdcash = findViewById(R.id.rdcash);

        rdcoopwallet = findViewById(R.id.rdcoopwallet);
        iv = findViewById(R.id.iv);
        rg = findViewById(R.id.rg);
        ptxt = findViewById(R.id.sdate);
        dtxt = findViewById(R.id.edate);
        faredetail = findViewById(R.id.faredetail);
        paymentcashpending = findViewById(R.id.paymentpending);
        paymentcashsuccess = findViewById(R.id.paymentsuccessdone);
        totaltxt = findViewById(R.id.totaltxt);

        total_check = findViewById(R.id.total_check);
        // The stored image and the ride flags are reset as the screen opens. This clears
        // "DriverImageAccept", sets "newride" and "Rating" to "no", and empties the temporary
        // destination entries.
        StringToBitMap(sharedPreferences.getString("bitmapkey", ""));
        sharedPreferences.edit().putString("Rating", "no").apply();

        String mKey = sharedPreferences.getString("mainhomebookingkey", "");
        mail_Id = sharedPreferences.getString("customerkey", "");

        sharedPreferences.edit().putString("DriverImageAccept", "").apply();
        sharedPreferences.edit().putString("newride", "no").apply();

        sharedPreferences.edit().putString(ShareData.Temp_Destination_Address, "").apply();
        sharedPreferences.edit().putString(ShareData.Temp_dest_lat, "").apply();
        sharedPreferences.edit().putString(ShareData.Temp_dest_lng, "").apply();
        sharedPreferences.edit().putString("newridecheck", "").apply();

        sharedPreferences.edit().putString(ShareData.Temp_Destination_Addresscab, "").apply();
        sharedPreferences.edit().putString(ShareData.Temp_dest_latcab, "").apply();
        sharedPreferences.edit().putString(ShareData.Temp_dest_lngcab, "").apply();
        map_layout = findViewById(R.id.map_layout_new);
        rental_layout = findViewById(R.id.rental_layout);
        rental_drop = findViewById(R.id.rental_drop);
        rental_pickup = findViewById(R.id.rental_pickup);
        // A non-empty booking key swaps the payment-pending panel for the payment-done panel.
        if (!mKey.equals("")) {
            paymentcashpending.setVisibility(View.GONE);
            paymentcashsuccess.setVisibility(View.VISIBLE);
        }

        String bookingid = sharedPreferences.getString(ShareData.BOOKINGID, "");
        // Deletes a leftover image at a fixed download path, if one is there.
        File fdelete = new File("/mnt/sdcard/Download/TeleSensors.png");

        if (fdelete.exists()) {
            fdelete.delete();
        }

        // The wallet sheet lets the user tick any mix of wallet, cash referral and cash scheme.
        // Its three radio buttons are made unclickable so that a tick can change only through the
        // row listeners below. Those listeners also adjust total_balance_forride, which keeps the
        // sum in step with the ticks.
        coop_walletclick = new BottomSheetDialog(context,R.style.Materiaheet);
        coop_walletclick.requestWindowFeature(Window.FEATURE_NO_TITLE);
        coop_walletclick.setContentView(R.layout.coopwalletoption);
        final WindowManager.LayoutParams regLayoutParm1s = new WindowManager.LayoutParams();

        rbcoopwallet = coop_walletclick.findViewById(R.id.rbcoopwallet);
        rbcoopreferral = coop_walletclick.findViewById(R.id.rbcoopreferral);
        rbcoopscheme = coop_walletclick.findViewById(R.id.rbcoopscheme);
        coop_wallet_linear = coop_walletclick.findViewById(R.id.coop_wallet_linear);
        cash_referral_linear = coop_walletclick.findViewById(R.id.cash_referral_linear);
        scheme_linear = coop_walletclick.findViewById(R.id.scheme_linear);
        payable_amount = coop_walletclick.findViewById(R.id.payable_amount);
        selected_amount = coop_walletclick.findViewById(R.id.selected_amount);
        remaining_amount = coop_walletclick.findViewById(R.id.remaining_amount);
        btn_submit = coop_walletclick.findViewById(R.id.submit_wallet);
        rk3_info = coop_walletclick.findViewById(R.id.rk3_info);
        rbcoopwallet.setClickable(false);
        rbcoopreferral.setClickable(false);
        rbcoopscheme.setClickable(false);

        // Makes the sheet full width and wrap its height on a see-through background. Touching
        // outside closes it.
        Window regwindow1s = coop_walletclick.getWindow();
        if (regwindow1s != null) {
            regLayoutParm1s.copyFrom(regwindow1s.getAttributes());
            regLayoutParm1s.width = WindowManager.LayoutParams.MATCH_PARENT;
            regLayoutParm1s.height = WindowManager.LayoutParams.WRAP_CONTENT;
            regwindow1s.setAttributes(regLayoutParm1s);
            coop_walletclick.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            coop_walletclick.setCanceledOnTouchOutside(true);
        }

        // Rental rides show the pickup and drop panel instead of the map panel.
        if (sharedPreferences.getString("rental", "").equalsIgnoreCase("yes")) {
            map_layout.setVisibility(View.GONE);
            rental_layout.setVisibility(View.VISIBLE);
        } else {
            map_layout.setVisibility(View.VISIBLE);
            rental_layout.setVisibility(View.GONE);
        }

        rk3_info.setOnClickListener(v -> callRk3_Dialog());

        // With no fare loaded, tapping the wallet option does nothing. A zero fare gets a toast,
        // and any other fare opens the source sheet.
        rdcoopwallet.setOnClickListener(view -> {
            if (strtotal == null) {
                // The fare has not arrived: there is nothing to pay yet.
            } else if (strtotal.equalsIgnoreCase("0")) {
                Toast.makeText(context, "As total ride bill is 0 so wait for Driver Acceptance", Toast.LENGTH_SHORT).show();
            } else {
                coop_walletclick.show();
            }
        });

        // Each row flips its tick and adds or subtracts that source's balance, read at the moment
        // of the tap. Example: wallet 150 and referral 50. Tick both and the sum is 200; untick
        // referral and it is 150. A balance still 0 because getDutySetting has not returned adds
        // 0.
        coop_wallet_linear.setOnClickListener(view -> {
            if (rbcoopwallet.isChecked()) {
                rbcoopwallet.setChecked(false);
                total_balance_forride = total_balance_forride - coop_wallet;
            } else {
                rbcoopwallet.setChecked(true);
                total_balance_forride = total_balance_forride + coop_wallet;
            }

            // totalBalance refreshes the selected and remaining labels. It parses strtotal, so it
            // needs the fare to have loaded.
            totalBalance(total_balance_forride);
        });

        cash_referral_linear.setOnClickListener(view -> {
            if (rbcoopreferral.isChecked()) {
                rbcoopreferral.setChecked(false);
                total_balance_forride = total_balance_forride - coop_referral;
            } else {
                rbcoopreferral.setChecked(true);
                total_balance_forride = total_balance_forride + coop_referral;
            }

            totalBalance(total_balance_forride);
        });

        // The scheme row works like the other two rows; it also logs the amounts it works with.
        scheme_linear.setOnClickListener(view -> {
            if (rbcoopscheme.isChecked()) {
                rbcoopscheme.setChecked(false);
                total_balance_forride = total_balance_forride - coop_scheme;
                Log.d("coop_scheme", "" + coop_scheme);
                Log.d("coop_scheme", "" + total_balance_forride);
            } else {
                rbcoopscheme.setChecked(true);
                total_balance_forride = total_balance_forride + coop_scheme;
                Log.d("coop_scheme", "" + coop_referral);
                Log.d("coop_scheme", "" + total_balance_forride);
            }

            totalBalance(total_balance_forride);
        });

        // The balance lookup and the fare fetch run at the same time. Each fare fetch ends by
        // calling totalBalance with whatever sum has built up by then.
        getDutySetting(sharedPreferences.getString("customerkey", ""));
        // The outstation flag is tested before the rental flag, so a ride flagged as both uses the
        // outstation endpoint.
        if (sharedPreferences.getString("outstation", "").equalsIgnoreCase("yes")) {
            fetchdetailsout(bookingid);
        } else if (sharedPreferences.getString("rental", "").equalsIgnoreCase("yes")) {
            fetchdetailsRental(bookingid);
        } else {
            fetchdetails(bookingid);
        }

        // Only the "Coop Wallet" and "Card" payment types act here; with any other stored type a
        // tap does nothing. The stored type is read fresh on each tap, not taken from the radio
        // group.
        btn_submit.setOnClickListener(view -> {
            String paymentType = sharedPreferences.getString("paytype_key", "");

            if (strtotal.equalsIgnoreCase("0")) {
                Toast.makeText(context, "As total ride bill is 0 so wait for Driver Acceptance", Toast.LENGTH_SHORT).show();
            } else if (paymentType.equalsIgnoreCase("Coop Wallet") || paymentType.equalsIgnoreCase("Card")) {
                // Math.round rounds half up, so "249.5" becomes 250 and "249.4" becomes 249. Every
                // share below is worked out from this whole-rupee figure.
                int total_amountint = Math.round(Float.parseFloat(strtotal));

                // The sources the user ticked cover the fare, so the fare is split across them and
                // charged.
                if (total_balance_forride >= total_amountint) {
                    // rk3scheme comes from getDutySetting. "yes" splits the fare across the ticked
                    // sources and "no" charges it all to the wallet. Any other value, including
                    // null before the balance reply, gives no payment call at all.
                    if (rk3scheme.equalsIgnoreCase("yes")) {
                        // Each share is either "no", meaning do not charge that source, or a
                        // whole-rupee amount sent as text.
                        String coopscheme = "no";
                        String coopreferral = "no";
                        String coopwallet = "no";

                        // Determine wallet distribution based on selected checkboxes
                        if (rbcoopreferral.isChecked() && rbcoopscheme.isChecked() && rbcoopwallet.isChecked()) {
                            if (coop_referral == 0 && coop_scheme == 0 && coop_wallet != 0) {
                                coopwallet = String.valueOf(total_amountint);
                            } else if (coop_referral == 0 && coop_scheme != 0 && coop_wallet == 0) {
                                coopscheme = String.valueOf(total_amountint);
                            } else if (coop_referral != 0 && coop_scheme == 0 && coop_wallet == 0) {
                                coopreferral = String.valueOf(total_amountint);
                            } else if (coop_referral != 0 && coop_scheme != 0 && coop_wallet == 0) {
                                // Only referral and scheme hold money. Example: fare 300 and
                                // referral 100 give referral 100 and scheme 200. A referral of 300
                                // or more pays it all.
                                if (coop_referral < total_amountint) {
                                    coopreferral = String.valueOf(coop_referral);
                                    coopscheme = String.valueOf(total_amountint - coop_referral);
                                } else {
                                    coopreferral = String.valueOf(total_amountint);
                                }
                            } else if (coop_referral != 0 && coop_scheme == 0 && coop_wallet != 0) {
                                // Only referral and wallet hold money. Example: fare 300 and
                                // referral 120 give referral 120 and wallet 180.
                                if (coop_referral >= total_amountint) {
                                    coopreferral = String.valueOf(total_amountint);
                                } else {
                                    coopwallet = String.valueOf(total_amountint - coop_referral);
                                    coopreferral = String.valueOf(coop_referral);
                                }
                            } else if (coop_referral == 0 && coop_scheme != 0 && coop_wallet != 0) {
                                // Only scheme and wallet hold money. Example: fare 300 and scheme
                                // 80 give scheme 80 and wallet 220.
                                if (coop_scheme >= total_amountint) {
                                    coopscheme = String.valueOf(total_amountint);
                                } else {
                                    coopwallet = String.valueOf(total_amountint - coop_scheme);
                                    coopscheme = String.valueOf(coop_scheme);
                                }
                            } else if (coop_referral != 0 && coop_scheme != 0 && coop_wallet != 0) {
                                // All three hold money. Example, fare 300: referral 100 and scheme
                                // 250 add up to more than 300, giving referral 100 and scheme 200.
                                // With scheme 150 the sum is 250, giving referral 100, scheme 150
                                // and wallet 50.
                                if (coop_referral >= total_amountint) {
                                    coopreferral = String.valueOf(total_amountint);
                                } else if ((coop_referral + coop_scheme) > total_amountint) {
                                    coopreferral = String.valueOf(coop_referral);
                                    coopscheme = String.valueOf(total_amountint - coop_referral);
                                } else {
                                    coopwallet = String.valueOf(total_amountint - (coop_referral + coop_scheme));
                                    coopreferral = String.valueOf(coop_referral);
                                    coopscheme = String.valueOf(coop_scheme);
                                }
                            }
                        } else if (rbcoopreferral.isChecked() && rbcoopscheme.isChecked() && !rbcoopwallet.isChecked()) {
                            if (coop_referral >= total_amountint) {
                                coopreferral = String.valueOf(total_amountint);
                            } else if (coop_referral == 0) {
                                coopscheme = String.valueOf(total_amountint);
                            } else {
                                coopreferral = String.valueOf(coop_referral);
                                coopscheme = String.valueOf(total_amountint - coop_referral);
                            }
                        } else if (rbcoopreferral.isChecked() && !rbcoopscheme.isChecked() && rbcoopwallet.isChecked()) {
                            if (coop_referral >= total_amountint) {
                                coopreferral = String.valueOf(total_amountint);
                            } else if (coop_referral == 0) {
                                coopwallet = String.valueOf(total_amountint);
                            } else {
                                coopreferral = String.valueOf(coop_referral);
                                coopwallet = String.valueOf(total_amountint - coop_referral);
                            }
                        } else if (!rbcoopreferral.isChecked() && rbcoopscheme.isChecked() && rbcoopwallet.isChecked()) {
                            if (coop_scheme >= total_amountint) {
                                coopscheme = String.valueOf(total_amountint);
                            } else if (coop_wallet == 0) {
                                coopscheme = String.valueOf(coop_scheme);
                            } else {
                                coopscheme = String.valueOf(coop_scheme);
                                coopwallet = String.valueOf(total_amountint - coop_scheme);
                            }
                        } else if (rbcoopreferral.isChecked() && !rbcoopscheme.isChecked() && !rbcoopwallet.isChecked()) {
                            coopreferral = String.valueOf(total_amountint);
                        } else if (!rbcoopreferral.isChecked() && rbcoopscheme.isChecked() && !rbcoopwallet.isChecked()) {
                            coopscheme = String.valueOf(total_amountint);
                        } else if (!rbcoopreferral.isChecked() && !rbcoopscheme.isChecked() && rbcoopwallet.isChecked()) {
                            coopwallet = String.valueOf(total_amountint);
                        }

                        // Log the share wallet distribution
                        Log.d("coopschemestr", "" + coopscheme);
                        Log.d("coopreferralstr", "" + coopreferral);
                        Log.d("coopwalletstr", "" + coopwallet);

                        // Determine wallet type based on outstation status
                        String walletType = sharedPreferences.getString("outstation", "").equalsIgnoreCase("yes")
                                ? "outstation" : "cab";
                        walletPayment(sharedPreferences.getString(ShareData.BOOKINGID, ""), walletType, coopwallet, coopreferral, coopscheme);
                    } else if (rk3scheme.equalsIgnoreCase("no")) {
                        // Without the RK3 scheme the whole amount is charged to the coop wallet
                        String walletType = sharedPreferences.getString("outstation", "").equalsIgnoreCase("yes")
                                ? "outstation" : "cab";
                        // Sends the whole rounded fare as the wallet share, and "no" for referral
                        // and scheme.
                        walletPayment(sharedPreferences.getString(ShareData.BOOKINGID, ""), walletType, String.valueOf(total_amountint), "no", "no");
                    }
                } else {
                    // Handle case where total balance is insufficient
                    if (remaining_balance > wallet_amount) {
                        // Before the top-up screen opens, the referral and scheme amounts to use
                        // are stored. Each is "no" when unticked or zero, and the source's full
                        // balance otherwise.
                        if (rbcoopreferral.isChecked() || rbcoopscheme.isChecked()) {
                            if (rbcoopreferral.isChecked() && !rbcoopscheme.isChecked()) {
                                if (coop_referral == 0) {
                                    sharedPreferences.edit().putString("coop_referral", "no").apply();
                                } else {
                                    sharedPreferences.edit().putString("coop_referral", String.valueOf(coop_referral)).apply();
                                }
                                sharedPreferences.edit().putString("coop_scheme", "no").apply();
                            } else if (!rbcoopreferral.isChecked() && rbcoopscheme.isChecked()) {
                                if (coop_scheme == 0) {
                                    sharedPreferences.edit().putString("coop_scheme", "no").apply();
                                } else {
                                    sharedPreferences.edit().putString("coop_scheme", String.valueOf(coop_scheme)).apply();
                                }
                                sharedPreferences.edit().putString("coop_referral", "no").apply();
                            } else if (rbcoopreferral.isChecked() && rbcoopscheme.isChecked()) {
                                if (coop_scheme == 0 && coop_referral == 0) {
                                    sharedPreferences.edit().putString("coop_referral", "no").apply();
                                    sharedPreferences.edit().putString("coop_scheme", "no").apply();
                                } else if (coop_scheme != 0 && coop_referral == 0) {
                                    sharedPreferences.edit().putString("coop_referral", "no").apply();
                                    sharedPreferences.edit().putString("coop_scheme", String.valueOf(coop_scheme)).apply();
                                } else if (coop_scheme == 0 && coop_referral != 0) {
                                    sharedPreferences.edit().putString("coop_referral", String.valueOf(coop_referral)).apply();
                                    sharedPreferences.edit().putString("coop_scheme", "no").apply();
                                } else if (coop_scheme != 0 && coop_referral != 0) {
                                    sharedPreferences.edit().putString("coop_referral", String.valueOf(coop_referral)).apply();
                                    sharedPreferences.edit().putString("coop_scheme", String.valueOf(coop_scheme)).apply();
                                }
                            }
                        } else {
                            sharedPreferences.edit().putString("coop_referral", "no").apply();
                            sharedPreferences.edit().putString("coop_scheme", "no").apply();
                        }
                        // startActivity only queues the launch, and apply() updates the in-memory
                        // preferences at once. So the values written after this call are already
                        // there when the top-up screen starts.
                        startActivity(new Intent(FinalPayment.this, AddMoneyToCoopWallet.class));
                        sharedPreferences.edit().putString("wallet_navigate", "finalpayment").apply();
                        sharedPreferences.edit().putString("coop_wallet", String.valueOf(coop_wallet)).apply();
                        sharedPreferences.edit().putString("remaining_balance", String.valueOf(remaining_balance)).apply();
                    } else {
                        Toast.makeText(context, "Please select coop wallet", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });




        // Outstation rides get a dialog with a kilometre and package breakdown. Cab and rental
        // rides share the itemised dialog, because the rental fetch maps its fields onto the cab
        // field names.
        faredetail.setOnClickListener(view -> {
            if (sharedPreferences.getString("outstation", "").equalsIgnoreCase("yes")) {
                Dialog approxdialog = new Dialog(FinalPayment.this);
                approxdialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                approxdialog.setContentView(R.layout.final_fare_details);

                TextView basicfare, driverfare, nightfare, durationfare, tvtrip, tax, tvtrip_package, tv_km_approx_km, remaining_fare, remaining_fare_text, base_fare_text, coupon, couponcode;
                LinearLayout remaining_layout, night_fare_layout, duration_fare_layout, coupon_layout;
                final WindowManager.LayoutParams approxLayoutParams = new WindowManager.LayoutParams();
                basicfare = approxdialog.findViewById(R.id.basicfare);
                tv_km_approx_km = approxdialog.findViewById(R.id.km_fare);
                remaining_layout = approxdialog.findViewById(R.id.remaining_layout);
                remaining_fare = approxdialog.findViewById(R.id.remaining_fare);
                driverfare = approxdialog.findViewById(R.id.driverfare);
                nightfare = approxdialog.findViewById(R.id.nightfare);
                durationfare = approxdialog.findViewById(R.id.durationfare);
                tvtrip = approxdialog.findViewById(R.id.trip);
                tax = approxdialog.findViewById(R.id.tax);
                tvtrip_package = approxdialog.findViewById(R.id.trip_package);
                night_fare_layout = approxdialog.findViewById(R.id.night_fare_layout);
                duration_fare_layout = approxdialog.findViewById(R.id.duration_fare_layout);
                coupon_layout = approxdialog.findViewById(R.id.coupon_fare_layout);
                coupon = approxdialog.findViewById(R.id.coupon);
                couponcode = approxdialog.findViewById(R.id.coupon_code);
                remaining_fare_text = approxdialog.findViewById(R.id.remaining_fare_text);
                base_fare_text = approxdialog.findViewById(R.id.base_fare_text);

                // A "Single" trip shows only the base kilometre charge. Other trips show base plus
                // remaining, parsed as whole numbers. Example: base "1200" and remaining "300"
                // show ₹ 1500. The remaining row appears only when the remaining charge is not
                // "0".
                if (trip.equalsIgnoreCase("Single")) {
                    remaining_layout.setVisibility(View.GONE);
                    tv_km_approx_km.setText("₹ " + base_km_charges);
                } else {
                    if (remaining_kms_charges.equalsIgnoreCase("0")) {
                        remaining_layout.setVisibility(View.GONE);
                    } else {
                        remaining_layout.setVisibility(View.VISIBLE);
                        remaining_fare_text.setText("Remaining Fare(" + remaining_kms + " Km ) ");
                        remaining_fare.setText("₹ " + remaining_kms_charges);
                    }
                    base_fare_text.setText("Base Fare (" + base_km + " Km )");
                    tv_km_approx_km.setText("₹ " + (Integer.parseInt(base_km_charges) + Integer.parseInt(remaining_kms_charges)));
                }
                // Night, coupon and duration rows are shown only when their value is non-zero or
                // the coupon status is "yes".
                if (night_charges.equalsIgnoreCase("0")) {
                    night_fare_layout.setVisibility(View.GONE);
                } else {
                    night_fare_layout.setVisibility(View.VISIBLE);
                }
                if (coupon_code_status.equalsIgnoreCase("yes")) {
                    coupon_layout.setVisibility(View.VISIBLE);
                    coupon.setText("₹ " + coupon_price_out);
                    couponcode.setText("(" + coupon_code_out + ")");
                } else {
                    coupon_layout.setVisibility(View.GONE);
                }
                if (duration_charges.equalsIgnoreCase("0")) {
                    duration_fare_layout.setVisibility(View.GONE);
                } else {
                    duration_fare_layout.setVisibility(View.VISIBLE);
                }

                basicfare.setText("₹ " + base_km_charges);
                driverfare.setText("₹ " + driver_charges);
                nightfare.setText("₹ " + night_charges);
                durationfare.setText("₹ " + duration_charges);
                tvtrip.setText(trip);
                // FinalPayment.this is needed because the local TextView named tax hides the field
                // of the same name.
                tax.setText("₹ " + FinalPayment.this.tax);
                // Builds the package line from the duration, the trip type and the total
                // kilometres returned by the outstation fetch.
                tvtrip_package.setText(duration + " " + trip + " trip of " + kms + " Km");
                Window approxwindow = approxdialog.getWindow();
                if (approxwindow != null) {
                    approxLayoutParams.copyFrom(approxwindow.getAttributes());
                    approxLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    approxLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    approxwindow.setAttributes(approxLayoutParams);
                    approxdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    approxdialog.setCancelable(true);
                }
                approxdialog.show();

            } else {
                // The dialog is shown only when it has a window. It is filled with the fare fields
                // below, so they must have loaded.
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.fare_details_dialog);
                final WindowManager.LayoutParams regLayoutParm1 = new WindowManager.LayoutParams();
                final Window regwindow = dialog.getWindow();
                if (null != regwindow) {
                    regLayoutParm1.copyFrom(regwindow.getAttributes());
                    regLayoutParm1.width = WindowManager.LayoutParams.MATCH_PARENT;
                    regLayoutParm1.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    regwindow.setAttributes(regLayoutParm1);
                    dialog.show();
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(true);
                }

                TextView totalfare, basicfare, kmfare, minutechage, cashbackcredited, cashbackredamt, offer, waitime, minimum_fare_text, coupon_code;
                TextView tv_coupon, cash_over, toll, tv_parking, tv_gst;
                LinearLayout cashbackcreditedlayout, cashbackredamtlayout;
                totalfare = dialog.findViewById(R.id.totalfare);
                basicfare = dialog.findViewById(R.id.basicfare);
                kmfare = dialog.findViewById(R.id.kmfare);
                minutechage = dialog.findViewById(R.id.minutefare);
                tv_coupon = dialog.findViewById(R.id.coupon);
                cash_over = dialog.findViewById(R.id.statefare);
                toll = dialog.findViewById(R.id.tollfare);
                tv_parking = dialog.findViewById(R.id.parking);
                tv_gst = dialog.findViewById(R.id.gst);
                offer = dialog.findViewById(R.id.offer);
                coupon_code = dialog.findViewById(R.id.coupon_code);
                TextView cancelfare = dialog.findViewById(R.id.cancelfare);
                cashbackcredited = dialog.findViewById(R.id.cashback_credited);
                cashbackredamt = dialog.findViewById(R.id.cashback_redamt);
                waitime = dialog.findViewById(R.id.waittime);
                minimum_fare_text = dialog.findViewById(R.id.minimum_fare);
                cashbackcreditedlayout = dialog.findViewById(R.id.cashback_credited_linear);
                cashbackredamtlayout = dialog.findViewById(R.id.cashback_redamt_linear);
                totalfarelayout = dialog.findViewById(R.id.total_fare_layout);
                basefarelayout = dialog.findViewById(R.id.basic_fare_layout);
                kmchargeLayout = dialog.findViewById(R.id.km_fare_layout);
                minutechargelayout = dialog.findViewById(R.id.min_fare_layout);
                statemcdtaxlayout = dialog.findViewById(R.id.state_fare_layout);
                tolltaxlayout = dialog.findViewById(R.id.toll_fare_layout);
                waittime_layout = dialog.findViewById(R.id.waittime_layout);
                parkinglayout = dialog.findViewById(R.id.parking_fare_layout);
                couponappliedlayout = dialog.findViewById(R.id.coupon_fare_layout);
                offerlayout = dialog.findViewById(R.id.offer_fare_layout);
                gstlayout = dialog.findViewById(R.id.gst_fare_layout);
                cancel_fare_layout = dialog.findViewById(R.id.cancel_fare_layout);
                minimum_fare_layout = dialog.findViewById(R.id.minimum_fare_layout);

                // Amounts are shown as the server sent them, with a rupee sign in front.
                totalfare.setText("₹ " + strtotal);
                basicfare.setText("₹ " + base_fare);
                kmfare.setText("₹ " + km_charges);
                minutechage.setText("₹ " + minute_charges);
                cash_over.setText("₹ " + state_mcd);
                toll.setText("₹ " + toll_tax);
                tv_parking.setText("₹ " + parking);
                tv_gst.setText("₹ " + gst);
                cancelfare.setText("₹ " + cancel_fare);

                // The minimum-fare row appears only when the flag is "yes", and then shows the
                // minimum-fare charge.
                if (minimum_fare.equalsIgnoreCase("yes")) {
                    minimum_fare_layout.setVisibility(View.VISIBLE);
                    minimum_fare_text.setText("₹ " + minimumfare_charges);
                } else {
                    minimum_fare_layout.setVisibility(View.GONE);
                }
                // Waiting charges are hidden only when the value is exactly "0".
                if (waiting_charges.equalsIgnoreCase("0")) {
                    waittime_layout.setVisibility(View.GONE);
                } else {
                    waitime.setText("₹ " + waiting_charges);
                    waittime_layout.setVisibility(View.VISIBLE);
                }
                // Both cashback tests are case-sensitive: redeemed must be exactly "yes", and
                // credited holds "no" or an amount to show.
                if (cashback_redeemed.equals("yes")) {
                    cashbackredamtlayout.setVisibility(View.VISIBLE);
                    cashbackredamt.setText("₹ " + cashback_redamt);
                } else {
                    cashbackredamtlayout.setVisibility(View.GONE);
                }

                if (cashback_credited.equals("no")) {
                    cashbackcreditedlayout.setVisibility(View.GONE);
                } else {
                    cashbackcreditedlayout.setVisibility(View.VISIBLE);
                    cashbackcredited.setText("₹ " + cashback_credited);
                }

                if (offer_applied.equals("yes")) {
                    offerlayout.setVisibility(View.VISIBLE);
                    offer.setText(offer_text);
                } else {
                    offerlayout.setVisibility(View.GONE);
                }
                // With the "cashback" preference set, the coupon row shows only its code, with an
                // empty price. Otherwise it shows the price too. FinalPayment.this.coupon_code
                // reads the field, since the local TextView coupon_code hides it.
                if (coupon_applied.equals("yes")) {
                    if (sharedPreferences.getString("cashback", "").equalsIgnoreCase("yes")) {
                        couponappliedlayout.setVisibility(View.VISIBLE);
                        tv_coupon.setText("");
                        coupon_code.setText("(" + FinalPayment.this.coupon_code + ")");
                    } else {
                        couponappliedlayout.setVisibility(View.VISIBLE);
                        tv_coupon.setText("₹ " + coupon_price);
                        coupon_code.setText("(" + FinalPayment.this.coupon_code + ")");
                    }
                } else {
                    couponappliedlayout.setVisibility(View.GONE);
                }
                // Each row below is hidden only when its value is the exact string "0". Any other
                // text, such as "0.00", keeps the row visible.
                if (gst.equals("0")) {
                    gstlayout.setVisibility(View.GONE);
                } else {
                    gstlayout.setVisibility(View.VISIBLE);
                }

                if (base_fare.equals("0")) {
                    basefarelayout.setVisibility(View.GONE);
                } else {
                    basefarelayout.setVisibility(View.VISIBLE);
                }

                if (km_charges.equals("0")) {
                    kmchargeLayout.setVisibility(View.GONE);
                } else {
                    kmchargeLayout.setVisibility(View.VISIBLE);
                }

                if (minute_charges.equals("0")) {
                    minutechargelayout.setVisibility(View.GONE);
                } else {
                    minutechargelayout.setVisibility(View.VISIBLE);
                }
                if (state_mcd.equals("0")) {
                    statemcdtaxlayout.setVisibility(View.GONE);
                } else {
                    statemcdtaxlayout.setVisibility(View.VISIBLE);
                }
                if (toll_tax.equals("0")) {
                    tolltaxlayout.setVisibility(View.GONE);
                } else {
                    tolltaxlayout.setVisibility(View.VISIBLE);
                }
                if (parking.equals("0")) {
                    parkinglayout.setVisibility(View.GONE);
                } else {
                    parkinglayout.setVisibility(View.VISIBLE);
                }
                // The cancellation row follows the cancel_charge flag, not whether the fee amount
                // is zero.
                if (cancel_charge.equals("yes")) {
                    cancel_fare_layout.setVisibility(View.VISIBLE);
                } else {
                    cancel_fare_layout.setVisibility(View.GONE);
                }
            }
        });

        // Restores the last payment type and checks the matching radio. An empty or unknown value
        // falls back to "Cash" and is saved. A saved "Coop Wallet" also opens the source sheet at
        // once, before any fetch has returned.
        if (sharedPreferences.getString("paytype_key", "").equalsIgnoreCase("Card")) {
            sharedPreferences.edit().putString("paytype_key", "Card").apply();

            rdcard.setChecked(true);
            rdcash.setChecked(false);
            rdpaytm.setChecked(false);
            rdcoopwallet.setChecked(false);
        } else if (sharedPreferences.getString("paytype_key", "").equalsIgnoreCase("Paytm")) {
            sharedPreferences.edit().putString("paytype_key", "Paytm").apply();
            rdcard.setChecked(false);
            rdcash.setChecked(false);
            rdpaytm.setChecked(true);
            rdcoopwallet.setChecked(false);
        } else if (sharedPreferences.getString("paytype_key", "").equalsIgnoreCase("Coop Wallet")) {
            sharedPreferences.edit().putString("paytype_key", "Coop Wallet").apply();
            rdcard.setChecked(false);
            rdcash.setChecked(false);
            rdpaytm.setChecked(false);
            rdcoopwallet.setChecked(true);
            coop_walletclick.show();
        } else {
            sharedPreferences.edit().putString("paytype_key", "Cash").apply();
            rdcard.setChecked(false);
            rdcash.setChecked(true);
            rdpaytm.setChecked(false);
            rdcoopwallet.setChecked(false);
        }

        // Any radio change saves the new type. Cash also closes an open wallet sheet. Wallet
        // repeats the same null and zero fare checks used by the wallet option's click handler.
        rg.setOnCheckedChangeListener((radioGroup, i) -> {
            if (rdcash.isChecked()) {
                sharedPreferences.edit().putString("paytype_key", "Cash").apply();
                if(coop_walletclick.isShowing()){
                    coop_walletclick.dismiss();
                }

            } else if (rdcard.isChecked()) {
                sharedPreferences.edit().putString("paytype_key", "Card").apply();
            } else if (rdpaytm.isChecked()) {
                sharedPreferences.edit().putString("paytype_key", "Paytm").apply();
            } else if (rdcoopwallet.isChecked()) {
                sharedPreferences.edit().putString("paytype_key", "Coop Wallet").apply();
                if (strtotal == null) {
                    // The fare has not arrived: there is nothing to pay yet.
                } else if (strtotal.equalsIgnoreCase("0")) {
                    Toast.makeText(context, "As total ride bill is 0 so wait for Driver Acceptance", Toast.LENGTH_SHORT).show();
                } else {
                    coop_walletclick.show();
                }

            }

        });
        System.out.println("paytype" + sharedPreferences.getString("paytype_key", ""));
        // The order of checks matters. Cash is tested before the fare, so it answers even while
        // the fare is loading. Paytm uses the raw total string. Card and Coop Wallet both open the
        // source sheet. Every tap first clears all of the app's notifications.
        findViewById(R.id.cntinue).setOnClickListener(view -> {

            NotificationManager nManager = (NotificationManager)
                    getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            if (nManager != null) {
                nManager.cancelAll();
            }

            System.out.println("paytype" + sharedPreferences.getString("paytype_key", ""));
            if (sharedPreferences.getString("paytype_key", "").equalsIgnoreCase("Cash")) {
                Toast.makeText(context, "You have selected cash mode wait for Driver Acceptance", Toast.LENGTH_SHORT).show();
            } else if (strtotal == null) {
                // The fare has not arrived: there is nothing to pay yet.
            } else if (strtotal.equalsIgnoreCase("0")) {
                Toast.makeText(context, "As total ride bill is 0 so wait for Driver Acceptance", Toast.LENGTH_SHORT).show();
            } else if (sharedPreferences.getString("paytype_key", "").equalsIgnoreCase("Paytm")) {
                // The Paytm amount is strtotal unrounded, unlike the wallet path, which rounds it
                // to whole rupees.
                serivechecksum(sharedPreferences.getString(ShareData.BOOKINGID, ""), sharedPreferences.getString("outstation", "").equalsIgnoreCase("yes") ? "outstation" : "cab", strtotal);
            } else {
                coop_walletclick.show();
                // With Card selected, the ride status preference is emptied when the sheet opens.
                if (sharedPreferences.getString("paytype_key", "").equalsIgnoreCase("Card")) {
                    sharedPreferences.edit().putString(ShareData.BOOKINGID, "");
                    sharedPreferences.edit().putString(ShareData.TOKEN, "");
                    sharedPreferences.edit().putString("ridestat", "").apply();
                }
            }
        });
    }

    /**
     * Shows a message in a dialog that cannot be cancelled; only its OK button closes it. show()
     * is skipped while the activity is finishing, since a window cannot be added for a finishing
     * activity. The window setup after it still runs.
     */
    private void below_5km(String message) {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.below_5km_popup);
        if (!((Activity) this.context).isFinishing()) {
            dialog.show();
        }
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.msg)).setText(message);
        dialog.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });
    }

    /**
     * Opens a full-screen, cancellable information dialog with the soft keyboard hidden; its back
     * button dismisses it.
     */
    private void callRk3_Dialog() {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.rk3_payment_view);
        WindowManager.LayoutParams regLayoutParm1s = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        regLayoutParm1s.copyFrom(window.getAttributes());
        regLayoutParm1s.width = WindowManager.LayoutParams.MATCH_PARENT;
        regLayoutParm1s.height = WindowManager.LayoutParams.MATCH_PARENT;
        regLayoutParm1s.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;
        window.setAttributes(regLayoutParm1s);

        dialog.getWindow().getAttributes().windowAnimations = R.style.MaterialDialogSheetAnimation;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.show();
        dialog.findViewById(R.id.back).setOnClickListener(view -> dialog.dismiss());
    }


    /**
     * Fetches the cab fare for a booking while a progress dialog that cannot be cancelled is
     * shown, with 30-second connect and read timeouts. Only the first row is used. An empty list
     * changes nothing, so strtotal stays null. A network failure only closes the progress dialog,
     * and exceptions while reading the reply are printed and dropped.
     */
    private void fetchdetails(String str) {
        final Dialog progressdialog = new Dialog(context);
        progressdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressdialog.setContentView(R.layout.progressbarlayout);
        final WindowManager.LayoutParams regLayoutParm1s = new WindowManager.LayoutParams();
        final Window regwindow1s = progressdialog.getWindow();
        if (null != regwindow1s) {
            regLayoutParm1s.copyFrom(regwindow1s.getAttributes());
            regLayoutParm1s.width = WindowManager.LayoutParams.MATCH_PARENT;
            regLayoutParm1s.height = WindowManager.LayoutParams.WRAP_CONTENT;
            regwindow1s.setAttributes(regLayoutParm1s);
            progressdialog.show();
            progressdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressdialog.setCancelable(false);
        }
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(30000, TimeUnit.MILLISECONDS);
        httpClient.readTimeout(30000, TimeUnit.MILLISECONDS);
        OkHttpClient client = httpClient.build();
        Retrofit retrofit =
                new Retrofit.Builder()
                        .baseUrl(ShareData.server() + "cab_services/")
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(client)
                        .build();

        Api api = retrofit.create(Api.class);
        Call<PaymentDetailFetch> authResponseCall = api.getpaymentdetail(str);
        authResponseCall.enqueue(new Callback<PaymentDetailFetch>() {
            @Override
            public void onResponse(Call<PaymentDetailFetch> call, Response<PaymentDetailFetch> response) {
                progressdialog.dismiss();
                try {
                    if (response.isSuccessful() && null != response.body()) {
                        List<PaymentDetailgettersetternew> paymentdetailslist = new ArrayList<>();
                        paymentdetailslist = response.body().getResponse();
                        // Every value below is copied from the first row into fields that the fare
                        // dialog and the wallet sheet read later.
                        if (paymentdetailslist.size() > 0) {
                            String pickup = paymentdetailslist.get(0).getPickup();
                            String dropoff = paymentdetailslist.get(0).getDropoff();
                            strtotal = paymentdetailslist.get(0).getTotal();
                            base_fare = paymentdetailslist.get(0).getBase_fare();
                            km_charges = paymentdetailslist.get(0).getKm_charges();
                            minute_charges = paymentdetailslist.get(0).getMinute_charges();
                            coupon_applied = paymentdetailslist.get(0).getCoupon_applied();
                            coupon_price = paymentdetailslist.get(0).getCoupon_price();
                            coupon_code = paymentdetailslist.get(0).getCoupon_code();
                            offer_applied = paymentdetailslist.get(0).getOffer_applied();
                            offer_message = paymentdetailslist.get(0).getOffer_message();
                            state_mcd = paymentdetailslist.get(0).getState_mcd();
                            toll_tax = paymentdetailslist.get(0).getToll_tax();
                            parking = paymentdetailslist.get(0).getParking();
                            gst = paymentdetailslist.get(0).getGst();
                            offer_text = paymentdetailslist.get(0).getOffer_text();
                            cancel_fare = paymentdetailslist.get(0).getCancel_fees();
                            cancel_charge = paymentdetailslist.get(0).getCancel_charge();
                            cashback_credited = paymentdetailslist.get(0).getCashback_credited();
                            cashback_redeemed = paymentdetailslist.get(0).getCashback_redeemed();
                            cashback_redamt = paymentdetailslist.get(0).getCashback_redamt();
                            waiting_charges = paymentdetailslist.get(0).getWaiting_charges();
                            minimum_fare = paymentdetailslist.get(0).getMinimum_fare();
                            minimumfare_charges = paymentdetailslist.get(0).getMinimumfare_charges();
                            Log.d("cashback_credited", "" + cashback_credited);

                            ptxt.setText(pickup);
                            dtxt.setText(dropoff);
                            totaltxt.setText("₹ " + strtotal);
                            payable_amount.setText("₹ " + strtotal);
                            total_check.setText(strtotal);

                            // An applied offer shows its message in the popup from below_5km.
                            if (offer_applied.equals("yes")) {
                                below_5km(offer_message);
                            }

                            // Refreshes the sheet labels now that strtotal is set, using whatever
                            // sources were ticked before the fare arrived.
                            totalBalance(total_balance_forride);
                        }
                    }
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<PaymentDetailFetch> t, Throwable rte) {
                progressdialog.dismiss();
            }
        });
    }

    /**
     * Fetches rental fare details from the rental endpoint. There is no size check, so an empty
     * list throws inside the try and is caught, leaving every field unset. A failure shows the
     * throwable's text in a toast.
     */
    private void fetchdetailsRental(String str) {
        final Dialog progressdialog = new Dialog(context);
        progressdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressdialog.setContentView(R.layout.progressbarlayout);
        final WindowManager.LayoutParams regLayoutParm1s = new WindowManager.LayoutParams();
        final Window regwindow1s = progressdialog.getWindow();
        if (null != regwindow1s) {
            regLayoutParm1s.copyFrom(regwindow1s.getAttributes());
            regLayoutParm1s.width = WindowManager.LayoutParams.MATCH_PARENT;
            regLayoutParm1s.height = WindowManager.LayoutParams.WRAP_CONTENT;
            regwindow1s.setAttributes(regLayoutParm1s);
            progressdialog.show();
            progressdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressdialog.setCancelable(false);
        }
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(30, TimeUnit.SECONDS);
        httpClient.readTimeout(30, TimeUnit.SECONDS);
        OkHttpClient client = httpClient.build();
        Retrofit retrofit =
                new Retrofit.Builder()
                        .baseUrl(ShareData.server() + "cab_services/rental/")
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(client)
                        .build();

        Api api = retrofit.create(Api.class);
        Call<PaymentDetailFetchRental> authResponseCall = api.getpaymentdetailRental(str);
        authResponseCall.enqueue(new Callback<PaymentDetailFetchRental>() {
            @Override
            public void onResponse(Call<PaymentDetailFetchRental> call, Response<PaymentDetailFetchRental> response) {
                progressdialog.dismiss();
                try {
                    if (response.isSuccessful() && null != response.body()) {
                        List<PaymentDetailgettersetterRental> paymentdetailslist = new ArrayList<>();
                        paymentdetailslist = response.body().getResponse();
                        String pickup = paymentdetailslist.get(0).getPickup();
                        String dropoff = paymentdetailslist.get(0).getDropoff();
                        strtotal = paymentdetailslist.get(0).getTotal();
                        earning_rental = paymentdetailslist.get(0).getEarning();
                        base_fare_rental = paymentdetailslist.get(0).getBase_fare();
                        coupon_applied_rental = paymentdetailslist.get(0).getCoupon_applied();
                        coupon_price_rental = paymentdetailslist.get(0).getCoupon_price();
                        coupon_code_rental = paymentdetailslist.get(0).getCoupon_code();
                        gst_rental = paymentdetailslist.get(0).getGst();
                        package_rental = paymentdetailslist.get(0).getPackages();
                        dropoff_rental = paymentdetailslist.get(0).getDropoff();
                        extra_min_rental = paymentdetailslist.get(0).getExtra_min();
                        extra_min_charges_rental = paymentdetailslist.get(0).getExtra_min_charges();
                        kms_rental = paymentdetailslist.get(0).getKms();
                        duration_rental = paymentdetailslist.get(0).getDuration();
                        total_rental = paymentdetailslist.get(0).getTotal();
                        extra_km_chrages_rental = paymentdetailslist.get(0).getExtra_km_chrages();
                        extra_km_rental = paymentdetailslist.get(0).getExtra_km();
                        // Copies the rental values onto the cab field names so the shared fare
                        // dialog can show them. Extra kilometre and minute charges stand in for
                        // the kilometre and minute rows.
                        base_fare = base_fare_rental;
                        km_charges = extra_km_chrages_rental;
                        minute_charges = extra_min_charges_rental;
                        gst = gst_rental;
                        coupon_applied = coupon_applied_rental;
                        coupon_price = coupon_price_rental;
                        coupon_code = coupon_code_rental;
                        // Flags the dialog does not use for rentals are set to "no" and unused
                        // amounts to "0". Their visibility checks then hide those rows and never
                        // meet a null.
                        minimum_fare = offer_applied = cancel_charge = cashback_redeemed = cashback_credited = "no";
                        waiting_charges = state_mcd = toll_tax = parking = cancel_fare = "0";
                        ptxt.setText(pickup);
                        rental_pickup.setText(pickup);
                        rental_drop.setText(dropoff);
                        dtxt.setText(dropoff);
                        totaltxt.setText("₹ " + strtotal);
                        payable_amount.setText("₹ " + strtotal);
                        total_check.setText(strtotal);
                        totalBalance(total_balance_forride);
                    }
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<PaymentDetailFetchRental> t, Throwable rte) {
                Toast.makeText(FinalPayment.this, "" + rte, Toast.LENGTH_SHORT).show();
                progressdialog.dismiss();
            }
        });
    }

    /**
     * Fetches outstation fare details using the shared progress helper in ShareData rather than a
     * local dialog. The helper is dismissed on success, on a read error and on failure. An empty
     * list leaves strtotal null.
     */
    private void fetchdetailsout(String str) {
        ShareData.progressShow(context);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(30000, TimeUnit.MILLISECONDS);
        httpClient.readTimeout(30000, TimeUnit.MILLISECONDS);
        OkHttpClient client = httpClient.build();
        Retrofit retrofit =
                new Retrofit.Builder()
                        .baseUrl(ShareData.server() + "cab_services/outstation/")
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(client)
                        .build();

        Api api = retrofit.create(Api.class);
        Call<PaymentDetailFetchOut> authResponseCall = api.getpaymentdetailout(str);
        authResponseCall.enqueue(new Callback<PaymentDetailFetchOut>() {
            @Override
            public void onResponse(Call<PaymentDetailFetchOut> call, Response<PaymentDetailFetchOut> response) {

                try {
                    ShareData.progressDismish();
                    if (response.isSuccessful() && null != response.body()) {
                        List<PaymentDetailgettersetter_out> paymentdetailslist = new ArrayList<>();
                        paymentdetailslist = response.body().getResponse();
                        if (paymentdetailslist.size() > 0) {
                            String pickup = paymentdetailslist.get(0).getPickup();
                            String dropoff = paymentdetailslist.get(0).getDropoff();
                            strtotal = paymentdetailslist.get(0).getTotal();
                            // These outstation-only values feed the outstation fare dialog and are
                            // not used in any payment decision.
                            kms = paymentdetailslist.get(0).getKms();
                            base_km = paymentdetailslist.get(0).getBase_km();
                            night_charges = paymentdetailslist.get(0).getNight_charges();
                            driver_charges = paymentdetailslist.get(0).getDriver_charges();
                            duration = paymentdetailslist.get(0).getDuration();
                            tax = paymentdetailslist.get(0).getTax();
                            base_km_charges = paymentdetailslist.get(0).getBase_km_charges();
                            duration_charges = paymentdetailslist.get(0).getDuration_charges();
                            remaining_kms = paymentdetailslist.get(0).getRemaining_kms();
                            trip = paymentdetailslist.get(0).getTrip();
                            remaining_kms_charges = paymentdetailslist.get(0).getRemaining_kms_charges();
                            coupon_code_out = paymentdetailslist.get(0).getCoupon_code();
                            coupon_price_out = paymentdetailslist.get(0).getCoupon_price();
                            coupon_code_status = paymentdetailslist.get(0).getCoupon_applied();


                            ptxt.setText(pickup);
                            dtxt.setText(dropoff);
                            totaltxt.setText("₹ " + strtotal);
                            payable_amount.setText("₹ " + strtotal);
                            total_check.setText(strtotal);
                            totalBalance(total_balance_forride);
                        }
                    }
                } catch (Exception exc) {
                    exc.printStackTrace();
                    ShareData.progressDismish();

                }
            }

            @Override
            public void onFailure(Call<PaymentDetailFetchOut> t, Throwable rte) {
                ShareData.progressDismish();
            }
        });
    }


    /**
     * Loads the customer's wallet balances with Retrofit's default client. Only a "True" response
     * changes anything. An exception while reading the reply, such as a number that will not
     * parse, is caught after any balances already set, so later fields keep their old values.
     */
    private void getDutySetting(String customerkey) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ShareData.server() + "cab_services/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Api api = retrofit.create(Api.class);
        Call<CheckUserBalance> call = api.getJSONCheckUserBalance(customerkey);
        call.enqueue(new Callback<CheckUserBalance>() {
            @Override
            public void onResponse(Call<CheckUserBalance> call, Response<CheckUserBalance> response) {
                try {
                    if (response.isSuccessful()) {
                        String ridestatus = response.body().getResponse();
                        if (ridestatus.equalsIgnoreCase("True")) {
                            // Each balance is cut toward zero, not rounded: "149.75" becomes 149.
                            // The labels below still show the server's exact strings.
                            wallet_amount = (int) Float.parseFloat(response.body().getBalance());
                            coop_wallet = (int) Float.parseFloat(response.body().getCoopwallet());
                            coop_referral = (int) Float.parseFloat(response.body().getCoopreferral());
                            coop_scheme = (int) Float.parseFloat(response.body().getCoopscheme());
                            rk3scheme = response.body().getRkscheme();
                            Log.d("rk3sheme", "" + rk3scheme);
                            rdcoopwallet.setText("Coop Wallet   ( ₹ " + response.body().getBalance() + " )");
                            rbcoopwallet.setText("Coop Wallet   ( ₹ " + response.body().getCoopwallet() + " )");
                            rbcoopreferral.setText("Coop Cash Referral   ( ₹ " + response.body().getCoopreferral() + " )");
                            rbcoopscheme.setText("Coop Cash Scheme   ( ₹ " + response.body().getCoopscheme() + " )");

                            // Stores the raw balance string under "wallet_amount".
                            sharedPreferences.edit().putString("wallet_amount", response.body().getBalance()).apply();

                            // With the scheme off, the referral and scheme rows are disabled, so
                            // only the wallet row can add to total_balance_forride.
                            if (rk3scheme.equalsIgnoreCase("yes")) {
                                rk3_info.setVisibility(View.VISIBLE);
                            } else {
                                scheme_linear.setClickable(false);
                                cash_referral_linear.setClickable(false);
                                scheme_linear.setEnabled(false);
                                cash_referral_linear.setEnabled(false);
                                rbcoopreferral.setEnabled(false);
                                rbcoopscheme.setEnabled(false);
                                rk3_info.setVisibility(View.GONE);
                            }
                        }
                        Log.d("array", "" + response.body().getBalance());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CheckUserBalance> call, Throwable t) {

            }
        });
    }


    /**
     * Reports a finished Paytm payment to the payment URL as a form POST, with a new Volley queue
     * for each call. A "Success" reply shows a dialog that cannot be cancelled; its OK button
     * clears the saved payment type, opens Feedback and finishes this screen. Any other reply gets
     * a failure toast. A reply that is not JSON is printed and dropped.
     */
    private void paymentservice(String str, String type) {
        final String key = str;

        Request<String> stringRequest = new StringRequest(Request.Method.POST, ShareData.paymenturl,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String Response_String = jsonObject.getString("response");

                            if (Response_String.equalsIgnoreCase("Success")) {

                                final Dialog dialog = new Dialog(FinalPayment.this);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.all_documents);
                                dialog.show();
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setCancelable(false);
                                View btnok = dialog.findViewById(R.id.ok);
                                btnok.setOnClickListener(view -> {
                                    dialog.dismiss();
                                    Toast.makeText(context, "Transaction Successful", Toast.LENGTH_SHORT).show();
                                    sharedPreferences.edit().putString("paytype_key", "").apply();
                                    Intent intent = new Intent(FinalPayment.this, Feedback.class);
                                    startActivity(intent);
                                    finish();
                                });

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
                        ShareData.progressDismish();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // Form fields for the report: customer email, booking id as the order id, a fixed
                // "Success" status, the cost type and the payment mode "Paytm".
                Map<String, String> map = new HashMap<>();

                map.put("email", mail_Id);
                map.put("order_id", key);
                map.put("status", "Success");
                map.put("type", type);
                map.put("payment_mode", "Paytm");
                return map;
            }
        };
        RequestQueue requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(context);
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);
    }

    /**
     * Asks the server for a checksum over the order fields, then starts a Paytm transaction. The
     * PaytmOrder repeats the exact values posted here, plus the returned hash. The progress helper
     * is closed on both reply and error, before the SDK opens its own screen.
     */
    private void serivechecksum(String str, String type, String paytmamt) {
        ShareData.progressShow(context);
        final String amt = paytmamt;
        final String key = str;

        Request<String> stringRequest1 = new StringRequest(Request.Method.POST, ShareData.server() + "cab_services/paytm/generateChecksum.php",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ShareData.progressDismish();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String checksuumhash = jsonObject.getString("CHECKSUMHASH");

                            if (checksuumhash != null) {
                                //Getting Paytm service instance to initiate a Paytm transaction
                                PaytmPGService Service = PaytmPGService.getProductionService();


                                Map<String, String> parmasMap = new HashMap<>();
                                parmasMap.put("MID", "YOUR_PAYTM_MID");
                                parmasMap.put("ORDER_ID", key);
                                parmasMap.put("CUST_ID", "CUST12");
                                parmasMap.put("INDUSTRY_TYPE_ID", "Retail109");
                                parmasMap.put("CHANNEL_ID", "WAP");
                                parmasMap.put("TXN_AMOUNT", amt);
                                parmasMap.put("WEBSITE", "YOUR_PAYTM_WEBSITE");
                                parmasMap.put("CALLBACK_URL", "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=" + key);
                                parmasMap.put("CHECKSUMHASH", checksuumhash);

                                PaytmOrder Order = new PaytmOrder(parmasMap);

                                Service.initialize(Order, null);

                                Service.startPaymentTransaction(FinalPayment.this.context, true, true, new PaytmPaymentTransactionCallback() {
                                    @Override
                                    public void onTransactionResponse(Bundle inResponse) {

                                        // Only a status of "TXN_SUCCESS" reports the payment to
                                        // the server, with the same outstation-or-cab cost type
                                        // used elsewhere. Any other status shows a failure dialog
                                        // that only its continue button can close.
                                        if (inResponse.getString("STATUS").equals("TXN_SUCCESS")) {
                                            //success
                                            if (sharedPreferences.getString("outstation", "").equalsIgnoreCase("yes")) {
                                                String cost_type = "outstation";
                                                paymentservice(key, cost_type);
                                            } else {
                                                String cost_type = "cab";
                                                paymentservice(key, cost_type);
                                            }
                                        } else {
                                            final Dialog dialog = new Dialog(FinalPayment.this);
                                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                            dialog.setContentView(R.layout.txtfaileddialog);
                                            dialog.show();
                                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                            dialog.setCancelable(false);
                                            View btncontinue = dialog.findViewById(R.id.btncontinue);
                                            btncontinue.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    dialog.dismiss();
                                                }
                                            });
                                        }
                                    }

                                    @Override
                                    public void networkNotAvailable() {

                                    }

                                    @Override
                                    public void clientAuthenticationFailed(String inErrorMessage) {

                                    }

                                    @Override
                                    public void someUIErrorOccurred(String inErrorMessage) {

                                    }

                                    @Override
                                    public void onErrorLoadingWebPage(int iniErrorCode, String inErrorMessage, String inFailingUrl) {

                                    }

                                    @Override
                                    public void onBackPressedCancelTransaction() {

                                    }

                                    // A cancelled transaction gets a toast suggesting cash; the
                                    // payment type is left as it was.
                                    public void onTransactionCancel(String inErrorMessage, Bundle inResponse) {
                                        Toast.makeText(FinalPayment.this.context, "Payment Transaction Failed, Pay Through Cash", Toast.LENGTH_LONG).show();
                                    }
                                });


                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },

                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ShareData.progressDismish();

                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();

                map.put("MID", "YOUR_PAYTM_MID");
                map.put("ORDER_ID", key);
                map.put("CUST_ID", "CUST12");
                map.put("INDUSTRY_TYPE_ID", "Retail109");
                map.put("CHANNEL_ID", "WAP");
                map.put("TXN_AMOUNT", amt);
                map.put("WEBSITE", "YOUR_PAYTM_WEBSITE");
                map.put("CALLBACK_URL", "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=" + key);
                return map;
            }
        };
        RequestQueue requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(context);
        stringRequest1.setShouldCache(false);
        requestQueue.add(stringRequest1);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        FinalPayment.this.finish();
        unregisterReceiver(mReceiver);
        instance = null;
        System.exit(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
        instance = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mReceiver == null) {
            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    Toast.makeText(context, "Payment Done Through cash", Toast.LENGTH_SHORT).show();
                    Intent intent1 = new Intent(context, Feedback.class);
                    startActivity(intent1);
                    FinalPayment.this.finish();
                }
            };
            registerReceiver(mReceiver, new IntentFilter("provider"));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mReceiver == null) {

            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    Toast.makeText(context, "Payment Done Through cash", Toast.LENGTH_SHORT).show();
                    Intent intent1 = new Intent(context, Feedback.class);
                    startActivity(intent1);
                    FinalPayment.this.finish();

                }
            };
            registerReceiver(mReceiver, new IntentFilter("provider"));
        }
    }

    /**
     * The parameter hides the field of the same name. The method rounds the fare as the submit
     * handler does, stores the shortfall in remaining_balance, and shows it in red, or ₹ 0 in
     * green when the sources cover the fare. The selected label is capped at the fare. Example:
     * fare "249.6" rounds to 250; ticked 300 gives remaining -50, shown as ₹ 0, and selected ₹
     * 250.
     */
    private void totalBalance(int total_balance_forride) {

        int total_amountint = Math.round(Float.parseFloat(strtotal));
        remaining_balance = total_amountint - total_balance_forride;
        if (remaining_balance > 0) {
            remaining_amount.setText("₹ " + String.valueOf(remaining_balance));
            remaining_amount.setTextColor(getResources().getColor(R.color.red));
        } else {
            remaining_amount.setText("₹ 0");
            remaining_amount.setTextColor(getResources().getColor(R.color.green));
        }

        int payment_amount = total_balance_forride;
        if (payment_amount >= total_amountint) {
            selected_amount.setText("₹ " + String.valueOf(total_amountint));
        } else {
            selected_amount.setText("₹ " + String.valueOf(payment_amount));
        }
    }


    /**
     * Charges the booking to the wallet sources, sending the three share strings as built by the
     * submit handler. "Success" opens Feedback and finishes. "Failure" and "False" show toasts.
     * Any other reply, a network failure or an error while reading it only closes the progress
     * helper and leaves the screen open.
     */
    public void walletPayment(String bookingid, String costtype, String coopwalletcharges, String coopreferralcharges, String coopschemecharges) {
        String customer_key = sharedPreferences.getString("customerkey", "");
        ShareData.progressShow(FinalPayment.this);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(30000, TimeUnit.MILLISECONDS);
        httpClient.readTimeout(30000, TimeUnit.MILLISECONDS);
        OkHttpClient client = httpClient.build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ShareData.server() + "cab_services/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Api api = retrofit.create(Api.class);
        Call<WalletPaymentPojo> call = api.getJSONcoopwalletpayment(customer_key, bookingid, costtype, coopwalletcharges, coopreferralcharges, coopschemecharges);
        call.enqueue(new Callback<WalletPaymentPojo>() {
            @Override
            public void onResponse(Call<WalletPaymentPojo> call, Response<WalletPaymentPojo> response) {

                ShareData.progressDismish();
                try {
                    if (response.isSuccessful() && null != response.body()) {
                        String response1 = response.body().getResponse();
                        if (response1.equalsIgnoreCase("Success")) {
                            Intent intent = new Intent(FinalPayment.this, Feedback.class);
                            startActivity(intent);
                            FinalPayment.this.finish();
                        } else if (response1.equalsIgnoreCase("Failure")) {
                            Toast.makeText(FinalPayment.this, "Something went wrong ,Please try again later!", Toast.LENGTH_SHORT).show();
                        } else if (response1.equalsIgnoreCase("False")) {
                            Toast.makeText(FinalPayment.this, "Your wallet balance is low", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception exc) {
                    exc.printStackTrace();

                }
            }

            @Override
            public void onFailure(Call<WalletPaymentPojo> t, Throwable rte) {
                ShareData.progressDismish();
            }
        });
    }

}
