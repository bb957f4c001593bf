/*
 * Shows coupon offers in a RecyclerView and turns a tap on a row's apply button, or on the apply
 * button in its details sheet, into a coupon check on the server. rideType decides how rows bind,
 * and autoride decides which coupon types a tap may send. offerData and offerDataoutstation post
 * the code along with stored per-category strings such as Offers_eco. When the coupon is accepted,
 * they clear those strings, pass each category's first amount and GST to the main activity, and
 * finish the host Activity. sharedPreferences is set only when a ViewHolder is built, so a row
 * must exist before either request runs.
 */
package com.prilelix.cooplite.wheelsglobal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.prilelix.cooplite.wheelsglobal.sharedata.ShareData;

import okhttp3.OkHttpClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One adapter instance shares its response fields across all rows. Every reply to offerData or
 * offerDataoutstation overwrites them, so they describe only the latest reply, whichever row sent
 * the request.
 */
public class Offers_Recyclerview extends RecyclerView.Adapter<Offers_Recyclerview.ViewHolder> {

    /**
     * Used to build dialogs, views and toasts. After an accepted coupon it is cast to Activity to
     * finish the screen; a non-Activity context makes that cast throw inside the response's try
     * block, where the exception is only printed.
     */
    Context mCtx;
    /**
     * Backing list of offers. Its size is the row count, and each bind position indexes straight
     * into it.
     */
    private List<Offers_Adapter> offers_adapter;
    /**
     * Overwritten with the tapped offer's terms each time a details sheet opens, so it holds the
     * last shown offer's list.
     */
    List<String> terms = new ArrayList<String>();
    /**
     * Null until the first ViewHolder is constructed, where it is assigned. Every click path and
     * both request methods read it, so they rely on at least one row having been created.
     */
    SharedPreferences sharedPreferences;
    /**
     * rideType is matched against "outstation" and "samestation" in onBindViewHolder. autoride is
     * matched against "auto" and "bike", and any other value takes the cab rules.
     */
    String rideType, autoride;

    /**
     * These start empty but are replaced by the lists in each response body, so after a reply they
     * hold whatever the body held, including null.
     */
    List<coupon> ecoList = new ArrayList<>();
    List<coupon_plus> pluList = new ArrayList<>();
    List<CouponAuto> autoList = new ArrayList<>();

    /**
     * Each amount is the first list entry's amount, or the string "null" when that list is empty;
     * each GST is that entry's GST, or "0". message is the server text shown when a coupon is
     * refused.
     */
    String ecoAmount, ecoGst, plusAmount, plusGst, autoAmount, autoGst, message;
    /**
     * Read from the city response: coupon_type chooses the normal or cashback path, and
     * coupon_applied chooses between applying the coupon and showing message.
     */
    String coupon_type, coupon_applied;
    /**
     * Filled only by offerData; offerDataoutstation neither requests nor reads bike data.
     */
    List<CouponBike> bikeList = new ArrayList<>();
    private String bikeGst;
    private String bikeAmount;

    /**
     * Only stores its arguments; preferences are opened later by the ViewHolder constructor.
     */
    public Offers_Recyclerview(Context mCtx, List<Offers_Adapter> offers_adapter, String rideType, String ride) {
        this.mCtx = mCtx;
        this.offers_adapter = offers_adapter;
        this.rideType = rideType;
        this.autoride = ride;

    }

    /**
     * One row per offer; an empty list shows no rows.
     */
    @Override
    public int getItemCount() {
        return offers_adapter.size();
    }

    /**
     * Checks a city coupon with the server. kms, flat and coupon_typestr are not sent; they are
     * only forwarded to coupon_apply after acceptance. Callers derive the flags from the offer:
     * flat_discount "yes" with kmset "no" gives kms "no" and flat "yes"; flat_discount "yes" with
     * any other kmset gives "yes", "yes"; any other flat_discount gives "no", "no".
     */
    public void offerData(final String kms, final String flat, final String coupon, String ecostring, String pluspref, String autostring, final String coupon_typestr) {
        // Shown before the request. Both callbacks dismiss it, so each show is matched whether the
        // call succeeds, returns an error status, or fails.
        ShareData.progressShow(mCtx);
        // This is the method's first read of sharedPreferences and sits outside any try block, so
        // a ViewHolder must already have been created.
        Log.d("offers", ecostring + "\n" + pluspref + "\n" + coupon + "\n" + autostring + "\n" + sharedPreferences.getString("Offers_bike", "") + "\n");

        // A new client and Retrofit instance are built on every call, each with 30-second connect
        // and read timeouts; a timeout ends in onFailure.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(30, TimeUnit.SECONDS);
        httpClient.readTimeout(30, TimeUnit.SECONDS);
        OkHttpClient client = httpClient.build();

        // The base URL is the ShareData server root plus "cab_services/". Retrofit requires a base
        // URL ending in a slash, which this suffix provides.
        Retrofit mRetrofit = new Retrofit.Builder()
                .baseUrl(ShareData.server() + "cab_services/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Api api = mRetrofit.create(Api.class);
        // The customer key and the stored bike string are read here rather than passed in, and
        // default to empty strings when absent.
        String customerkey1 = sharedPreferences.getString("customerkey", "");
        String oferbike = sharedPreferences.getString("Offers_bike", "");

        // The server receives, in this order, the coupon code, the three caller-supplied stored
        // strings, the customer key and the bike string.
        Call<City_Coupon_Pojo> call = api.getJSONCoupon(coupon, ecostring, pluspref, autostring, customerkey1, oferbike);

        // enqueue runs the call off the main thread. On Android, Retrofit delivers these callbacks
        // on the main thread, which the toasts and finish call below need.
        call.enqueue(new Callback<City_Coupon_Pojo>() {
            @Override
            public void onResponse(Call<City_Coupon_Pojo> call, Response<City_Coupon_Pojo> response) {
                // Dismissed first, so the indicator disappears on every response, including
                // unsuccessful ones that do nothing else.
                ShareData.progressDismish();
                // Any exception below, such as a null list, null coupon_type or null
                // coupon_applied, is caught and only printed, leaving the screen open with no
                // message.
                try {
                    // A non-2xx response or an empty body falls through with no message.
                    if (response.isSuccessful() && response.body() != null) {

                        // All four lists are taken from the body before any branch runs, so they
                        // are replaced even when the coupon is refused.
                        pluList = response.body().getPlus();
                        ecoList = response.body().getEco();
                        autoList = response.body().getAuto();
                        bikeList = response.body().getBike();
                        coupon_type = response.body().getCoupon_type();
                        coupon_applied = response.body().getCoupon_applied();
                        message = response.body().getMessage();

                        Log.d("response", bikeList + "");
                        Log.d("response", response.body().getCoupon_type() + "");

                        // Type normal or cashback (any case) with applied "yes" applies the
                        // coupon, and with applied "no" shows message. Any other applied value
                        // does nothing, and any other type shows a retry toast.
                        if (coupon_type.equalsIgnoreCase("normal")) {
                            if (coupon_applied.equalsIgnoreCase("yes")) {

                                // The four stored category strings are blanked before the main
                                // activity is told to apply the coupon. Each edit is committed
                                // with apply, which writes asynchronously.
                                sharedPreferences.edit().putString("Offers_eco", "").apply();
                                sharedPreferences.edit().putString("Offers_plus", "").apply();
                                sharedPreferences.edit().putString("Offers_bike", "").apply();
                                sharedPreferences.edit().putString("Offers_auto", "").apply();

                                // Only the first entry of each list is used. For example, a body
                                // with one eco entry and empty plus, auto and bike lists takes
                                // ecoAmount and ecoGst from that entry; the other three amounts
                                // become "null" and their GSTs "0".
                                if (pluList.size() > 0) {

                                    plusAmount = pluList.get(0).getAmount();
                                    plusGst = pluList.get(0).getGst();
                                } else {
                                    // The literal text "null", not a null reference, marks a
                                    // category with no entry in the response.
                                    plusAmount = "null";
                                    plusGst = "0";
                                }
                                if (ecoList.size() > 0) {

                                    ecoAmount = ecoList.get(0).getAmount();
                                    ecoGst = ecoList.get(0).getGst();
                                } else {
                                    ecoAmount = "null";
                                    ecoGst = "0";
                                }
                                if (autoList.size() > 0) {

                                    autoAmount = autoList.get(0).getAmount();
                                    autoGst = autoList.get(0).getGst();
                                } else {
                                    autoAmount = "null";
                                    autoGst = "0";
                                }
                                if (bikeList.size() > 0) {

                                    bikeAmount = bikeList.get(0).getAmount();
                                    bikeGst = bikeList.get(0).getGst();
                                } else {
                                    bikeAmount = "null";
                                    bikeGst = "0";
                                }
                                // Passes the literal "normal" as the applied kind and
                                // coupon_typestr as the offer's own type; the argument order puts
                                // flat before kms. The host Activity is then finished.
                                Main_activity_wheels_cooplite.getInstance().coupon_apply(mCtx, ecoAmount, ecoGst, plusAmount, plusGst, coupon, "normal", coupon_typestr, autoAmount, autoGst, flat, kms, bikeAmount, bikeGst);
                                ((Activity) mCtx).finish();

                            } else if (coupon_applied.equalsIgnoreCase("no")) {
                                // Concatenating with "" turns a null message into the text "null"
                                // instead of throwing.
                                Toast.makeText(mCtx, "" + message, Toast.LENGTH_SHORT).show();
                            }
                        } else if (coupon_type.equalsIgnoreCase("cashback")) {
                            // Same steps as the normal path, written with conditional expressions;
                            // only the kind passed on differs.
                            if (coupon_applied.equalsIgnoreCase("yes")) {
                                sharedPreferences.edit().putString("Offers_eco", "").apply();
                                sharedPreferences.edit().putString("Offers_plus", "").apply();
                                sharedPreferences.edit().putString("Offers_bike", "").apply();
                                sharedPreferences.edit().putString("Offers_auto", "").apply();
                                // Each pair checks the size before get(0), giving the same
                                // defaults as the normal path: an empty list yields "null" and
                                // "0".
                                plusAmount = pluList.size() > 0 ? pluList.get(0).getAmount() : "null";
                                plusGst = pluList.size() > 0 ? pluList.get(0).getGst() : "0";
                                ecoAmount = ecoList.size() > 0 ? ecoList.get(0).getAmount() : "null";
                                ecoGst = ecoList.size() > 0 ? ecoList.get(0).getGst() : "0";
                                autoAmount = autoList.size() > 0 ? autoList.get(0).getAmount() : "null";
                                autoGst = autoList.size() > 0 ? autoList.get(0).getGst() : "0";
                                bikeAmount = bikeList.size() > 0 ? bikeList.get(0).getAmount() : "null";
                                bikeGst = bikeList.size() > 0 ? bikeList.get(0).getGst() : "0";
                                // Passes the literal "cashback" in place of "normal"; every other
                                // argument matches the normal path.
                                Main_activity_wheels_cooplite.getInstance().coupon_apply(mCtx, ecoAmount, ecoGst, plusAmount, plusGst, coupon, "cashback", coupon_typestr, autoAmount, autoGst, flat, kms, bikeAmount, bikeGst);
                                ((Activity) mCtx).finish();
                            } else if (coupon_applied.equalsIgnoreCase("no")) {
                                // A refused cashback coupon shows the server message, as the
                                // normal path does.
                                Toast.makeText(mCtx, "" + message, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Reached for any coupon_type other than normal or cashback, including
                            // an empty one; nothing is cleared or applied.
                            Toast.makeText(mCtx, "Please try again !", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    // Printed only; the user sees no message and the screen stays open.
                    e.printStackTrace();
                }
            }

            // Network errors and timeouts only hide the progress indicator. No toast is shown and
            // no stored string is cleared.
            @Override
            public void onFailure(Call<City_Coupon_Pojo> call, Throwable t) {
                ShareData.progressDismish();

            }
        });
    }

    /**
     * Outstation counterpart of offerData. It sends only the code and the eco and plus strings,
     * and it has no normal/cashback or applied checks.
     */
    public void offerDataoutstation(final String coupon, String ecostring, String pluspref) {
        ShareData.progressShow(mCtx);

        // Same per-call client, with 30-second timeouts, as offerData.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(30, TimeUnit.SECONDS);
        httpClient.readTimeout(30, TimeUnit.SECONDS);
        OkHttpClient client = httpClient.build();

        // Uses the "cab_services/outstation/" path under the same server root, again ending in the
        // slash Retrofit requires.
        Retrofit mRetrofit = new Retrofit.Builder()
                .baseUrl(ShareData.server() + "cab_services/outstation/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Api api = mRetrofit.create(Api.class);
        sharedPreferences.getString("customerkey", "");

        // Only the code and two stored strings go into the request; no customer key or bike string
        // is sent.
        Call<coupon_pojo> call = api.getJSONCouponOut(coupon, ecostring, pluspref);

        call.enqueue(new Callback<coupon_pojo>() {
            @Override
            public void onResponse(Call<coupon_pojo> call, Response<coupon_pojo> response) {
                // Dismissed on every response, before any parsing.
                ShareData.progressDismish();


                try {
                    // Any successful response with a body applies the coupon unless an exception
                    // is thrown. Unlike offerData, there is no refusal branch and no message
                    // toast.
                    if (response.isSuccessful() && response.body() != null) {
                        // Only plus and eco are read here; the auto and bike fields keep their
                        // earlier values.
                        pluList = response.body().getPlus();
                        ecoList = response.body().getEco();

                        // Only the eco and plus stored strings are blanked; Offers_auto and
                        // Offers_bike stay as they were.
                        sharedPreferences.edit().putString("Offers_eco", "").apply();
                        sharedPreferences.edit().putString("Offers_plus", "").apply();


                        // Same first-entry rule as offerData: an empty list gives amount "null"
                        // and GST "0".
                        if (pluList.size() > 0) {

                            plusAmount = pluList.get(0).getAmount();
                            plusGst = pluList.get(0).getGst();
                        } else {
                            plusAmount = "null";
                            plusGst = "0";
                        }
                        if (ecoList.size() > 0) {

                            ecoAmount = ecoList.get(0).getAmount();
                            ecoGst = ecoList.get(0).getGst();
                        } else {
                            ecoAmount = "null";
                            ecoGst = "0";
                        }


                        // Hands the eco and plus amounts and GSTs, plus the code, to the main
                        // activity's outstation handler; the host Activity is finished afterwards.
                        Main_activity_wheels_cooplite.getInstance().coupon_apply_out(mCtx, ecoAmount, ecoGst, plusAmount, plusGst, coupon);


                        ((Activity) mCtx).finish();


                    }
                } catch (Exception e) {
                    // A null list or a non-Activity context ends up here and is only printed.
                    e.printStackTrace();
                }


            }

            // Failure only hides the progress indicator; the user gets no message.
            @Override
            public void onFailure(Call<coupon_pojo> call, Throwable t) {
                ShareData.progressDismish();

            }
        });
    }


    /**
     * Binds one offer. It fills the row according to rideType, sets a details-sheet listener whose
     * apply button checks the coupon, and finally sets the row's own apply listener on every bind.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Captured as final so every listener built below uses this offer at click time.
        final Offers_Adapter offer = offers_adapter.get(position);

        // getCoupon_type must be non-null, because the comparisons that follow call methods on it.
        Log.d("coupon_type", offer.getCoupon_type() + "");

        // rideType values other than "outstation" and "samestation" fill nothing and set no
        // details listener, but still reach the apply listener set at the end.
        if (rideType.equalsIgnoreCase("outstation")) {
            // In outstation mode, only offers of type "out" get their text and a details listener.
            // This branch sets nothing on rows of other types, so their views keep whatever the
            // holder already showed.
            if (offer.getCoupon_type().equalsIgnoreCase("out")) {
                holder.coupon_code.setText(offer.getCode());
                holder.title.setText(offer.getTitle());
                holder.coupon_type.setText(offer.getCoupon_type());
                // Replaced on every bind, so a recycled row opens the sheet for its current offer.
                holder.more_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        // A fresh dialog is built on each click, so term lines from an earlier
                        // opening never pile up in the sheet.
                        Dialog dialog = new Dialog(mCtx, R.style.MaterialDialogSheet);
                        dialog.setContentView(R.layout.more_detail_lay);
                        dialog.setCancelable(true);
                        // Full width with content height, combined with the bottom gravity below,
                        // lays the dialog out as a sheet along the screen's bottom edge.
                        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                        dialog.getWindow().setGravity(Gravity.BOTTOM);
                        // Views are looked up after show; findViewById works once setContentView
                        // has run.
                        dialog.show();


                        // Container that receives one TextView per term below.
                        LinearLayout text_linear = dialog.findViewById(R.id.text_linear);
                        // t5 carries the line stating which ride kinds the coupon is valid for.
                        TextView t5 = dialog.findViewById(R.id.t5);
                        TextView apply_coupon = dialog.findViewById(R.id.apply_coupon);

                        apply_coupon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // The dialog's apply button in outstation mode always uses the
                                // outstation endpoint and passes offer's code directly.
                                offerDataoutstation(offer.getCode(), sharedPreferences.getString("Offers_eco", ""), sharedPreferences.getString("Offers_plus", ""));

                            }
                        });
                        // Title and code are copied into the sheet from the offer object, not from
                        // the row's views.
                        TextView more_title = dialog.findViewById(R.id.more_title);
                        TextView text_coupan_code_more = dialog.findViewById(R.id.text_coupan_code_more);

                        more_title.setText(offer.getTitle());
                        text_coupan_code_more.setText(offer.getCode());


                        // offer.getTerms() must be non-null. Each term becomes one bulleted line,
                        // added in list order. An empty list adds no lines.
                        terms = offer.getTerms();

                        TextView rulesTextViewsample[] = new TextView[terms.size()];
                        // Each term line gets 7 px of top and bottom padding, gray 12 sp text, and
                        // a bullet plus two spaces before the term.
                        for (int i = 0; i < terms.size(); i++) {
                            TextView rulesTextView = new TextView(mCtx);
                            rulesTextView.setPadding(0, 7, 0, 7);

                            rulesTextView.setTextColor(mCtx.getResources().getColor(R.color.gray_poly));
                            rulesTextView.setTextSize(12f);
                            rulesTextView.setText("\u2022" + "  " + offer.getTerms().get(i));
                            text_linear.addView(rulesTextView);
                            rulesTextViewsample[i] = rulesTextView;
                        }
                        // This listener is set only for "out" offers, so here the outstation line
                        // is the one that shows. equalsIgnoreCase compares the whole type, so
                        // "city" does not match "cityauto".
                        if (offer.getCoupon_type().equalsIgnoreCase("city")) {
                            t5.setVisibility(View.VISIBLE);
                            t5.setText("\u2022" + " " + " " + "Valid for city cab ride");
                        } else if (offer.getCoupon_type().equalsIgnoreCase("out")) {
                            t5.setVisibility(View.VISIBLE);
                            t5.setText("\u2022" + " " + " " + "Valid for outstation ride");
                        } else if (offer.getCoupon_type().equalsIgnoreCase("auto")) {
                            t5.setVisibility(View.VISIBLE);
                            t5.setText("\u2022" + " " + " " + "Valid for city auto ride");
                        } else if (offer.getCoupon_type().equalsIgnoreCase("bike")) {
                            t5.setVisibility(View.VISIBLE);
                            t5.setText("\u2022" + " " + " " + "Valid for city bike ride");
                        }
                        else if (offer.getCoupon_type().equalsIgnoreCase("autobike")) {
                            t5.setVisibility(View.VISIBLE);
                            t5.setText("\u2022" + " " + " " + "Valid for city auto and bike ride");
                        }
                        else if (offer.getCoupon_type().equalsIgnoreCase("citybike")) {
                            t5.setVisibility(View.VISIBLE);
                            t5.setText("\u2022" + " " + " " + "Valid for city cab and bike ride");
                        }
                        else if (offer.getCoupon_type().equalsIgnoreCase("cityauto")) {
                            t5.setVisibility(View.VISIBLE);
                            t5.setText("\u2022" + " " + " " + "Valid for city cab and auto ride");
                        }
                        else if (offer.getCoupon_type().equalsIgnoreCase("cityautobike")) {
                            t5.setVisibility(View.VISIBLE);
                            t5.setText("\u2022" + " " + " " + "Valid for city ride");
                        }

                        else {
                            // An unrecognised type hides the validity line entirely.
                            t5.setVisibility(View.GONE);
                        }

                    }
                });

            }
        } else if (rideType.equalsIgnoreCase("samestation")) {
            // Samestation mode fills every row, whatever its type.
            holder.coupon_code.setText(offer.getCode());
            holder.title.setText(offer.getTitle());
            holder.coupon_type.setText(offer.getCoupon_type());

            // Only "auto", "city" and "bike" get a vehicle image; combined types such as
            // "cityauto" fall back to the app icon.
            if (offer.getCoupon_type().equalsIgnoreCase("auto")) {
                holder.coupon_image.setBackground(mCtx.getResources().getDrawable(R.drawable.auto_250));
            } else if (offer.getCoupon_type().equalsIgnoreCase("city")) {
                holder.coupon_image.setBackground(mCtx.getResources().getDrawable(R.drawable.car_250));
            } else if (offer.getCoupon_type().equalsIgnoreCase("bike")) {
                holder.coupon_image.setBackground(mCtx.getResources().getDrawable(R.drawable.bike));
            } else {
                holder.coupon_image.setBackground(mCtx.getResources().getDrawable(R.drawable.coop_lite_icon));
            }

            // Same bottom-sheet dialog as the outstation branch, plus a type image and
            // type-checked apply logic.
            holder.more_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    Dialog dialog = new Dialog(mCtx, R.style.MaterialDialogSheet);
                    dialog.setContentView(R.layout.more_detail_lay);
                    dialog.setCancelable(true);
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                    dialog.getWindow().setGravity(Gravity.BOTTOM);
                    dialog.show();

                    LinearLayout text_linear = dialog.findViewById(R.id.text_linear);
                    // Uses the same type-to-image mapping as the row.
                    ImageView c_image = dialog.findViewById(R.id.coupon_image);
                    if (offer.getCoupon_type().equalsIgnoreCase("auto")) {
                        c_image.setBackground(mCtx.getResources().getDrawable(R.drawable.auto_250));
                    } else if (offer.getCoupon_type().equalsIgnoreCase("city")) {
                        c_image.setBackground(mCtx.getResources().getDrawable(R.drawable.car_250));
                    } else if (offer.getCoupon_type().equalsIgnoreCase("bike")) {
                        c_image.setBackground(mCtx.getResources().getDrawable(R.drawable.bike));
                    } else {
                        c_image.setBackground(mCtx.getResources().getDrawable(R.drawable.coop_lite_icon));
                    }
                    TextView t5 = dialog.findViewById(R.id.t5);
                    TextView apply_coupon = dialog.findViewById(R.id.apply_coupon);

                    // Chooses the kms and flat flags from the offer, then lets autoride decide
                    // whether the coupon type is allowed. A disallowed type shows a toast and
                    // sends no request.
                    apply_coupon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // getFlat_discount and getKmset must be non-null here, since this
                            // click handler has no try block.
                            if (offer.getFlat_discount().equalsIgnoreCase("yes")) {
                                if (offer.getKmset().equalsIgnoreCase("no")) {

                                    // Auto rides accept auto, cityauto, autobike and cityautobike;
                                    // any other type gets the auto toast.
                                    if (autoride.equalsIgnoreCase("auto")) {
                                        if (offer.getCoupon_type().equalsIgnoreCase("auto") || offer.getCoupon_type().equalsIgnoreCase("cityauto") || offer.getCoupon_type().equalsIgnoreCase("autobike") || offer.getCoupon_type().equalsIgnoreCase("cityautobike")) {

                                            offerData("no", "yes", offer.getCode(), sharedPreferences.getString("Offers_eco", ""), sharedPreferences.getString("Offers_plus", ""), sharedPreferences.getString("Offers_auto", ""), offer.getCoupon_type());

                                        } else {
                                            Toast.makeText(mCtx, "This Coupon is not applicable for Auto ride", Toast.LENGTH_SHORT).show();

                                        }
                                    } else if (autoride.equalsIgnoreCase("bike")) {
                                        // Bike rides accept bike, citybike, autobike and
                                        // cityautobike.
                                        if (offer.getCoupon_type().equalsIgnoreCase("bike") || offer.getCoupon_type().equalsIgnoreCase("citybike") || offer.getCoupon_type().equalsIgnoreCase("autobike") || offer.getCoupon_type().equalsIgnoreCase("cityautobike")) {

                                            offerData("no", "yes", offer.getCode(), sharedPreferences.getString("Offers_eco", ""), sharedPreferences.getString("Offers_plus", ""), sharedPreferences.getString("Offers_auto", ""), offer.getCoupon_type());

                                        } else {
                                            Toast.makeText(mCtx, "This Coupon is not applicable for Bike ride", Toast.LENGTH_SHORT).show();

                                        }
                                    } else {
                                        // Any ride that is neither auto nor bike follows the cab
                                        // rules, which refuse only auto, bike and autobike. So
                                        // city, cityauto, citybike, cityautobike, out and
                                        // unrecognised types all proceed.
                                        if (offer.getCoupon_type().equalsIgnoreCase("auto") || offer.getCoupon_type().equalsIgnoreCase("bike") || offer.getCoupon_type().equalsIgnoreCase("autobike")) {
                                            Toast.makeText(mCtx, "This Coupon is not applicable for Cab ride", Toast.LENGTH_SHORT).show();
                                        } else {
                                            // Example: autoride "cab" with type "cityauto" passes
                                            // the filter and sends this row's displayed code with
                                            // kms "no" and flat "yes".
                                            offerData("no", "yes", holder.coupon_code.getText().toString(), sharedPreferences.getString("Offers_eco", ""), sharedPreferences.getString("Offers_plus", ""), sharedPreferences.getString("Offers_auto", ""), holder.coupon_type.getText().toString().trim());

                                        }
                                    }

                                } else {
                                    // Any kmset other than "no" sends kms "yes" together with flat
                                    // "yes".
                                    if (autoride.equalsIgnoreCase("auto")) {
                                        if (offer.getCoupon_type().equalsIgnoreCase("auto") || offer.getCoupon_type().equalsIgnoreCase("cityauto") || offer.getCoupon_type().equalsIgnoreCase("autobike") || offer.getCoupon_type().equalsIgnoreCase("cityautobike")) {

                                            offerData("yes", "yes", offer.getCode(), sharedPreferences.getString("Offers_eco", ""), sharedPreferences.getString("Offers_plus", ""), sharedPreferences.getString("Offers_auto", ""), offer.getCoupon_type());

                                        } else {
                                            Toast.makeText(mCtx, "This Coupon is not applicable for Auto ride", Toast.LENGTH_SHORT).show();

                                        }
                                    } else if (autoride.equalsIgnoreCase("bike")) {
                                        if (offer.getCoupon_type().equalsIgnoreCase("bike") || offer.getCoupon_type().equalsIgnoreCase("citybike") || offer.getCoupon_type().equalsIgnoreCase("autobike") || offer.getCoupon_type().equalsIgnoreCase("cityautobike")) {

                                            offerData("yes", "yes", offer.getCode(), sharedPreferences.getString("Offers_eco", ""), sharedPreferences.getString("Offers_plus", ""), sharedPreferences.getString("Offers_auto", ""), offer.getCoupon_type());

                                        } else {
                                            Toast.makeText(mCtx, "This Coupon is not applicable for Bike ride", Toast.LENGTH_SHORT).show();

                                        }
                                    } else {

                                        if (offer.getCoupon_type().equalsIgnoreCase("auto") || offer.getCoupon_type().equalsIgnoreCase("bike") || offer.getCoupon_type().equalsIgnoreCase("autobike")) {
                                            Toast.makeText(mCtx, "This Coupon is not applicable for Cab ride", Toast.LENGTH_SHORT).show();
                                        } else {
                                            // Same filters as the kmset "no" case; only the kms
                                            // flag differs.
                                            offerData("yes", "yes", holder.coupon_code.getText().toString(), sharedPreferences.getString("Offers_eco", ""), sharedPreferences.getString("Offers_plus", ""), sharedPreferences.getString("Offers_auto", ""), holder.coupon_type.getText().toString().trim());

                                        }
                                    }

                                }

                            } else {

                                // Offers without a flat discount send "no", "no" whatever their
                                // kmset.
                                if (autoride.equalsIgnoreCase("auto")) {
                                    if (offer.getCoupon_type().equalsIgnoreCase("auto") || offer.getCoupon_type().equalsIgnoreCase("cityauto") || offer.getCoupon_type().equalsIgnoreCase("autobike") || offer.getCoupon_type().equalsIgnoreCase("cityautobike")) {

                                        offerData("no", "no", offer.getCode(), sharedPreferences.getString("Offers_eco", ""), sharedPreferences.getString("Offers_plus", ""), sharedPreferences.getString("Offers_auto", ""), offer.getCoupon_type());

                                    } else {
                                        Toast.makeText(mCtx, "This Coupon is not applicable for Auto ride", Toast.LENGTH_SHORT).show();

                                    }
                                } else if (autoride.equalsIgnoreCase("bike")) {
                                    // Same accepted set as the flat cases, listed in a different
                                    // order.
                                    if (offer.getCoupon_type().equalsIgnoreCase("bike") || offer.getCoupon_type().equalsIgnoreCase("autobike") || offer.getCoupon_type().equalsIgnoreCase("citybike") || offer.getCoupon_type().equalsIgnoreCase("cityautobike")) {

                                        offerData("no", "no", offer.getCode(), sharedPreferences.getString("Offers_eco", ""), sharedPreferences.getString("Offers_plus", ""), sharedPreferences.getString("Offers_auto", ""), offer.getCoupon_type());

                                    } else {
                                        Toast.makeText(mCtx, "This Coupon is not applicable for Bike ride", Toast.LENGTH_SHORT).show();

                                    }
                                } else {

                                    // Same cab refusal set as the flat cases: auto, bike and
                                    // autobike.
                                    if (offer.getCoupon_type().equalsIgnoreCase("auto") || offer.getCoupon_type().equalsIgnoreCase("bike") || offer.getCoupon_type().equalsIgnoreCase("autobike")) {
                                        Toast.makeText(mCtx, "This Coupon is not applicable for Cab ride", Toast.LENGTH_SHORT).show();
                                    } else {
                                        offerData("no", "no", holder.coupon_code.getText().toString(), sharedPreferences.getString("Offers_eco", ""), sharedPreferences.getString("Offers_plus", ""), sharedPreferences.getString("Offers_auto", ""), holder.coupon_type.getText().toString().trim());

                                    }
                                }


                            }
                        }
                    });
                    TextView more_title = dialog.findViewById(R.id.more_title);
                    TextView text_coupan_code_more = dialog.findViewById(R.id.text_coupan_code_more);

                    more_title.setText(offer.getTitle());
                    text_coupan_code_more.setText(offer.getCode());


                    // Reassigns the shared field to this offer's terms, which must be non-null.
                    terms = offer.getTerms();

                    TextView rulesTextViewsample[] = new TextView[terms.size()];
                    // One bulleted, padded gray line per term, in list order; an empty list adds
                    // none.
                    for (int i = 0; i < terms.size(); i++) {
                        TextView rulesTextView = new TextView(mCtx);
                        rulesTextView.setPadding(0, 7, 0, 7);

                        rulesTextView.setTextColor(mCtx.getResources().getColor(R.color.gray_poly));
                        rulesTextView.setTextSize(12f);
                        rulesTextView.setText("\u2022" + "  " + offer.getTerms().get(i));
                        text_linear.addView(rulesTextView);
                        rulesTextViewsample[i] = rulesTextView;
                    }
                    // Same type-to-validity mapping as the outstation sheet; for example,
                    // "cityautobike" shows "Valid for city ride".
                    if (offer.getCoupon_type().equalsIgnoreCase("city")) {
                        t5.setVisibility(View.VISIBLE);
                        t5.setText("\u2022" + " " + " " + "Valid for city cab ride");
                    } else if (offer.getCoupon_type().equalsIgnoreCase("out")) {
                        t5.setVisibility(View.VISIBLE);
                        t5.setText("\u2022" + " " + " " + "Valid for outstation ride");
                    } else if (offer.getCoupon_type().equalsIgnoreCase("auto")) {
                        t5.setVisibility(View.VISIBLE);
                        t5.setText("\u2022" + " " + " " + "Valid for city auto ride");
                    } else if (offer.getCoupon_type().equalsIgnoreCase("bike")) {
                        t5.setVisibility(View.VISIBLE);
                        t5.setText("\u2022" + " " + " " + "Valid for city bike ride");
                    }

                    else if (offer.getCoupon_type().equalsIgnoreCase("autobike")) {
                        t5.setVisibility(View.VISIBLE);
                        t5.setText("\u2022" + " " + " " + "Valid for city auto and bike ride");
                    }
                    else if (offer.getCoupon_type().equalsIgnoreCase("citybike")) {
                        t5.setVisibility(View.VISIBLE);
                        t5.setText("\u2022" + " " + " " + "Valid for city cab and bike ride");
                    }
                    else if (offer.getCoupon_type().equalsIgnoreCase("cityauto")) {
                        t5.setVisibility(View.VISIBLE);
                        t5.setText("\u2022" + " " + " " + "Valid for city cab and auto ride");
                    }
                    else if (offer.getCoupon_type().equalsIgnoreCase("cityautobike")) {
                        t5.setVisibility(View.VISIBLE);
                        t5.setText("\u2022" + " " + " " + "Valid for city ride");
                    }

                    else {
                        // Unrecognised types, such as an empty string, hide the line.
                        t5.setVisibility(View.GONE);
                    }

                }
            });
        }
        // Set on every bind regardless of rideType, so this button sends requests even for rows
        // the branches above left unfilled.
        holder.coupon_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The endpoint is chosen by the stored "outstation" preference, not by rideType;
                // only the text "yes", in any case, picks the outstation request.
                if (sharedPreferences.getString("outstation", "").equalsIgnoreCase("yes")) {
                    // The outstation request takes the code from the row's TextView and applies no
                    // type filter.
                    offerDataoutstation(holder.coupon_code.getText().toString(), sharedPreferences.getString("Offers_eco", ""), sharedPreferences.getString("Offers_plus", ""));

                } else {
                    // Checks the same three flag cases as the details sheet, in negated order: no
                    // flat discount first, then kmset other than "no", then kmset "no".
                    if (!offer.getFlat_discount().equalsIgnoreCase("yes")) {
                        if (autoride.equalsIgnoreCase("auto")) {
                            // Together with the next branch, auto rides accept auto, cityauto,
                            // autobike and cityautobike, matching the sheet.
                            if (offer.getCoupon_type().equalsIgnoreCase("auto") || offer.getCoupon_type().equalsIgnoreCase("cityauto") || offer.getCoupon_type().equalsIgnoreCase("autobike")) {

                                offerData("no", "no", offer.getCode(), sharedPreferences.getString("Offers_eco", ""), sharedPreferences.getString("Offers_plus", ""), sharedPreferences.getString("Offers_auto", ""), offer.getCoupon_type());

                            } else if (offer.getCoupon_type().equalsIgnoreCase("cityautobike")) {


                                offerData("no", "no", offer.getCode(), sharedPreferences.getString("Offers_eco", ""), sharedPreferences.getString("Offers_plus", ""), sharedPreferences.getString("Offers_auto", ""), offer.getCoupon_type());

                            } else {
                                Toast.makeText(mCtx, "This Coupon is not applicable for Auto ride", Toast.LENGTH_SHORT).show();

                            }
                        } else if (autoride.equalsIgnoreCase("bike")) {

                            // Together with the next branch, bike rides accept bike, citybike,
                            // autobike and cityautobike.
                            if (offer.getCoupon_type().equalsIgnoreCase("bike") || offer.getCoupon_type().equalsIgnoreCase("citybike") || offer.getCoupon_type().equalsIgnoreCase("autobike")) {

                                offerData("no", "no", offer.getCode(), sharedPreferences.getString("Offers_eco", ""), sharedPreferences.getString("Offers_plus", ""), sharedPreferences.getString("Offers_auto", ""), offer.getCoupon_type());

                            } else if (offer.getCoupon_type().equalsIgnoreCase("cityautobike")) {


                                offerData("no", "no", offer.getCode(), sharedPreferences.getString("Offers_eco", ""), sharedPreferences.getString("Offers_plus", ""), sharedPreferences.getString("Offers_auto", ""), offer.getCoupon_type());

                            } else {
                                Toast.makeText(mCtx, "This Coupon is not applicable for Bike ride", Toast.LENGTH_SHORT).show();

                            }
                        } else {

                            // Cab refusal set matches the sheet: auto, bike and autobike.
                            if (offer.getCoupon_type().equalsIgnoreCase("auto") || offer.getCoupon_type().equalsIgnoreCase("bike") || offer.getCoupon_type().equalsIgnoreCase("autobike")) {
                                Toast.makeText(mCtx, "This Coupon is not applicable for Cab ride", Toast.LENGTH_SHORT).show();
                            } else {
                                // In the cab path, the code and type come from the row's TextViews
                                // (type trimmed), not from offer. They match offer only after a bind
                                // has filled those views.
                                offerData("no", "no", holder.coupon_code.getText().toString(), sharedPreferences.getString("Offers_eco", ""), sharedPreferences.getString("Offers_plus", ""), sharedPreferences.getString("Offers_auto", ""), holder.coupon_type.getText().toString().trim());

                            }
                        }
                    } else {
                        // Here kmset is anything but "no", so both flags are "yes". Example:
                        // flat_discount "Yes", kmset "yes", autoride "bike" and type "citybike"
                        // send offerData("yes", "yes", code, ...).
                        if (!offer.getKmset().equalsIgnoreCase("no")) {
                            if (autoride.equalsIgnoreCase("auto")) {
                                // Same accepted sets as above, with cityautobike split into its
                                // own branch that makes the identical call.
                                if (offer.getCoupon_type().equalsIgnoreCase("auto") || offer.getCoupon_type().equalsIgnoreCase("cityauto") || offer.getCoupon_type().equalsIgnoreCase("autobike")) {

                                    offerData("yes", "yes", offer.getCode(), sharedPreferences.getString("Offers_eco", ""), sharedPreferences.getString("Offers_plus", ""), sharedPreferences.getString("Offers_auto", ""), offer.getCoupon_type());

                                } else if (offer.getCoupon_type().equalsIgnoreCase("cityautobike")) {


                                    offerData("yes", "yes", offer.getCode(), sharedPreferences.getString("Offers_eco", ""), sharedPreferences.getString("Offers_plus", ""), sharedPreferences.getString("Offers_auto", ""), offer.getCoupon_type());

                                } else {
                                    Toast.makeText(mCtx, "This Coupon is not applicable for Auto ride", Toast.LENGTH_SHORT).show();

                                }
                            } else if (autoride.equalsIgnoreCase("bike")) {

                                if (offer.getCoupon_type().equalsIgnoreCase("bike") || offer.getCoupon_type().equalsIgnoreCase("autobike") || offer.getCoupon_type().equalsIgnoreCase("citybike")) {

                                    offerData("yes", "yes", offer.getCode(), sharedPreferences.getString("Offers_eco", ""), sharedPreferences.getString("Offers_plus", ""), sharedPreferences.getString("Offers_auto", ""), offer.getCoupon_type());

                                } else if (offer.getCoupon_type().equalsIgnoreCase("cityautobike")) {


                                    offerData("yes", "yes", offer.getCode(), sharedPreferences.getString("Offers_eco", ""), sharedPreferences.getString("Offers_plus", ""), sharedPreferences.getString("Offers_auto", ""), offer.getCoupon_type());

                                } else {
                                    Toast.makeText(mCtx, "This Coupon is not applicable for Bike ride", Toast.LENGTH_SHORT).show();

                                }
                            } else {

                                if (offer.getCoupon_type().equalsIgnoreCase("auto") || offer.getCoupon_type().equalsIgnoreCase("bike") || offer.getCoupon_type().equalsIgnoreCase("autobike")) {
                                    Toast.makeText(mCtx, "This Coupon is not applicable for Cab ride", Toast.LENGTH_SHORT).show();
                                } else {
                                    offerData("yes", "yes", holder.coupon_code.getText().toString(), sharedPreferences.getString("Offers_eco", ""), sharedPreferences.getString("Offers_plus", ""), sharedPreferences.getString("Offers_auto", ""), holder.coupon_type.getText().toString().trim());

                                }
                            }
                        } else {
                            // A flat discount with kmset "no" sends kms "no" and flat "yes".
                            if (autoride.equalsIgnoreCase("auto")) {
                                // Here cityautobike sits inside the auto condition rather than in
                                // its own branch; the accepted set is unchanged.
                                if (offer.getCoupon_type().equalsIgnoreCase("auto") || offer.getCoupon_type().equalsIgnoreCase("cityauto") || offer.getCoupon_type().equalsIgnoreCase("autobike") || offer.getCoupon_type().equalsIgnoreCase("cityautobike")) {

                                    offerData("no", "yes", offer.getCode(), sharedPreferences.getString("Offers_eco", ""), sharedPreferences.getString("Offers_plus", ""), sharedPreferences.getString("Offers_auto", ""), offer.getCoupon_type());

                                } else {
                                    Toast.makeText(mCtx, "This Coupon is not applicable for Auto ride", Toast.LENGTH_SHORT).show();

                                }
                            } else if (autoride.equalsIgnoreCase("bike")) {
                                if (offer.getCoupon_type().equalsIgnoreCase("bike") || offer.getCoupon_type().equalsIgnoreCase("citybike") || offer.getCoupon_type().equalsIgnoreCase("autobike")) {

                                    offerData("no", "yes", offer.getCode(), sharedPreferences.getString("Offers_eco", ""), sharedPreferences.getString("Offers_plus", ""), sharedPreferences.getString("Offers_auto", ""), offer.getCoupon_type());

                                } else if (offer.getCoupon_type().equalsIgnoreCase("cityautobike")) {


                                    offerData("no", "yes", offer.getCode(), sharedPreferences.getString("Offers_eco", ""), sharedPreferences.getString("Offers_plus", ""), sharedPreferences.getString("Offers_auto", ""), offer.getCoupon_type());

                                } else {
                                    Toast.makeText(mCtx, "This Coupon is not applicable for Bike ride", Toast.LENGTH_SHORT).show();

                                }
                            } else {

                                if (offer.getCoupon_type().equalsIgnoreCase("auto") || offer.getCoupon_type().equalsIgnoreCase("bike") || offer.getCoupon_type().equalsIgnoreCase("autobike")) {
                                    Toast.makeText(mCtx, "This Coupon is not applicable for Cab ride", Toast.LENGTH_SHORT).show();
                                } else {
                                    offerData("no", "yes", holder.coupon_code.getText().toString(), sharedPreferences.getString("Offers_eco", ""), sharedPreferences.getString("Offers_plus", ""), sharedPreferences.getString("Offers_auto", ""), holder.coupon_type.getText().toString().trim());

                                }
                            }

                        }
                    }
                }


            }
        });
    }


    /**
     * Inflates offers_layout without attaching it to the parent, because RecyclerView adds the row
     * itself.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.offers_layout, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Holds one row's views; its constructor also sets the adapter's shared preferences handle.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        /**
         * Looked up once per holder so every bind reuses them. coupon_code and coupon_type also
         * supply the request inputs on the cab paths.
         */
        TextView more_detail, title, coupon_type, coupon_code, coupon_apply;
        ImageView coupon_image;

        public ViewHolder(View view) {
            super(view);
            more_detail = view.findViewById(R.id.more_details);
            coupon_code = view.findViewById(R.id.text_coupan_code);
            title = view.findViewById(R.id.title);
            coupon_image = view.findViewById(R.id.coupon_image);
            coupon_type = view.findViewById(R.id.coupon_type);
            coupon_apply = view.findViewById(R.id.coupon_apply);
            // Every holder reassigns the same adapter field to the same private preferences file;
            // the first one created gives the request methods the non-null handle they need.
            sharedPreferences = mCtx.getSharedPreferences("maishawheelsandwings", Context.MODE_PRIVATE);

        }
    }
}
