/*
 * The app's Application class: it keeps itself in a static field when it starts, so code without a
 * Context can reach it through getInstance. It also holds the preference key names and the server
 * addresses, which are built from server() when the class loads. It shares one progress dialog
 * among all screens: progressShow replaces any dialog already showing, and progressDismish closes
 * it. getMobile reads the signed-in number from the "maishawheelsandwings" preferences.
 */
package com.prilelix.cooplite.wheelsglobal.sharedata;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;

import com.prilelix.cooplite.wheelsglobal.Notification_getter_setter;
import com.prilelix.cooplite.wheelsglobal.Notification_image;
import com.prilelix.cooplite.wheelsglobal.Notificationwheel_getter_setter;
import com.prilelix.cooplite.wheelsglobal.database.ConnectivityReceiver;

import java.util.ArrayList;

/**
 * The application: the names of the shared preference keys, the one server address, the
 * signed-in number and the progress dialog that the screens share.
 */
public class ShareData extends Application {

    /**
     * The system property that points the app at its server (base address with a trailing "/").
     */
    public static final String SERVER_PROPERTY = "wheels.server";

    /**
     * Preference key names, each string equal to its constant's name; renaming a string orphans
     * whatever was stored under the old key.
     */
    public static final String BOOKINGID = "BOOKINGID";
    public static final String TOKEN = "TOKEN";
    public static final String booking_status_flag = "booking_status_flag";
    public static final String driverarray = "driverarray";
    public static final String KAABIT_BOOKING_OTP = "KAABIT_BOOKING_OTP";
    public static final String Imagedrive = "Imagedrive";
    public static final String Imagedrive1 = "Imagedrive1";
    public static final String DRIVER_Rating = "DRIVER_Rating";
    public static final String DRIVER_ID = "DRIVER_ID";
    public static final String SOURCE_CITY = "SOURCE_CITY";
    public static final String DESTINATION_CITY = "DESTINATION_CITY";
    public static final String Citynamee = "Citynamee";
    public static final String distancefrom = "distancefrom";
    public static final String PICKUP_ADDRESS_ONE = "PICKUP_ADDRESS_ONE";
    public static final String PICKUP_ADDRESS_TWO = "PICKUP_ADDRESS_TWO";
    public static final String pickUpLocation_latitude = "pickUpLocation_latitude";
    public static final String pickUpLocation_longitude = "pickUpLocation_longitude";
    public static final String DES_ADDRESS_ONE = "DES_ADDRESS_ONE";
    public static final String DES_Location_latitude = "DES_Location_latitude";
    public static final String DES_Location_longitude = "DES_Location_longitude";
    public static final String Temp_Destination_Address = "Temp_Destination_Address";
    public static final String Temp_dest_lat = "Temp_dest_lat";
    public static final String Temp_dest_lng = "Temp_dest_lng";
    public static final String Temp_Destination_Addresscab = "Temp_Destination_Addresscab";
    public static final String Temp_dest_latcab = "Temp_dest_latcab";
    public static final String Temp_dest_lngcab = "Temp_dest_lngcab";
    public static final String Radius_Rangeauto = "Radius_Rangeauto";
    public static final String Radius_Rangebike = "Radius_Rangebike";
    public static final String Radius_Rangerental = "Radius_Rangerental";
    public static final String Radius_Rangeoutstation = "Radius_Rangeoutstation";
    public static final String GOE_ID = "GOE_ID";
    public static final String auto_share_flag = "auto_share_flag";
    public static final String share_popup_flag = "share_popup_flag";
    public static final String Show_coupon_text = "Show_coupon_text";
    public static final String Cashback_coupon_image_url = "Cashback_coupon_image_url";
    public static final String CashBackShow = "CashBackShow";
    public static final String getPackagedata = "getPackagedata";
    public static final String Cancel = "Cancel";
    public static final String END_CODE = "END_CODE";
    public static final String NearToDist = "NearToDist";

    /** The OTP check of a rider's new number, and the country calling codes (GET). */
    public static String OTP = server() + "services/verifynumber.php";
    public static String COUNTRY_code = server() + "services/countrycode.php";
    /**
     * Each address is built once, when the class first loads, so setting the server property after
     * that changes only what server() returns, not these fields.
     */
    public static String paymenturl = server() + "cab_services/ridepayment.php";
    /** The profile: countries, save, email check and verification, photo, new number and its OTP check. */
    public static String COUNTRY_List = server() + "services/countrylist.php";
    public static String Upadate_Profile = server() + "services/updateprofile.php";
    public static String checkemail = server() + "services/checkemail.php";
    public static String verifyemailcid = server() + "services/verifyemailcid.php";
    public static String resend_Url = server() + "services/resendverifyemail.php";
    public static String UPDATEPIC = server() + "services/updateprofilepic.php";
    public static String UPDATE_NUMBER_new = server() + "services/update_number_new.php";
    /**
     * The same address as OTP, kept under a second name.
     */
    public static String OTPs = server() + "services/verifynumber.php";
    /** A booking push's details (POST order_id, email_id) and a car booking's (POST order_id, email). */
    public static String NOTIFICATION_detail = server() + "cab_services/notification_detail.php";
    /**
     * The car-booking variant of the details call above; its results fill
     * notificationwheel_getter_setters_list.
     */
    public static String NOTIFICATION_detailwheel = server() + "cab_services/notification_detailwheel.php";

    /** What the last booking push's details hold; NotificationClick shows them. */
    public static ArrayList<Notification_getter_setter> notification_getter_setters_list = new ArrayList<>();
    /**
     * These lists are static, so they outlast any one screen and are visible to every class in the
     * process.
     */
    public static ArrayList<Notification_image> notification_image_list = new ArrayList<>();
    public static ArrayList<Notificationwheel_getter_setter> notificationwheel_getter_setters_list = new ArrayList<>();

    /**
     * Stays null until onCreate runs, so getInstance returns null before the application has
     * started.
     */
    private static ShareData mInstance;
    /**
     * One dialog for the whole app; only progressShow and progressDismish touch it.
     */
    private static ProgressDialog progressDialog;

    @Override
    public void onCreate() {
        super.onCreate();
        // ConnectivityReceiver.isConnected reaches the application context through this instance.
        mInstance = this;
    }

    public static synchronized ShareData getInstance() {
        return mInstance;
    }

    /**
     * Writes to the receiver's single static slot: a new listener replaces the old one, and null
     * stops the callbacks, because onReceive checks for null.
     */
    public void setConnectivityListener(ConnectivityReceiver.ConnectivityReceiverListener listener) {
        ConnectivityReceiver.connectivityReceiverListener = listener;
    }

    /**
     * The server's base address, e.g. "https://cab.example/"; the callers add the path after the host.
     */
    public static String server() {
        // When the property is unset, the default address is returned; the value must end with "/"
        // because callers add paths such as "services/..." straight after it.
        return System.getProperty(SERVER_PROPERTY, "https://cab.example/");
    }

    /**
     * The number of the signed-in user, or "" when nobody is signed in.
     */
    public static String getMobile(Context context) {
        // Returns "" when nobody is signed in or when the key was never written.
        return context.getSharedPreferences("maishawheelsandwings", Context.MODE_PRIVATE).getString("mobile_number_key", "");
    }

    public static void progressShow(Context context) {
        // Closing any earlier dialog first means a second call never leaves an untracked dialog on
        // screen.
        progressDismish();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait...");
        // The dialog cannot be cancelled, so it stays up until progressDismish is called.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void progressDismish() {
        // The check makes repeated calls, or a call with no dialog showing, do nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                // Any failure while dismissing is printed and swallowed, so callers never see it.
                e.printStackTrace();
            }
        }
        // The field is cleared even when no dialog was showing, so the static slot never keeps an
        // old dialog and its Context.
        progressDialog = null;
    }
}
