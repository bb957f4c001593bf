/*
 * An activity that lists ride coupons and applies a coupon code the user types. onCreate reads the
 * ride type extras, wires the views, clears the app's notifications and calls the no-argument
 * offerData, which fetches the customer's offers, filters them by ride type and binds them to the
 * RecyclerView. Tapping the apply row sends the typed code to offerDataOut when the "outstation"
 * preference is "yes", and to the four-argument offerData otherwise. On a usable reply, each sends
 * the per-class amounts and GST to Main_activity_wheels_cooplite.getInstance() through
 * coupon_apply or coupon_apply_out, then finishes. The fields written inside the network callbacks
 * and the shared preferences are the state these methods share.
 */
package com.prilelix.cooplite.wheelsglobal;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilelix.cooplite.wheelsglobal.sharedata.ShareData;

import okhttp3.OkHttpClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Offers extends AppCompatActivity {
   /**
    * Static handle to the latest created screen, assigned in onCreate; it stays null until the
    * first onCreate runs.
    */
   public static Offers instance = null;
   String autoAmount;
   String autoGst;
   /**
    * Read from the "autoride" intent extra; in the samestation filter an offer is kept only when
    * its coupon type contains this text.
    */
   private String autoride;
   LinearLayout back;
   private String bikeAmount;
   private String bikeGst;
   String city;
   private EditText coupan_edit_text;
   LinearLayout coupon_layout;
   LinearLayout coupon_linear;
   LinearLayout coupon_linear1;
   LinearLayout coupon_linear2;
   JSONArray eco;
   String ecoAmount;
   String ecoGst;
   ImageView image;
   String kms;
   LinearLayout.LayoutParams layoutParams;
   LinearLayout linear;
   LinearLayoutManager mLayoutManager;
   String min_eco;
   String min_plus;
   String offer_type;
   /**
    * Accumulates the filtered offers across calls and is handed whole to the RecyclerView adapter;
    * nothing clears it, so a second offerData() call would append duplicates.
    */
   List<Offers_Adapter> offers_adapter = new ArrayList<>();
   Offers_Recyclerview offer_recyclerView;
   String parking;
   JSONArray plus;
   List pluList = new ArrayList();
   String plusAmount;
   String plusGst;
   /**
    * The "ridetype" intent extra; only "outstation" and "samestation" (any case) make offerData()
    * keep offers, any other value leaves the list empty.
    */
   String rideType;
   RecyclerView recyclerView;
   SharedPreferences sharedPreferences;
   String state;
   String toll;
   TextView test_text;
   EditText test_text_edit;
   private String TAG = "Offers";

   /**
    * Pins text scaling to 1.0 so the layout ignores the system font size setting, then pushes the
    * changed configuration to the application context's resources.
    */
   public void adjustFontScale(Configuration configuration) {
      configuration.fontScale = 1.0F;
      DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
      WindowManager windowManager = (WindowManager)this.getSystemService(Context.WINDOW_SERVICE);
      if (windowManager != null) {
         // Refreshes the metrics from the default display; without a window manager the existing
         // resource metrics are used unchanged.
         windowManager.getDefaultDisplay().getMetrics(displayMetrics);
      }

      // With fontScale forced to 1.0, scaledDensity equals density, e.g. density 2.75 gives
      // scaledDensity 2.75, so sp sizes render exactly as dp sizes.
      displayMetrics.scaledDensity = displayMetrics.density * configuration.fontScale;
      // Updates the application context rather than only this activity, so other screens that read
      // resources through it also get the fixed scale.
      this.getApplicationContext().getResources().updateConfiguration(configuration, displayMetrics);
   }

   /**
    * The per-class result lists below are replaced wholesale by each coupon reply; their first
    * entries supply the amount and GST strings.
    */
   List<CouponAuto> autoList = new ArrayList<>();

   List<coupon> ecoList = new ArrayList<>();
   List<coupon_plus> pluListnew = new ArrayList<>();
   /**
    * Loads the customer's offers asynchronously; the filtered list reaches the screen only inside
    * onResponse, so it must run after recyclerView and rideType are set in onCreate.
    */
   public void offerData() {
      ShareData.progressShow(Offers.this);
      OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
      // Connect and read timeouts of 30 seconds each; a slower server ends in onFailure, which
      // only hides the progress indicator.
      httpClient.connectTimeout(30000L, TimeUnit.MILLISECONDS);
      httpClient.readTimeout(30000L, TimeUnit.MILLISECONDS);
      OkHttpClient okhttp = httpClient.build();
      // An absent key is sent as an empty string rather than blocking the request.
      String customerkey = sharedPreferences.getString("customerkey", "");
      Log.i(TAG, "cid" + customerkey);
      // A new OkHttp client and Retrofit instance are built on each call, all rooted at the server
      // address plus "cab_services/".
      Retrofit adapter = new Retrofit.Builder().baseUrl(ShareData.server() + "cab_services/").client(okhttp).addConverterFactory(GsonConverterFactory.create()).build();
      Api apiInterface = adapter.create(Api.class);
      Call<OfferPojo> caller = apiInterface.getJSON(customerkey);
      // enqueue returns at once; on Android, Retrofit runs these callbacks on the main thread,
      // which is why they can touch views and show toasts directly.
      caller.enqueue(new Callback<OfferPojo>() {
         public void onFailure(Call<OfferPojo> call, Throwable t) {
            ShareData.progressDismish();
         }

         public void onResponse(Call<OfferPojo> call, Response<OfferPojo> response) {
            // The progress indicator shown above is dismissed first in both callbacks, so it goes
            // away whatever the outcome.
            ShareData.progressDismish();

            try {
               // A non-2xx status or empty body leaves the list untouched and shows nothing.
               if (response.isSuccessful() && response.body() != null) {
                  List<Offers_Adapter> offer_response = response.body().getResponse();
                  if (offer_response.size() >= 0) {
                     for(int i = 0; i < offer_response.size(); ++i) {
                        Offers_Adapter offers_adapter_new;
                        // Outstation rides keep only offers whose coupon type equals "out",
                        // ignoring case; every field is copied into a fresh object.
                        if (rideType.equalsIgnoreCase("outstation")) {
                           if ("out".equalsIgnoreCase(offer_response.get(i).getCoupon_type())) {
                              offers_adapter_new = new Offers_Adapter();
                              offers_adapter_new.setCode(offer_response.get(i).getCode());
                              offers_adapter_new.setTerms(offer_response.get(i).getTerms());
                              offers_adapter_new.setTitle(offer_response.get(i).getTitle());
                              offers_adapter_new.setCoupon_type(offer_response.get(i).getCoupon_type());
                              offers_adapter_new.setFlat_discount(offer_response.get(i).getFlat_discount());
                              offers_adapter_new.setKmset(offer_response.get(i).getKmset());
                              offers_adapter_new.setPrice(offer_response.get(i).getPrice());
                              offers_adapter.add(offers_adapter_new);
                           }
                        } else if (rideType.equalsIgnoreCase("samestation")) {
                           offers_adapter_new = new Offers_Adapter();
                           if (offer_response.get(i).getCoupon_type() != null && offer_response.get(i).getCoupon_type().contains(Offers.this.autoride)) {
                              offers_adapter_new.setCode(offer_response.get(i).getCode());
                              offers_adapter_new.setTerms(offer_response.get(i).getTerms());
                              offers_adapter_new.setTitle(offer_response.get(i).getTitle());
                              offers_adapter_new.setCoupon_type(offer_response.get(i).getCoupon_type());
                              offers_adapter_new.setFlat_discount(offer_response.get(i).getFlat_discount());
                              offers_adapter_new.setKmset(offer_response.get(i).getKmset());
                              offers_adapter_new.setPrice(offer_response.get(i).getPrice());
                              offers_adapter.add(offers_adapter_new);
                           }
                        }
                     }

                     // The adapter is rebuilt over the whole accumulated list and is also given
                     // the ride type and autoride it needs.
                     offer_recyclerView = new Offers_Recyclerview(Offers.this, offers_adapter, rideType, autoride);
                     recyclerView.setAdapter(offer_recyclerView);
                     // Once offers are shown, the "badgeskey1" preference is reset to an empty
                     // string.
                     sharedPreferences.edit().putString("badgeskey1", "").apply();
                  }
               }
            } catch (Exception e) {
               // Any runtime error while filtering or binding, such as a null coupon type in the
               // outstation branch, is printed and the screen keeps its previous list.
               e.printStackTrace();
            }

         }
      });
   }

   /**
    * Bike coupon results; unlike the other classes it never chooses a branch alone unless eco,
    * plus and auto are all empty.
    */
   List<CouponBike> bikeList = new ArrayList<>();

   /**
    * Checks a typed coupon for in-city rides; eco, plus and auto carry the stored "Offers_"
    * preference values, and the bike value is read from preferences, not passed in.
    */
   public void offerData(final String coupon, final String eco, final String plus, final String auto) {
      // The pickup city and customer key go with the coupon so the server can judge it for this
      // user and place.
      final String city = sharedPreferences.getString("USER_CITY_pick", "");
      final String customerkey = sharedPreferences.getString("customerkey", "");
      Log.d("post: ", eco + "\n" + plus + "\n" + coupon + "\n" + auto + "\n" + sharedPreferences.getString("Offers_bike", ""));
      ShareData.progressShow(Offers.this);
      OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
      httpClient.connectTimeout(30L, TimeUnit.SECONDS);
      httpClient.readTimeout(30L, TimeUnit.SECONDS);
      OkHttpClient okhttp = httpClient.build();
      Retrofit adapter = new Retrofit.Builder().baseUrl(ShareData.server() + "cab_services/").client(okhttp).addConverterFactory(GsonConverterFactory.create()).build();
      Api apiInterface = adapter.create(Api.class);
      // Parameter order matters to the Api method: coupon, eco, plus, auto, city, customer key,
      // then the stored bike value.
      Call<coupon_pojo> caller = apiInterface.getJSONCouponmanual(coupon, eco, plus, auto, city, customerkey, sharedPreferences.getString("Offers_bike", ""));
      caller.enqueue(new Callback<coupon_pojo>() {
         public void onFailure(Call<coupon_pojo> call, Throwable t) {
            ShareData.progressDismish();
         }

         public void onResponse(Call<coupon_pojo> call, Response<coupon_pojo> response) {
            ShareData.progressDismish();

            try {
               // An error status or empty body ends the callback silently, after the progress
               // indicator is already gone.
               if (!response.isSuccessful() || response.body() == null) {
                  return;
               }

               // These assignments replace the screen's lists, so later branches and any reader of
               // the fields see only this reply.
               pluListnew = response.body().getPlus();
               ecoList = response.body().getEco();
               autoList = response.body().getAuto();
               bikeList = response.body().getBike();
               // The offer type string is passed unchanged into coupon_apply.
               offer_type = response.body().getOffer();
               Log.d("offer_type", ecoList.size() + "\n" + pluListnew.size() + "\n" + autoList.size() + "\n" + bikeList.size() + "\n" + offer_type);
               // The branch depends on which ride classes the response carries amounts for
               if (ecoList.size() > 0 && pluListnew.size() > 0 && autoList.size() > 0) {
                  // The first eco entry's amount doubles as a status: "Invalid" and "Already Used"
                  // show a toast and keep the screen open for another attempt.
                  if (ecoList.get(0).getAmount().equalsIgnoreCase("Invalid")) {
                     Toast.makeText(Offers.this, "Invalid Coupon Code", Toast.LENGTH_SHORT).show();
                  } else if (ecoList.get(0).getAmount().equalsIgnoreCase("Already Used")) {
                     Toast.makeText(Offers.this, "Already Used", Toast.LENGTH_SHORT).show();
                  } else {
                     // On success the four stored per-class selections are blanked before the
                     // result is handed on, so a later attempt starts from empty values.
                     sharedPreferences.edit().putString("Offers_eco", "").apply();
                     sharedPreferences.edit().putString("Offers_plus", "").apply();
                     sharedPreferences.edit().putString("Offers_auto", "").apply();
                     sharedPreferences.edit().putString("Offers_bike", "").apply();
                     ecoAmount = ecoList.get(0).getAmount();
                     ecoGst = ecoList.get(0).getGst();
                     plusAmount = pluListnew.get(0).getAmount();
                     plusGst = pluListnew.get(0).getGst();
                     autoAmount = autoList.get(0).getAmount();
                     autoGst = autoList.get(0).getGst();
                     // Bike results are optional in every branch; when absent the bike amount
                     // becomes the text "null" with GST "0".
                     if (bikeList.size() > 0) {
                        bikeAmount = bikeList.get(0).getAmount();
                        bikeGst = bikeList.get(0).getGst();
                     } else {
                        // The literal text "null" marks a class with no discount, paired with GST
                        // "0", the form coupon_apply receives for missing classes.
                        bikeAmount = "null";
                        bikeGst = "0";
                     }
                     // Arguments are positional: eco amount and GST, plus amount and GST, code,
                     // the fixed "normal", offer type, auto amount and GST, two fixed "no" flags,
                     // then bike amount and GST.
                     Main_activity_wheels_cooplite.getInstance().coupon_apply(Offers.this, ecoAmount, ecoGst, plusAmount, plusGst, coupon, "normal", offer_type, autoAmount, autoGst, "no", "no", bikeAmount, bikeGst);
                     // Closing the screen returns the user to the caller once the coupon is
                     // applied.
                     finish();
                  }
               } else if (ecoList.size() > 0 && autoList.size() > 0 && pluListnew.size() == 0) {
                  if (ecoList.get(0).getAmount().equalsIgnoreCase("Invalid")) {
                     Toast.makeText(Offers.this, "Invalid Coupon Code", Toast.LENGTH_SHORT).show();
                  } else if (ecoList.get(0).getAmount().equalsIgnoreCase("Already Used")) {
                     Toast.makeText(Offers.this, "Already Used", Toast.LENGTH_SHORT).show();
                  } else {
                     sharedPreferences.edit().putString("Offers_eco", "").apply();
                     sharedPreferences.edit().putString("Offers_plus", "").apply();
                     sharedPreferences.edit().putString("Offers_auto", "").apply();
                     sharedPreferences.edit().putString("Offers_bike", "").apply();
                     plusAmount = "null";
                     plusGst = "0";
                     ecoAmount = ecoList.get(0).getAmount();
                     ecoGst = ecoList.get(0).getGst();
                     autoAmount = autoList.get(0).getAmount();
                     autoGst = autoList.get(0).getGst();
                     if (bikeList.size() > 0) {
                        bikeAmount = bikeList.get(0).getAmount();
                        bikeGst = bikeList.get(0).getGst();
                     } else {
                        bikeAmount = "null";
                        bikeGst = "0";
                     }
                     Main_activity_wheels_cooplite.getInstance().coupon_apply(Offers.this, ecoAmount, ecoGst, plusAmount, plusGst, coupon, "normal", offer_type, autoAmount, autoGst, "no", "no", bikeAmount, bikeGst);
                     finish();
                  }
               } else if (pluListnew.size() > 0 && autoList.size() > 0 && ecoList.size() == 0) {
                  if (pluListnew.get(0).getAmount().equalsIgnoreCase("Invalid")) {
                     Toast.makeText(Offers.this, "Invalid Coupon Code", Toast.LENGTH_SHORT).show();
                  } else if (pluListnew.get(0).getAmount().equalsIgnoreCase("Already Used")) {
                     Toast.makeText(Offers.this, "Already Used", Toast.LENGTH_SHORT).show();
                  } else {
                     sharedPreferences.edit().putString("Offers_eco", "").apply();
                     sharedPreferences.edit().putString("Offers_plus", "").apply();
                     sharedPreferences.edit().putString("Offers_auto", "").apply();
                     sharedPreferences.edit().putString("Offers_bike", "").apply();
                     ecoAmount = "null";
                     ecoGst = "0";
                     plusAmount = pluListnew.get(0).getAmount();
                     plusGst = pluListnew.get(0).getGst();
                     autoAmount = autoList.get(0).getAmount();
                     autoGst = autoList.get(0).getGst();
                     if (bikeList.size() > 0) {
                        bikeAmount = bikeList.get(0).getAmount();
                        bikeGst = bikeList.get(0).getGst();
                     } else {
                        bikeAmount = "null";
                        bikeGst = "0";
                     }
                     Main_activity_wheels_cooplite.getInstance().coupon_apply(Offers.this, ecoAmount, ecoGst, plusAmount, plusGst, coupon, "normal", offer_type, autoAmount, autoGst, "no", "no", bikeAmount, bikeGst);
                     finish();
                  }
               } else if (pluListnew.size() > 0 && ecoList.size() > 0 && autoList.size() == 0) {
                  if (ecoList.get(0).getAmount().equalsIgnoreCase("Invalid")) {
                     Toast.makeText(Offers.this, "Invalid Coupon Code", Toast.LENGTH_SHORT).show();
                  } else if (ecoList.get(0).getAmount().equalsIgnoreCase("Already Used")) {
                     Toast.makeText(Offers.this, "Already Used", Toast.LENGTH_SHORT).show();
                  } else {
                     sharedPreferences.edit().putString("Offers_eco", "").apply();
                     sharedPreferences.edit().putString("Offers_plus", "").apply();
                     sharedPreferences.edit().putString("Offers_auto", "").apply();
                     sharedPreferences.edit().putString("Offers_bike", "").apply();
                     ecoAmount = ecoList.get(0).getAmount();
                     ecoGst = ecoList.get(0).getGst();
                     plusAmount = pluListnew.get(0).getAmount();
                     plusGst = pluListnew.get(0).getGst();
                     autoAmount = "null";
                     autoGst = "0";
                     if (bikeList.size() > 0) {
                        bikeAmount = bikeList.get(0).getAmount();
                        bikeGst = bikeList.get(0).getGst();
                     } else {
                        bikeAmount = "null";
                        bikeGst = "0";
                     }
                     Main_activity_wheels_cooplite.getInstance().coupon_apply(Offers.this, ecoAmount, ecoGst, plusAmount, plusGst, coupon, "normal", offer_type, autoAmount, autoGst, "no", "no", bikeAmount, bikeGst);
                     finish();
                  }
               } else if (pluListnew.size() <= 0 || ecoList.size() != 0 || autoList.size() != 0) {
                  // Eco alone carries amounts; plus and auto get the placeholder pair.
                  if (ecoList.size() > 0 && pluListnew.size() == 0 && autoList.size() == 0) {
                     if (ecoList.get(0).getAmount().equalsIgnoreCase("Invalid")) {
                        Toast.makeText(Offers.this, "Invalid Coupon Code", Toast.LENGTH_SHORT).show();
                     } else if (ecoList.get(0).getAmount().equalsIgnoreCase("Already Used")) {
                        Toast.makeText(Offers.this, "Already Used", Toast.LENGTH_SHORT).show();
                     } else {
                        sharedPreferences.edit().putString("Offers_eco", "").apply();
                        sharedPreferences.edit().putString("Offers_plus", "").apply();
                        sharedPreferences.edit().putString("Offers_auto", "").apply();
                        sharedPreferences.edit().putString("Offers_bike", "").apply();
                        plusAmount = "null";
                        plusGst = "0";
                        ecoAmount = ecoList.get(0).getAmount();
                        ecoGst = ecoList.get(0).getGst();
                        autoAmount = "null";
                        autoGst = "0";
                        if (bikeList.size() > 0) {
                           bikeAmount = bikeList.get(0).getAmount();
                           bikeGst = bikeList.get(0).getGst();
                        } else {
                           bikeAmount = "null";
                           bikeGst = "0";
                        }
                        Main_activity_wheels_cooplite.getInstance().coupon_apply(Offers.this, ecoAmount, ecoGst, plusAmount, plusGst, coupon, "normal", offer_type, autoAmount, autoGst, "no", "no", bikeAmount, bikeGst);
                        finish();
                     }
                  } else if (autoList.size() > 0 && pluListnew.size() == 0 && ecoList.size() == 0) {
                     if (autoList.get(0).getAmount().equalsIgnoreCase("Invalid")) {
                        Toast.makeText(Offers.this, "Invalid Coupon Code", Toast.LENGTH_SHORT).show();
                     } else if (autoList.get(0).getAmount().equalsIgnoreCase("Already Used")) {
                        Toast.makeText(Offers.this, "Already Used", Toast.LENGTH_SHORT).show();
                     } else {
                        sharedPreferences.edit().putString("Offers_eco", "").apply();
                        sharedPreferences.edit().putString("Offers_plus", "").apply();
                        sharedPreferences.edit().putString("Offers_auto", "").apply();
                        sharedPreferences.edit().putString("Offers_bike", "").apply();
                        plusAmount = "null";
                        plusGst = "0";
                        ecoAmount = "null";
                        ecoGst = "0";
                        autoAmount = autoList.get(0).getAmount();
                        autoGst = autoList.get(0).getGst();
                        if (bikeList.size() > 0) {
                           bikeAmount = bikeList.get(0).getAmount();
                           bikeGst = bikeList.get(0).getGst();
                        } else {
                           bikeAmount = "null";
                           bikeGst = "0";
                        }
                        Main_activity_wheels_cooplite.getInstance().coupon_apply(Offers.this, ecoAmount, ecoGst, plusAmount, plusGst, coupon, "normal", offer_type, autoAmount, autoGst, "no", "no", bikeAmount, bikeGst);
                        finish();
                     }
                  } else if (bikeList.size() <= 0 || pluListnew.size() != 0 || autoList.size() != 0 || ecoList.size() != 0) {
                     // An entirely empty reply is reported to the user as a connection problem and
                     // the screen stays open.
                     if (ecoList.size() == 0 && pluListnew.size() == 0 && autoList.size() == 0 && bikeList.size() == 0) {
                        Toast.makeText(Offers.this, "Internet not connected", Toast.LENGTH_SHORT).show();
                     }
                  } else if (bikeList.get(0).getAmount().equalsIgnoreCase("Invalid")) {
                     Toast.makeText(Offers.this, "Invalid Coupon Code", Toast.LENGTH_SHORT).show();
                  } else if (bikeList.get(0).getAmount().equalsIgnoreCase("Already Used")) {
                     Toast.makeText(Offers.this, "Already Used", Toast.LENGTH_SHORT).show();
                  } else {
                     sharedPreferences.edit().putString("Offers_eco", "").apply();
                     sharedPreferences.edit().putString("Offers_plus", "").apply();
                     sharedPreferences.edit().putString("Offers_auto", "").apply();
                     sharedPreferences.edit().putString("Offers_bike", "").apply();
                     // Only the bike pair carries values; eco, plus and auto are sent as "null"
                     // with GST "0".
                     plusAmount = "null";
                     plusGst = "0";
                     ecoAmount = "null";
                     ecoGst = "0";
                     autoAmount = "null";
                     autoGst = "0";
                     if (bikeList.size() > 0) {
                        bikeAmount = bikeList.get(0).getAmount();
                        bikeGst = bikeList.get(0).getGst();
                     } else {
                        bikeAmount = "null";
                        bikeGst = "0";
                     }
                     Main_activity_wheels_cooplite.getInstance().coupon_apply(Offers.this, ecoAmount, ecoGst, plusAmount, plusGst, coupon, "normal", offer_type, autoAmount, autoGst, "no", "no", bikeAmount, bikeGst);
                     finish();
                  }
               } else if (pluListnew.get(0).getAmount().equalsIgnoreCase("Invalid")) {
                  Toast.makeText(Offers.this, "Invalid Coupon Code", Toast.LENGTH_SHORT).show();
               } else if (pluListnew.get(0).getAmount().equalsIgnoreCase("Already Used")) {
                  Toast.makeText(Offers.this, "Already Used", Toast.LENGTH_SHORT).show();
               } else {
                  sharedPreferences.edit().putString("Offers_eco", "").apply();
                  sharedPreferences.edit().putString("Offers_plus", "").apply();
                  sharedPreferences.edit().putString("Offers_auto", "").apply();
                  sharedPreferences.edit().putString("Offers_bike", "").apply();
                  ecoAmount = "null";
                  ecoGst = "0";
                  plusAmount = pluListnew.get(0).getAmount();
                  plusGst = pluListnew.get(0).getGst();
                  autoAmount = "null";
                  autoGst = "0";
                  if (bikeList.size() > 0) {
                     bikeAmount = bikeList.get(0).getAmount();
                     bikeGst = bikeList.get(0).getGst();
                  } else {
                     bikeAmount = "null";
                     bikeGst = "0";
                  }
                  Main_activity_wheels_cooplite.getInstance().coupon_apply(Offers.this, ecoAmount, ecoGst, plusAmount, plusGst, coupon, "normal", offer_type, autoAmount, autoGst, "no", "no", bikeAmount, bikeGst);
                  finish();
               }
            } catch (Exception e) {
               // A runtime error in any branch, such as a null amount string, is printed and the
               // screen stays open without a message.
               e.printStackTrace();
            }

         }
      });
   }

   /**
    * Checks a typed coupon for outstation trips against the "cab_services/outstation/" path; only
    * eco and plus results are read, and success goes to coupon_apply_out.
    */
   public void offerDataOut(final String coupon, final String eco, final String plus) {
      final String city = sharedPreferences.getString("USER_CITY_pick", "");
      final String customerkey = sharedPreferences.getString("customerkey", "");
      System.out.println("post: " + eco + "\n" + plus + "\n" + coupon + "\n" );
      ShareData.progressShow(Offers.this);
      OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
      httpClient.connectTimeout(30000L, TimeUnit.MILLISECONDS);
      httpClient.readTimeout(30000L, TimeUnit.MILLISECONDS);
      OkHttpClient okhttp = httpClient.build();
      // Same client setup as the in-city check, with 30-second timeouts, but a different base
      // path.
      Retrofit adapter = new Retrofit.Builder().baseUrl(ShareData.server() + "cab_services/outstation/").client(okhttp).addConverterFactory(GsonConverterFactory.create()).build();
      Api apiInterface = adapter.create(Api.class);
      // No auto or bike value is sent, so only the eco and plus lists of the reply are used.
      Call<coupon_pojo> caller = apiInterface.getJSONCouponmanualOut(coupon, eco, plus, city, customerkey);
      caller.enqueue(new Callback<coupon_pojo>() {
         public void onFailure(Call<coupon_pojo> call, Throwable t) {
            ShareData.progressDismish();
         }

         public void onResponse(Call<coupon_pojo> call, Response<coupon_pojo> response) {
            ShareData.progressDismish();

            try {
               if (response.isSuccessful() && response.body() != null) {
                  pluListnew = response.body().getPlus();
                  ecoList = response.body().getEco();
                  // Both classes present; eco's first amount decides between the two error toasts
                  // and applying.
                  if (ecoList.size() > 0 && pluListnew.size() > 0) {
                     if (ecoList.get(0).getAmount().equalsIgnoreCase("Invalid")) {
                        Toast.makeText(Offers.this, "Invalid Coupon Code", Toast.LENGTH_SHORT).show();
                     } else if (ecoList.get(0).getAmount().equalsIgnoreCase("Already Used")) {
                        Toast.makeText(Offers.this, "Already Used", Toast.LENGTH_SHORT).show();
                     } else {
                        sharedPreferences.edit().putString("Offers_eco", "").apply();
                        sharedPreferences.edit().putString("Offers_plus", "").apply();
                        ecoAmount = ecoList.get(0).getAmount();
                        ecoGst = ecoList.get(0).getGst();
                        plusAmount = pluListnew.get(0).getAmount();
                        plusGst = pluListnew.get(0).getGst();
                        Main_activity_wheels_cooplite.getInstance().coupon_apply_out(Offers.this, ecoAmount, ecoGst, plusAmount, plusGst, coupon);
                        finish();
                     }
                  } else {
                     // Eco only; the early returns end the callback after an error toast so the
                     // apply steps below run only for a valid code.
                     if (ecoList.size() > 0 && pluListnew.size() == 0) {
                        if (ecoList.get(0).getAmount().equalsIgnoreCase("Invalid")) {
                           Toast.makeText(Offers.this, "Invalid Coupon Code", Toast.LENGTH_SHORT).show();
                           return;
                        }

                        if (ecoList.get(0).getAmount().equalsIgnoreCase("Already Used")) {
                           Toast.makeText(Offers.this, "Already Used", Toast.LENGTH_SHORT).show();
                           return;
                        }

                           // Only the eco and plus preferences are blanked here, leaving the auto
                           // and bike selections as they were.
                           sharedPreferences.edit().putString("Offers_eco", "").apply();
                           sharedPreferences.edit().putString("Offers_plus", "").apply();
                           plusAmount = "null";
                           plusGst = "0";
                           ecoAmount = ecoList.get(0).getAmount();
                           ecoGst = ecoList.get(0).getGst();
                           Main_activity_wheels_cooplite.getInstance().coupon_apply_out(Offers.this, ecoAmount, ecoGst, plusAmount, plusGst, coupon);
                           finish();
                     } else {
                        // Plus only; eco becomes the "null" and "0" placeholder pair.
                        if ((pluListnew.size() > 0) && (ecoList.size() == 0)) {
                           if (pluListnew.get(0).getAmount().equalsIgnoreCase("Invalid")) {
                              Toast.makeText(Offers.this, "Invalid Coupon Code", Toast.LENGTH_SHORT).show();
                           } else if (pluListnew.get(0).getAmount().equalsIgnoreCase("Already Used")) {
                              Toast.makeText(Offers.this, "Already Used", Toast.LENGTH_SHORT).show();
                           } else {
                              sharedPreferences.edit().putString("Offers_eco", "").apply();
                              sharedPreferences.edit().putString("Offers_plus", "").apply();
                              ecoAmount = "null";
                              ecoGst = "0";
                              plusAmount = pluListnew.get(0).getAmount();
                              plusGst = pluListnew.get(0).getGst();
                              Main_activity_wheels_cooplite.getInstance().coupon_apply_out(Offers.this, ecoAmount, ecoGst, plusAmount, plusGst, coupon);
                              finish();
                           }
                        } else {
                           // Both lists empty is shown as a connection problem rather than an
                           // invalid code.
                           if (ecoList.size() == 0 && pluListnew.size() == 0) {
                              Toast.makeText(Offers.this, "Internet not connected", Toast.LENGTH_SHORT).show();
                           }

                        }
                     }
                  }


               }
            } catch (Exception e) {
               e.printStackTrace();
            }

         }
      });
   }

   /**
    * After the default back handling, finish() is called explicitly so this screen closes.
    */
   public void onBackPressed() { 
      super.onBackPressed();
      finish();
   }

   /**
    * Builds the screen, reads the ride type extras and starts loading offers; the offers request
    * comes last so the views and ride fields it uses are already set.
    */
   protected void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.setContentView(R.layout.activity_offers);
      // Assigned before anything else so code holding the static handle sees this instance.
      instance = this;
      // Applies the fixed 1.0 font scale to the current configuration.
      this.adjustFontScale(this.getResources().getConfiguration());
      // The same private preferences file supplies the customer key, city, outstation flag and
      // stored per-class values used by the network methods.
      this.sharedPreferences = this.getSharedPreferences("maishawheelsandwings", Context.MODE_PRIVATE);
      this.recyclerView = (RecyclerView)this.findViewById(R.id.recyclerView_offer);
      this.back = (LinearLayout)this.findViewById(R.id.back);
      this.linear = (LinearLayout)this.findViewById(R.id.linear);
      this.test_text = (TextView)this.findViewById(R.id.test_text);
      this.test_text_edit = (EditText)this.findViewById(R.id.test_text_edit);
      this.image = (ImageView)this.findViewById(R.id.image);
      this.mLayoutManager = new LinearLayoutManager(this);
      this.recyclerView.setLayoutManager(this.mLayoutManager);
      // Declares that the list's own size does not depend on adapter content changes, letting
      // RecyclerView skip some layout passes.
      this.recyclerView.setHasFixedSize(true);
      this.coupon_layout = (LinearLayout)this.findViewById(R.id.coupon_layout);
      this.coupon_linear = (LinearLayout)this.findViewById(R.id.coupan_linear);
      this.coupon_linear1 = (LinearLayout)this.findViewById(R.id.coupon_linear1);
      this.coupon_linear2 = (LinearLayout)this.findViewById(R.id.coupon_linear2);
      this.coupan_edit_text = (EditText)this.findViewById(R.id.coupan_edit_text);
      Bundle extras = this.getIntent().getExtras();
      // The activity expects both "ridetype" and "autoride" extras in its starting intent.
      this.rideType = extras.getString("ridetype");
      this.autoride = this.getIntent().getExtras().getString("autoride");
      // Tapping the coupon row hides the first row and shows the input and apply rows.
      this.coupon_layout.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            coupon_linear.setVisibility(View.GONE);
            coupon_linear1.setVisibility(View.VISIBLE);
            coupon_linear2.setVisibility(View.VISIBLE);
         }
      });
      // The apply row reads the trimmed code and chooses the outstation or in-city check from the
      // stored "outstation" flag.
      this.coupon_linear2.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            String code = coupan_edit_text.getText().toString().trim();
            // An empty or whitespace-only code shows a prompt and sends nothing.
            if (code.equalsIgnoreCase("")) {
               Toast.makeText(Offers.this, "Please enter coupon code first. ", Toast.LENGTH_SHORT).show();
            } else if (sharedPreferences.getString("outstation", "").equalsIgnoreCase("yes")) {
               offerDataOut(code, sharedPreferences.getString("Offers_eco", ""), sharedPreferences.getString("Offers_plus", ""));
            } else {
               offerData(code, sharedPreferences.getString("Offers_eco", ""), sharedPreferences.getString("Offers_plus", ""), sharedPreferences.getString("Offers_auto", ""));
            }
         }
      });
      // Handles the keyboard's action key on the coupon field.
      this.coupan_edit_text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
         public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
            // For Done the keyboard is hidden and the event consumed by returning true; other
            // actions return false so default handling continues.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
               ((InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
               return true;
            } else {
               return false;
            }
         }
      });
      this.back.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            finish();
         }
      });
      // Opening this screen cancels every notification the app has posted.
      NotificationManager notificationManager = (NotificationManager)this.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
      if (notificationManager != null) {
         notificationManager.cancelAll();
      }

      // Starts the offer list request now that recyclerView, rideType and autoride are in place.
      this.offerData();
   }
}
