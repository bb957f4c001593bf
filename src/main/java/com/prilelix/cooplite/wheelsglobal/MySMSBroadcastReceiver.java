/*
 * Receives SMS Retriever broadcasts. On success it pulls a one-time code out of the message and
 * hands it to the running Login_coop_lite instance. A timeout is only logged.
 */
package com.prilelix.cooplite.wheelsglobal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.prilelix.cooplite.wheelsglobal.coop_lite.Login_coop_lite;

public class MySMSBroadcastReceiver extends BroadcastReceiver {




    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("smss","broad");
        // Broadcasts with any other action are ignored.
        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())){
            Bundle bundle=intent.getExtras();

            Status status=(Status) bundle.get(SmsRetriever.EXTRA_STATUS);
            Log.d("smss",""+status);
            // Status codes other than SUCCESS and TIMEOUT match no case and cause no action.
            switch (status.getStatusCode()){
                case CommonStatusCodes.SUCCESS:
                    String message=(String)bundle.get(SmsRetriever.EXTRA_SMS_MESSAGE);


                    if (message.contains(":")){
                        // Takes the segment after the first colon, then its text up to the first
                        // space; for example, "OTP:4821 valid" gives "4821 valid", then "4821".
                        String otp=message.split(":")[1];
                        String split_otp=otp.split(" ")[0];
                        Log.d("smss","1"+" "+split_otp+"2"+" "+otp );
                        Login_coop_lite inst=Login_coop_lite.getInstance();

                        // With no login screen instance, the code is only logged and then dropped.
                        if (inst!=null) {

                            inst.recivedSms(split_otp);
                        }



                    }


                    Log.d("smss",""+message);

                    break;

                case CommonStatusCodes.TIMEOUT:
                    Log.d("smss","timeout");
                    break;
            }
        }
    }
}
