/*
 * Gates app start on a server version check. If the device is connected, onCreate sends the
 * installed version name, stripped of letters and hyphens, to the server. If it is offline, a
 * non-cancelable dialog waits for Retry to find a connection before sending the same check. A
 * reply of "False" opens a non-cancelable update dialog. A reply of "True" runs callaction, which
 * clears two saved preference values and, after a 1.5 second pause, opens either the login screen
 * or the main screen, depending on whether a mobile number is stored. Any other reply, a failed
 * status, an empty body or a network failure only shows a toast and leaves the splash screen open.
 */
package com.prilelix.cooplite.wheelsglobal.coop_lite;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.prilelix.cooplite.wheelsglobal.Api;
import com.prilelix.cooplite.wheelsglobal.Main_activity_wheels_cooplite;
import com.prilelix.cooplite.wheelsglobal.R;
import com.prilelix.cooplite.wheelsglobal.database.ConnectivityReceiver;
import com.prilelix.cooplite.wheelsglobal.sharedata.ShareData;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Splash_lite extends AppCompatActivity  {

    /**
     * Assigned only in callaction, so it stays null until the version check has answered "True".
     */
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_lite);

        // When this is false, the version check is deferred until the retry dialog finds a
        // connection.
        if (ConnectivityReceiver.isConnected()) {
            check_update(getAppVersion(Splash_lite.this));
        } else {

            final Dialog connectioninfo = new Dialog(this);

            connectioninfo.requestWindowFeature(Window.FEATURE_NO_TITLE);

            connectioninfo.setContentView(R.layout.no_connection);

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            Window window = connectioninfo.getWindow();
            if (window != null) {
                // The current window attributes are copied first so that only width and height
                // change and the dialog's other window settings are kept.
                layoutParams.copyFrom(window.getAttributes());
                layoutParams.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setAttributes(layoutParams);

            }

            // This avoids attaching a dialog to an activity that is already finishing, whose
            // window may be gone.
            if (!this.isFinishing()) {
                connectioninfo.show();
                connectioninfo.setCancelable(false);

                connectioninfo.findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // While the device is still offline, a tap does nothing and the dialog
                        // stays up, because it cannot be cancelled.
                        if (ConnectivityReceiver.isConnected()) {
                            connectioninfo.dismiss();

                            check_update(getAppVersion(Splash_lite.this));
                        }

                    }
                });


            }



        }

    }

    /**
     * Builds a fresh OkHttp client and Retrofit instance on each call, with 30 second connect and
     * read timeouts. The base URL ends in "cab_services/", and Retrofit requires a base URL that
     * ends with a slash. On Android, Retrofit delivers these callbacks on the main thread, which
     * is why they can show toasts and dialogs directly.
     */
    private void check_update(String appVersion) {

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        httpClient.connectTimeout(30000, TimeUnit.MILLISECONDS);
        httpClient.readTimeout(30000, TimeUnit.MILLISECONDS);


        OkHttpClient client = httpClient.build();

        Retrofit retrofit = new Retrofit.Builder()

                .baseUrl(ShareData.server() + "cab_services/")
                .client(client)

                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Api service = retrofit.create(Api.class);

        service.getJSONVersion(appVersion).enqueue(new Callback<Pojoversion>() {
            @Override
            public void onResponse(Call<Pojoversion> call, Response<Pojoversion> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            // The reply is matched case-insensitively, so "false" or "TRUE" also
                            // select a branch. Any other text falls through to the toast.
                            String appversion = response.body().getResponse();

                            Log.d("appversion", appversion);
                            if(appversion.equalsIgnoreCase("False")){
                                dailog();
                            }else if (appversion.equalsIgnoreCase("True")) {
                                // This thread only calls callaction, which then starts its own
                                // timer thread. The preference edits therefore also run off the
                                // main thread.
                                Thread timerThread = new Thread() {
                                    @Override
                                    public void run() {
                                        callaction();
                                    }
                                };
                                timerThread.start();

                            }else {

                                Toast.makeText(Splash_lite.this, "Your Internet connection may slow", Toast.LENGTH_SHORT).show();

                            }

                        } else {
                            Toast.makeText(Splash_lite.this, "Your Internet connection may slow", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(Splash_lite.this, "Your Internet connection may slow", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Pojoversion> call, Throwable t) {
                Toast.makeText(Splash_lite.this, "Your Internet connection may slow", Toast.LENGTH_SHORT).show();

                System.err.println("Listener " + t);
            }
        });

    }

    /**
     * Builds a full-width dialog from the update_app layout, placed at the end edge and centred
     * vertically. The transparent background is set after show so that the layout's own background
     * is what appears. The dialog is shown and made non-cancelable only when it has a window.
     */
    private void dailog() {
        final Dialog updateDialog = new Dialog(this);
        updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        updateDialog.setContentView(R.layout.update_app);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = updateDialog.getWindow();
        if (window != null) {
            layoutParams.copyFrom(window.getAttributes());
            layoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            updateDialog.show();
            updateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            updateDialog.setCancelable(false);
        }


        updateDialog.findViewById(R.id.update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listing opens. The splash activity itself is
                // not finished and stays under the new task.
                updateDialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.prilelix.cooplite.wheelsglobal&hl=en_IN"));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });


    }

    /**
     * Returns the package's versionName with every ASCII letter and every hyphen removed. For
     * example, "2.3.1-beta" becomes "2.3.1", while "1.0.5-rc2" becomes "1.0.52", because the
     * removed characters let neighbouring digits join. If the package is not found, it returns "".
     */
    private String getAppVersion(Context context) {
        String result = "";

        try {
            result = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            result = result.replaceAll("[a-zA-Z]|-", "");
        } catch (PackageManager.NameNotFoundException e) {
            // do nothing
        }

        return result;
    }

    /**
     * Blanks the CashBackShow and getPackagedata preference values, each with its own asynchronous
     * apply. It then starts a thread that waits 1500 ms before navigating.
     */
    public void callaction() {

        Log.d("callaction", "yes");

        sharedPreferences = getSharedPreferences("maishawheelsandwings", MODE_PRIVATE);
        sharedPreferences.edit().putString(ShareData.CashBackShow, "").apply();
        sharedPreferences.edit().putString(ShareData.getPackagedata, "").apply();


        Thread timerThread = new Thread() {
            public void run() {
                try {
                    sleep(1500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // An empty stored mobile number sends the user to login, with the "flag" extra
                    // set to "splash". Any other value opens the main screen with a fade
                    // transition. In both cases finish() removes the splash screen from the back
                    // stack.
                    if (ShareData.getMobile(Splash_lite.this).equals("")) {
                        Intent intent = new Intent(getApplicationContext(), Login_coop_lite.class);
                        intent.putExtra("flag", "splash");
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(getApplicationContext(), Main_activity_wheels_cooplite.class);
                        startActivity(intent);
                        finish();

                        overridePendingTransition(R.anim.fade_in_main_frag, R.anim.fade_out_main_frag);

                    }
                }
            }
        };
        timerThread.start();
    }
}
