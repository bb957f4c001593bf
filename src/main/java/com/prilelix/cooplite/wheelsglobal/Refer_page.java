/*
 * Shows the invite code saved in shared preferences and shares it as a shortened Firebase Dynamic
 * Link. Tapping share builds a long link around the code and asks Firebase to shorten it
 * asynchronously. On success it sends a text containing the short link; on failure it shows a
 * connection toast. The preferences are loaded in onCreate before any share tap can happen, since
 * buildDynamicLink reads them.
 */
package com.prilelix.cooplite.wheelsglobal;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

public class Refer_page extends AppCompatActivity {
    TextView  refer_code;
    private SharedPreferences sharedPreferences;
    ImageView share;

    // Long dynamic link carrying the user's invite code
    private String buildDynamicLink() {

        // The invite code is added to the deep link as stored, and a missing code leaves that part
        // empty; apn, st, sd, si and isi are the Dynamic Links parameters for Android package,
        // social title, social description, social image and iOS app id.
        return   "https://sharelink.example/"+
                "?link=http://rides.example/invite/"+sharedPreferences.getString("invite_code","")+
                "&apn=com.prilelix.cooplite.wheelsglobal"+
                "&st=Coop Lite" +
                "&isi=YOUR_IOS_APP_ID" +
                "&sd=Get+started+with+Coop+Cab+Lite." +
                "&si=https://rides.example/images/cars_dummy.png";

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coop_refer_view);

        // A private preferences file; the invite code must be stored under "invite_code" in this
        // same file for both the screen and the link to show it.
        sharedPreferences = getSharedPreferences("maishawheelsandwings",MODE_PRIVATE);

        refer_code = (TextView)findViewById(R.id.refer_code);
        refer_code.setText(sharedPreferences.getString("invite_code",""));

        share = (ImageView)findViewById(R.id.share);
        share.setOnClickListener(v -> shareShortDynamicLink());

        findViewById(R.id.back).setOnClickListener(v -> finish());

    }

    public void shareShortDynamicLink() {
        com.google.firebase.dynamiclinks.DynamicLink.Builder builder=  FirebaseDynamicLinks.getInstance().createDynamicLink();
        // The long link carries every parameter itself, so no other builder setting is made before
        // shortening.
        builder.setLongLink(Uri.parse(buildDynamicLink()));
        Task<ShortDynamicLink> task = builder.buildShortDynamicLink();

        // Passing the activity scopes this listener to it: the listener is removed when the
        // activity stops, so a stopped screen does not launch the share.
        task.addOnCompleteListener(this, new OnCompleteListener<ShortDynamicLink>() {
            @Override
            public void onComplete(Task<ShortDynamicLink> task) {
                if (task.isSuccessful()) {
                    Uri shortLink = task.getResult().getShortLink();
                    task.getResult().getPreviewLink();
                    String invitationlink = shortLink.toString();
                    Intent sharingIntent = new Intent();
                    String shareText = "Hey, I am using COOP LITE as my travel partner and earning Rs. 10 for each referral. You can earn too, Try it now. Use link:"+invitationlink;
                    sharingIntent.setAction(Intent.ACTION_SEND);
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                    sharingIntent.setType("text/plain");
                    startActivity(sharingIntent);
                }
            }
        });

        task.addOnFailureListener(new OnFailureListener()
        {

            @Override
            public void onFailure(Exception e) {
                Toast.makeText(Refer_page.this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
            }
        });

    }



}
