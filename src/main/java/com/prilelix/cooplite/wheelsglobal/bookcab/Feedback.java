/*
 * Runs the after-ride rating screen: onCreate fills the driver name, car number and photo from
 * shared preferences, opens a bottom sheet for a written comment, and wires five compliment images
 * that set rating_flag. The submit button needs a nonzero star count and a chosen compliment, then
 * picks sendRating or sendRatingOut from the "outstation" preference. Both senders post the same
 * six values through Retrofit. Only on a "Success" reply do they cancel notifications, clear the
 * stored booking keys, set "Rating" to "yes" and restart the main activity in a fresh task.
 * mIsResumed, kept by onPause and onResume, decides whether the fragment back stack may be popped
 * at that moment.
 */
package com.prilelix.cooplite.wheelsglobal.bookcab;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.picasso.Picasso;
import com.prilelix.cooplite.wheelsglobal.Api;
import com.prilelix.cooplite.wheelsglobal.CircleTransformation;
import com.prilelix.cooplite.wheelsglobal.Main_activity_wheels_cooplite;
import com.prilelix.cooplite.wheelsglobal.PojoRating;
import com.prilelix.cooplite.wheelsglobal.R;
import com.prilelix.cooplite.wheelsglobal.sharedata.ShareData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The view fields are all assigned in onCreate before any listener is attached, so the listeners
 * and Retrofit callbacks can use them without null checks.
 */
public class Feedback extends AppCompatActivity {

    Toolbar mtoolbar;
    RatingBar ratingBar;
    TextView car_number;
    TextView driver_name;
    ImageView shareButton;
    ImageView driver_image;
    ImageView comment_image;
    ImageView imagesixStar;
    ImageView imagegrtConversation;
    ImageView expert_navigation;
    ImageView great_amenities;
    ImageView great_attitude;
    EditText thanku_notes;
    Button submit_rating;
    /**
     * Created once in onCreate and reused: the comment image reopens it, submit_rating closes it,
     * and a parsed reply or onDestroy dismisses it.
     */
    BottomSheetDialog comment_dialog;
    /**
     * onCreate opens the same preferences file a second time as storing_image; both handles read
     * the same stored values.
     */
    SharedPreferences preferences;

    /**
     * Starts true, so a reply that arrives before any pause counts as resumed; onPause and
     * onResume flip it.
     */
    Boolean mIsResumed = true;
    /**
     * Empty until a compliment image is tapped, and the submit check treats "" as not chosen;
     * after that it holds whichever of the five values was tapped last.
     */
    String rating_flag = "";

    /**
     * Posts the rating to the cab_services endpoint. Chosen when the "outstation" preference is not
     * "yes".
     */
    private void sendRating(final Context context, String booking_id, String rating, String comment, String rating_flag) {
        // The progress indicator shown here is dismissed as the first step of both callbacks, so
        // it is hidden whichever way the call ends.
        ShareData.progressShow(context);
        // A new Retrofit client is built on every submit; the base URL ends in a slash, which
        // Retrofit requires for relative endpoint paths.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ShareData.server() + "cab_services/").addConverterFactory(GsonConverterFactory.create()).build();

        Api datainterface = retrofit.create(Api.class);

        // Argument order matters: booking id, rounded star count, customer key, driver id, comment
        // text and compliment flag. The customer key and driver id are read from preferences at
        // send time.
        Call<PojoRating> call = datainterface.get_urlupdaterating(booking_id, rating, preferences.getString("customerkey", ""), preferences.getString(ShareData.DRIVER_ID, ""), comment, rating_flag);
        call.enqueue(new Callback<PojoRating>() {
            @Override
            public void onFailure(Call<PojoRating> call, Throwable t) {
                // A network or conversion failure only hides the progress; the sheet and screen
                // stay as they were, so the user can tap submit again.
                ShareData.progressDismish();
            }

            @Override
            public void onResponse(Call<PojoRating> call, Response<PojoRating> response) {
                ShareData.progressDismish();
                try {
                    // A non-2xx status or an empty body leaves all state unchanged and shows no
                    // message.
                    if (response.isSuccessful()) {

                        if (response.body() != null) {
                            // The comment sheet closes for any parsed body, even when the reply is
                            // not "Success".
                            comment_dialog.dismiss();
                            String responseinFO = response.body().getResponse();
                            // The match is exact and case-sensitive; any other text keeps the
                            // stored booking intact.
                            if (responseinFO.equals("Success")) {
                                final NotificationManager mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                                // cancelAll removes every notification this app has posted.
                                mNotificationManager.cancelAll();
                                Intent intent = new Intent(getApplicationContext(), Main_activity_wheels_cooplite.class);
                                // NEW_TASK together with CLEAR_TASK makes the main activity the
                                // only one in a fresh task, so Back cannot return to this screen
                                // or to the booking screens before it.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                // Popping the back stack after the state has been saved throws
                                // IllegalStateException, so the pop is skipped when the reply
                                // lands while the activity is paused.
                                if (mIsResumed) {
                                    getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                }
                                startActivity(intent);
                                // Each key is reset with its own apply; apply updates the
                                // in-memory values at once and writes to disk in the background.
                                preferences.edit().putString("mainhomebookingkey", "").apply();
                                preferences.edit().putString("mainbookkey", "").apply();
                                // The booking status is set to "not_ride" rather than cleared,
                                // unlike the keys around it.
                                preferences.edit().putString(ShareData.booking_status_flag, "not_ride").apply();
                                preferences.edit().putString(ShareData.BOOKINGID, "").apply();
                                preferences.edit().putString(ShareData.DRIVER_Rating, "").apply();
                                preferences.edit().putString(ShareData.KAABIT_BOOKING_OTP, "").apply();
                                preferences.edit().putString(ShareData.TOKEN, "").apply();
                                preferences.edit().putString(ShareData.Imagedrive, "").apply();
                                preferences.edit().putString("book_cabno_key", "").apply();
                                preferences.edit().putString("book_cabtype_key", "").apply();
                                preferences.edit().putString("book_cabmodel_key", "").apply();
                                preferences.edit().putString("bookdriver_name_key", "").apply();
                                preferences.edit().putString("bookdriver_num_key", "").apply();
                                preferences.edit().putString(ShareData.DRIVER_ID, "").apply();
                                preferences.edit().putString("ridestat", "").apply();
                                // Set to "yes" only here and in sendRatingOut, after a successful
                                // post; onCreate sets it to "no" on every entry.
                                preferences.edit().putString("Rating", "yes").apply();
                                // finish closes this screen explicitly as well, after the new task
                                // has been requested.
                                Feedback.this.finish();
                            }

                        }
                    }
                } catch (Exception e) {
                    // Any exception while handling the reply is only printed; the progress is
                    // already hidden and the screen stays open.
                    e.printStackTrace();

                }
            }
        });


    }

    /**
     * Same flow as sendRating, but against the outstation endpoint. Chosen when the "outstation"
     * preference is "yes".
     */
    private void sendRatingOut(final Context context, String booking_id, String rating, String comment, String rating_flag) {
        ShareData.progressShow(context);
        // Only the base path and the Api method differ from sendRating; the reply handling below
        // matches it key for key, so the two must be changed together.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ShareData.server() + "cab_services/outstation/").addConverterFactory(GsonConverterFactory.create()).build();
        Api datainterface = retrofit.create(Api.class);


        // get_urlupdateratingout takes the same six arguments, in the same order, as the
        // cab_services call.
        Call<PojoRating> call = datainterface.get_urlupdateratingout(booking_id, rating, preferences.getString("customerkey", ""), preferences.getString(ShareData.DRIVER_ID, ""), comment, rating_flag);
        call.enqueue(new Callback<PojoRating>() {
            @Override
            public void onFailure(Call<PojoRating> call, Throwable t) {
                ShareData.progressDismish();
            }

            @Override
            public void onResponse(Call<PojoRating> call, Response<PojoRating> response) {
                ShareData.progressDismish();
                try {
                    if (response.isSuccessful()) {

                        if (response.body() != null) {
                            comment_dialog.dismiss();
                            String responseinFO = response.body().getResponse();
                            // The same exact "Success" match applies; any other reply keeps the
                            // stored booking.
                            if (responseinFO.equals("Success")) {
                                final NotificationManager mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                                mNotificationManager.cancelAll();
                                Intent intent = new Intent(getApplicationContext(), Main_activity_wheels_cooplite.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                // Skipped while paused for the same IllegalStateException reason
                                // as in sendRating.
                                if (mIsResumed) {
                                    getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                }
                                startActivity(intent);
                                preferences.edit().putString("mainhomebookingkey", "").apply();
                                preferences.edit().putString("mainbookkey", "").apply();
                                preferences.edit().putString(ShareData.booking_status_flag, "not_ride").apply();
                                preferences.edit().putString(ShareData.BOOKINGID, "").apply();
                                preferences.edit().putString(ShareData.DRIVER_Rating, "").apply();
                                preferences.edit().putString(ShareData.KAABIT_BOOKING_OTP, "").apply();
                                preferences.edit().putString(ShareData.TOKEN, "").apply();
                                preferences.edit().putString(ShareData.Imagedrive, "").apply();
                                preferences.edit().putString("book_cabno_key", "").apply();
                                preferences.edit().putString("book_cabtype_key", "").apply();
                                preferences.edit().putString("book_cabmodel_key", "").apply();
                                preferences.edit().putString("bookdriver_name_key", "").apply();
                                preferences.edit().putString("bookdriver_num_key", "").apply();
                                preferences.edit().putString(ShareData.DRIVER_ID, "").apply();
                                preferences.edit().putString("ridestat", "").apply();
                                preferences.edit().putString("Rating", "yes").apply();

                                // Reached only on success; on every other path the activity stays
                                // open for another try.
                                Feedback.this.finish();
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
     * Pins text scaling to 1.0 whatever the system font size is: scaledDensity becomes density
     * times 1.0, so a density of 2.75 gives a scaledDensity of 2.75 and an sp size equals the same
     * dp size. The display metrics are refreshed from the default display only when the window
     * service is available, and the result is applied to the application context's resources.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_feedback);


        adjustFontScale(getResources().getConfiguration());

        preferences = getSharedPreferences("maishawheelsandwings", MODE_PRIVATE);
        ratingBar = (RatingBar) findViewById(R.id.ratingBar);
        shareButton = (ImageView) findViewById(R.id.share_feedback);
        comment_image = (ImageView) findViewById(R.id.comment_image);
        // Reset on every entry, so the flag reads "yes" only after this screen has posted a rating
        // successfully.
        preferences.edit().putString("Rating", "no").apply();


        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares plain text through the system chooser; FLAG_ACTIVITY_NEW_DOCUMENT lets
                // the chosen target open as its own task entry.
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Coop lite");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.prilelix.cooplite.wheelsglobal");
                startActivity(Intent.createChooser(sendIntent, "Share link!"));
            }
        });
        final NotificationManager mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Every notification the app has posted is removed as soon as this screen opens.
        mNotificationManager.cancelAll();
        // The stored payment type is cleared on entry, before any rating is sent.
        preferences.edit().putString("paytype_key", "").apply();
        comment_dialog = new BottomSheetDialog(Feedback.this);
        comment_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        comment_dialog.setContentView(R.layout.feedback_comment_layout);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = comment_dialog.getWindow();
        // Sizing is applied only when the dialog has a window: the sheet spans the full width,
        // wraps its height and gets a transparent background, so the layout's own shape shows
        // through.
        if (window != null) {
            params.copyFrom(window.getAttributes());
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            comment_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // submit_rating and thanku_notes belong to the sheet's layout, not the activity's, so they
        // must be looked up through comment_dialog.
        submit_rating=(Button)comment_dialog. findViewById(R.id.submit_rating);
        car_number = (TextView) findViewById(R.id.car_number);
        driver_name = (TextView) findViewById(R.id.driver_name);
        driver_image = (ImageView) findViewById(R.id.driver_image);
        imagesixStar = (ImageView) findViewById(R.id.imagesixStar);
        imagegrtConversation = (ImageView) findViewById(R.id.imagegrtConversation);
        expert_navigation = (ImageView) findViewById(R.id.expert_navigation);
        great_amenities = (ImageView) findViewById(R.id.great_amenities);
        great_attitude = (ImageView) findViewById(R.id.great_attitude);
        thanku_notes = (EditText) comment_dialog.findViewById(R.id.thanku_notes);
        // Both sets of temporary destination keys, the plain ones and the cab ones, are blanked on
        // entry.
        preferences.edit().putString(ShareData.Temp_Destination_Address, "").apply();
        preferences.edit().putString(ShareData.Temp_dest_lat, "").apply();
        preferences.edit().putString(ShareData.Temp_dest_lng, "").apply();

        preferences.edit().putString(ShareData.Temp_Destination_Addresscab, "").apply();
        preferences.edit().putString(ShareData.Temp_dest_latcab, "").apply();
        preferences.edit().putString(ShareData.Temp_dest_lngcab, "").apply();


        // The sheet opens straight away; the comment typed in it is read later by the main submit
        // button.
        comment_dialog.show();
        driver_name.setText(preferences.getString("bookdriver_name_key",""));
        car_number.setText(preferences.getString("book_cabno_key",""));

        // Opens the same file as preferences; the photo URL is read from Imagedrive1.
        final SharedPreferences storing_image = getSharedPreferences("maishawheelsandwings", MODE_PRIVATE);
        String driverimage = storing_image.getString(ShareData.Imagedrive1, "");

        Log.d("url_is","1"+  driverimage);
        // Picasso runs only for a non-empty URL; a failed load shows the profile drawable, cropped
        // to a circle.
        if (!driverimage.equalsIgnoreCase("")) {
            Picasso.with(Feedback.this).load(driverimage).error(R.drawable.profile).transform(new CircleTransformation()).into(driver_image);

        }


        comment_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reopens the same dialog instance, so text already typed into thanku_notes is
                // kept.
                comment_dialog.show();

            }
        });

        submit_rating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The sheet's own button sends nothing; it only insists on some text before
                // closing.
                String thanku=String.valueOf(thanku_notes.getText());

                // An empty comment shows a toast and leaves the sheet open.
                if(thanku.equalsIgnoreCase("")){
                    Toast.makeText(Feedback.this, "Please write comment first", Toast.LENGTH_SHORT).show();


                }

                else{
                    comment_dialog.dismiss();
                }

            }
        });


        // Each of the five compliment images sets itself to its large drawable and the other four
        // to their normal ones, so only one looks selected, and stores its value in rating_flag.
        imagesixStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imagesixStar.setImageResource(R.drawable.star_service_large);
                imagegrtConversation.setImageResource(R.drawable.great_conversation);
                expert_navigation.setImageResource(R.drawable.expert_navigation);
                great_amenities.setImageResource(R.drawable.great_aqmenties);
                great_attitude.setImageResource(R.drawable.great_attitude);
                rating_flag = "star_service";
            }
        });
        // Same pattern; selecting this one records "great_conversation".
        imagegrtConversation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                imagesixStar.setImageResource(R.drawable.star_service);
                imagegrtConversation.setImageResource(R.drawable.great_conversation_large);
                expert_navigation.setImageResource(R.drawable.expert_navigation);
                great_amenities.setImageResource(R.drawable.great_aqmenties);
                great_attitude.setImageResource(R.drawable.great_attitude);
                rating_flag = "great_conversation";
            }
        });
        // Same pattern; selecting this one records "expert_navigation".
        expert_navigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                imagesixStar.setImageResource(R.drawable.star_service);
                imagegrtConversation.setImageResource(R.drawable.great_conversation);
                expert_navigation.setImageResource(R.drawable.expert_navigation_large);
                great_amenities.setImageResource(R.drawable.great_aqmenties);
                great_attitude.setImageResource(R.drawable.great_attitude);
                rating_flag = "expert_navigation";
            }
        });
        // Same pattern; the drawables use the "aqmenties" spelling, while the flag is
        // "great_amenities".
        great_amenities.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                imagesixStar.setImageResource(R.drawable.star_service);
                imagegrtConversation.setImageResource(R.drawable.great_conversation);
                expert_navigation.setImageResource(R.drawable.expert_navigation);
                great_amenities.setImageResource(R.drawable.great_aqmenties_large);
                great_attitude.setImageResource(R.drawable.great_attitude);
                rating_flag = "great_amenities";
            }
        });
        // The last of the five options; it records "great_attitude".
        great_attitude.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                imagesixStar.setImageResource(R.drawable.star_service);
                imagegrtConversation.setImageResource(R.drawable.great_conversation);
                expert_navigation.setImageResource(R.drawable.expert_navigation);
                great_amenities.setImageResource(R.drawable.great_aqmenties);
                great_attitude.setImageResource(R.drawable.great_attitude_large);
                rating_flag = "great_attitude";
            }
        });

        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // getRating returns a float that Math.round turns into a whole number: 3.5 becomes
                // "4", while 0.4 becomes "0" and is rejected below.
                String rating = String.valueOf(Math.round(ratingBar.getRating()));
                String booking_id = Feedback.this.getIntent().getStringExtra("booking_id");

                // The comment may still be empty here; only the sheet's own button checks for
                // text.
                String thankucomeent = String.valueOf(thanku_notes.getText());

                // A star count and a compliment are both required; if either is missing, the same
                // toast appears.
                if (rating.equalsIgnoreCase("0") || rating_flag.equals("")) {


                    Toast.makeText(Feedback.this, "Please rate the driver", Toast.LENGTH_SHORT).show();

                } else {

                    // The booking id that is sent comes from the stored BOOKINGID preference.
                    String booking_id1 = Feedback.this.preferences.getString(ShareData.BOOKINGID, "");

                    // Read at submit time, so it reflects the value stored when the button is
                    // tapped.
                    String outstation_chanage=preferences.getString("outstation","");


                    // "yes" routes to the outstation endpoint; any other value routes to the
                    // cab_services one.
                    if(outstation_chanage.equalsIgnoreCase("yes")){
                        sendRatingOut(Feedback.this, booking_id1, rating, thankucomeent, rating_flag);
                    }else{
                        sendRating(Feedback.this, booking_id1, rating, thankucomeent, rating_flag);
                    }


                }
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the sheet here avoids a leaked-window error when the activity is destroyed
        // while the sheet is showing.
        if (comment_dialog != null) {
            comment_dialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Once paused, a late Retrofit callback skips popBackStack but still clears the booking
        // state and starts the main activity.
        mIsResumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set again on return to the foreground, so a later successful reply pops the back stack
        // as usual.
        mIsResumed = true;
    }
}
