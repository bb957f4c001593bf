/*
 * Shows one notification's message and optional image, and marks that notification read in the
 * table with updaterowcab(id, "true"). The "action" extra picks the source: "firebase" reads the
 * first row of the notification table, and any other value takes msg, id and image from the extras
 * that the list adapter puts. All status-bar notifications are cancelled on open, and both the
 * back key and the back view return to AllNotification with CLEAR_TOP.
 */
package com.prilelix.cooplite.wheelsglobal;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;
import com.prilelix.cooplite.wheelsglobal.database.DBHandler;

public class CabNotification_click extends AppCompatActivity {
    RelativeLayout cab_notification;
    String msg, id, action, title;
    TextView msgtxt;
    ImageView llback;
    Button delete, ok;
    DBHandler dbHandler;
    Context context;
    SharedPreferences sharedPreferences;
    ImageView img;
    String image;

    @Override
    public void onBackPressed() {
        // super finishes this activity first; the CLEAR_TOP launch then returns to an
        // AllNotification already in the task, if there is one, closing the activities above it.
        super.onBackPressed();
        Intent i = new Intent(context, AllNotification.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    /**
     * Locks the font scale to 1 the same way as the list fragment, but writes the result into the
     * application context's resources.
     */
    public void adjustFontScale(Configuration configuration) {
        float scale = 1f;
        configuration.fontScale = scale;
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
        // Runs before setContentView, so the layout is inflated after the scale is fixed.
        adjustFontScale(getResources().getConfiguration());
        setContentView(R.layout.cab_notificationclick);
        cab_notification = findViewById(R.id.cab_notification);
        context = this;
        NotificationManager n = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (n != null) {
            // cancelAll removes every notification this app has posted, not only the one that was
            // opened.
            n.cancelAll();
        }
        Animation aniSlideUp = AnimationUtils.loadAnimation(context, R.anim.slideup);
        aniSlideUp.reset();
        cab_notification.setAnimation(aniSlideUp);
        msgtxt = findViewById(R.id.msg);
        llback = findViewById(R.id.llback);
        img = findViewById(R.id.image);
        // The image stays hidden until a usable image value is found.
        img.setVisibility(View.GONE);
        sharedPreferences = getSharedPreferences("maishawheelsandwings", Context.MODE_PRIVATE);
        // getStringExtra returns null when the extra is absent, and equalsIgnoreCase on null
        // throws, so every caller has to set "action".
        action = getIntent().getStringExtra("action");
        if (action.equalsIgnoreCase("firebase")) {
            System.out.println("clicktitle" + title);
            try {
                dbHandler = new DBHandler(context);
                dbHandler.openToRead();
                // Only the first row of the cursor is read, so which notification is shown depends
                // on the order of the table query.
                Cursor cd = dbHandler.fetch_notification_details_from_NOTIFICATION_TABLE();
                // An empty table leaves the message blank; the cursor and the database still close.
                if (cd != null && cd.moveToFirst()) {
                    String str_message = cd.getString(cd.getColumnIndex("_notification_message"));
                    id = cd.getString(cd.getColumnIndex("_unique_id"));
                    image = cd.getString(cd.getColumnIndex("_notification_image"));
                    msgtxt.setText(str_message);
                    // A null or "no" value means there is no image; otherwise Picasso loads the
                    // value and shows image_not_applicable if loading fails.
                    if (image != null && !image.equalsIgnoreCase("no")) {
                        img.setVisibility(View.VISIBLE);
                        Picasso.with(getApplicationContext()).load(image).error(R.drawable.image_not_applicable).into(img);
                    } else {
                        img.setVisibility(View.GONE);
                    }
                }
                cd.close();
                dbHandler.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This is a separate try block, so a failure while reading the row does not skip the
            // read-status update.
            try {
                dbHandler = new DBHandler(this);
                dbHandler.openToWrite();
                System.out.println("clickidfire" + id);
                dbHandler.updaterowcab(id, "true");
                dbHandler.close();

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // These extras are put by the list adapter's card click.
            msg = getIntent().getStringExtra("msg");
            id = getIntent().getStringExtra("id");
            image = getIntent().getStringExtra("image");
            if (image != null && !image.equalsIgnoreCase("no")) {
                img.setVisibility(View.VISIBLE);
                Picasso.with(getApplicationContext()).load(image).error(R.drawable.image_not_applicable).into(img);
            } else {
                img.setVisibility(View.GONE);
            }
            msgtxt.setText(msg);

            try {
                dbHandler = new DBHandler(this);
                dbHandler.openToWrite();
                System.out.println("clickidnormal" + id);
                // Storing "true" is what makes the list show the check icon and leave this row out
                // of the unread badge count on its next load.
                dbHandler.updaterowcab(id, "true");
                dbHandler.close();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        llback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, AllNotification.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        });

    }
}
