/*
 * Shows the details of one booking notification after the user taps it. The screen is filled from
 * the intent's "message" and "id" extras, plus the first booking entry and the first three images
 * held in ShareData's static lists. onCreate clears every notification the app has posted. When an
 * "action1" extra is present, it also updates the database row for the id and lowers the launcher
 * badge count stored in shared preferences. The OK button, the back key and a successful delete
 * each return to AllNotification and finish this screen.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;
import com.prilelix.cooplite.wheelsglobal.database.DBHandler;
import com.prilelix.cooplite.wheelsglobal.sharedata.ShareData;

import me.leolin.shortcutbadger.ShortcutBadger;

public class NotificationClick extends AppCompatActivity
{

    SharedPreferences sharedPreferences;
    TextView bookid;
    ImageView img,imginterior,imgservice;
    int badgeCount;
    TextView messagetxt,pickup,modeltxt, dest, service, passenger, sdate, edate;
    Button ok,cancel;
    String status, title, msg,id,id1;
    DBHandler dbHandler;
    String action;
    Context context;
    /**
     * Pins the font scale to 1 so the system text-size setting does not enlarge this layout. With
     * scale 1, scaledDensity equals density, so sp units size like dp. The result is written into
     * the application context's resources.
     */
    public void adjustFontScale(Configuration configuration) {

        configuration.fontScale = 1;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getApplicationContext().getResources().updateConfiguration(configuration, metrics);
    }
    @Override
    public void onBackPressed() {
        // The parent call finishes the activity as usual; AllNotification is then started, so
        // backing out of this screen leads to the notification list.
        super.onBackPressed();
        Intent intent=new Intent(getApplicationContext(),AllNotification.class);
        startActivity(intent);
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.notification_click);
        Configuration configuration = getResources().getConfiguration();
        adjustFontScale(configuration);
        // This preferences file holds "badgeskey", the launcher badge count stored as a string.
        sharedPreferences = getSharedPreferences("maishawheelsandwings",
                Context.MODE_PRIVATE);
        // A missing "action1" extra becomes the single-space sentinel, which later skips the
        // database update and the badge change. getExtras() is dereferenced directly, so the
        // launching intent must carry at least one extra.
        if (getIntent().getExtras().getString("action1") != null) {
            status = getIntent().getExtras().getString("action1");

        }
        else
        {
            status=" ";
        }
        // cancelAll removes every notification this app has posted, not only the one that was
        // tapped.
        NotificationManager nMgr = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        nMgr.cancelAll();

        messagetxt = (TextView) findViewById(R.id.messagetxt);
        pickup = (TextView) findViewById(R.id.pickup);
        dest = (TextView) findViewById(R.id.destination);
        service = (TextView) findViewById(R.id.service);
        passenger = (TextView) findViewById(R.id.pessenger);
        sdate = (TextView) findViewById(R.id.sdate);
        edate = (TextView) findViewById(R.id.edate);
        ok=findViewById(R.id.ok);
        bookid = (TextView)findViewById(R.id.book_id);
        imginterior=findViewById(R.id.img_interior);
        cancel=findViewById(R.id.delete);
        modeltxt=findViewById(R.id.model);
        img=findViewById(R.id.img);
        imgservice=findViewById(R.id.img_service);

        Intent intent = getIntent();

        /**
         * Extract the data from the intent using key values
         */

        String message = intent.getStringExtra("message");
        id=intent.getStringExtra("id");
        messagetxt.setText(message);
        bookid.setText("Booking Id: " + id);
        // Only index 0 of the booking list and indexes 0 to 2 of the image list are read.
        // ShareData must therefore be filled before this activity starts, with at least one
        // booking and three images; a shorter list throws IndexOutOfBoundsException and onCreate
        // fails.
        String service1 = ShareData.notification_getter_setters_list.get(0).getService();
        String departure = ShareData.notification_getter_setters_list.get(0).getDeparture();
        String deptlat = ShareData.notification_getter_setters_list.get(0).getDepLat();
        String deptlong = ShareData.notification_getter_setters_list.get(0).getDepLong();
        String deptcode = ShareData.notification_getter_setters_list.get(0).getDeptPincode();

        String destinationId = ShareData.notification_getter_setters_list.get(0).getDestinationId();
        String destlatid = ShareData.notification_getter_setters_list.get(0).getDestLat();
        String destlongid = ShareData.notification_getter_setters_list.get(0).getDestLong();
        String destcode = ShareData.notification_getter_setters_list.get(0).getDestPincode();

        String pax = ShareData.notification_getter_setters_list.get(0).getPax();

        String pdate = ShareData.notification_getter_setters_list.get(0).getPickDate();
        String ptime = ShareData.notification_getter_setters_list.get(0).getPickTime();
        String rdate = ShareData.notification_getter_setters_list.get(0).getReturnDate();
        String rtime = ShareData.notification_getter_setters_list.get(0).getReturnTime();
        String model = ShareData.notification_getter_setters_list.get(0).getModel();
        // This local img shadows the ImageView field, which is why the Picasso calls below write
        // into this.img. Image 0 goes to the main view, image 1 to the service view and image 2 to
        // the interior view.
        String img = ShareData.notification_image_list.get(0).getImage();
        String imgs = ShareData.notification_image_list.get(1).getImage();
        String imginter = ShareData.notification_image_list.get(2).getImage();
        // Empty branch: with no "action1" extra, the row and the badge are left untouched.
        if(status.equals(" ")){

        } else {
            dbHandler = new DBHandler(NotificationClick.this);
            dbHandler.openToWrite();
            System.out.println("clickidfire"+id);
            // Passes the booking id and "true" to updaterow before the handler is closed.
            dbHandler.updaterow(id, "true");
            dbHandler.close();

            // Example: a stored "3" becomes 2, which is shown on the icon and saved back. A stored
            // "1", or an empty or "null" value (read as 0, then -1), leaves no positive count, so
            // the key is cleared to "" and the badge is removed. A non-integer value makes
            // parseInt throw NumberFormatException.
            String badgeinfo = sharedPreferences.getString("badgeskey", "");
            if (badgeinfo.equals("null") || badgeinfo.equals(""))
            {
                badgeCount = 0;
            }
            else
            {
                badgeCount = Integer.parseInt(badgeinfo);
            }
            badgeCount -= 1;

            if (badgeCount > 0) {
                ShortcutBadger.applyCount(context, badgeCount);
                // commit writes the new count synchronously on this thread.
                sharedPreferences.edit().putString("badgeskey", String.valueOf(badgeCount)).commit();

            }
            else {
                sharedPreferences.edit().putString("badgeskey", "").commit();
                ShortcutBadger.removeCount(context);
            }

        }

        /**
         * Display the data values in their respective fields
         */
        Picasso.with(getApplicationContext())
                .load(img)
                .error(R.drawable.honda)
                .into(this.img);
        // Each of the three loads falls back to the honda drawable when its image cannot be
        // loaded.
        Picasso.with(getApplicationContext())
                .load(imginter)
                .error(R.drawable.honda)
                .into(this.imginterior);
        Picasso.with(getApplicationContext())
                .load(imgs)
                .error(R.drawable.honda)
                .into(this.imgservice);
        // Any exception, such as one of these strings being null, stops filling the remaining
        // views and is only printed.
        try {


            // The pickup text depends on which of three fields holds the literal "null" (any
            // case). With only the name set, the name is shown; with only the coordinates set, it
            // shows "lat,long". Every other mix, including more than one field set, shows the
            // pincode.
            if(!departure.equalsIgnoreCase("null")&&deptlat.equalsIgnoreCase("null")&&deptcode.equalsIgnoreCase("null"))
            {
                pickup.setText(departure);
            }
            else  if(departure.equalsIgnoreCase("null")&&!deptlat.equalsIgnoreCase("null")&&deptcode.equalsIgnoreCase("null"))
            {
                pickup.setText(deptlat+","+deptlong);
            }
            else
            {
                pickup.setText(deptcode);
            }
            // Same three-way choice for the destination, using the destination id, destination
            // coordinates and destination pincode.
            if(!destinationId.equalsIgnoreCase("null")&&destlatid.equalsIgnoreCase("null")&&destcode.equalsIgnoreCase("null"))
            {
                dest.setText(destinationId);
            }
            else  if(destinationId.equalsIgnoreCase("null")&&!destlatid.equalsIgnoreCase("null")&&destcode.equalsIgnoreCase("null"))
            {
                dest.setText(destlatid+","+destlongid);
            }
            else
            {
                dest.setText(destcode);
            }
            passenger.setText(pax);
            sdate.setText(pdate + "," + ptime);
            edate.setText(rdate + "," + rtime);
            service.setText(service1);
            modeltxt.setText("(" + model + ")");


        } catch (Exception e) {
            e.printStackTrace();
        }
        // OK opens the notification list and closes this screen, the same route as the back key.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(getApplicationContext(),
                        AllNotification.class);
                startActivity(intent1);
                finish();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    dbHandler = new DBHandler(NotificationClick.this);
                    // The reference returned by openToWrite replaces the handler just created.
                    dbHandler = dbHandler.openToWrite();

                    //Deleting a single row: id is the booking's order id, the row goes by its own id
                    Cursor row = dbHandler.getDetails(context, id);
                    // Column 0 of the first matching row is passed as the key to delete. If no row
                    // matches, getString throws, the catch only prints the error, and the screen
                    // stays open.
                    row.moveToFirst();
                    dbHandler.removeSingleNotification(row.getString(0));
                    dbHandler.close();

                    // Navigation runs only after the delete has succeeded.
                    Intent intent1 = new Intent(getApplicationContext(),
                            AllNotification.class);
                    startActivity(intent1);
                    finish();
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

}
