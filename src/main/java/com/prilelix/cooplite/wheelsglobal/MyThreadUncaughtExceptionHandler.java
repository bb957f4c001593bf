package com.prilelix.cooplite.wheelsglobal;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

/**
 * Replaces the default crash handling for a thread.
 */
public class MyThreadUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

    Context context;
    private String serviceName;

    public MyThreadUncaughtExceptionHandler(AppCompatActivity activity) {
       context=activity;
    }

    /**
     * Matches a service by its full class name. Returns false when the activity manager is
     * unavailable.
     */
    private boolean isMyServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);

        if (manager != null) {
            //
            // Note: the specified max length is just a hint and the number of
            // returned services may be (usually will be) smaller than the
            // requested length.
            //

            List<ActivityManager.RunningServiceInfo> services =
                    manager.getRunningServices(Integer.MAX_VALUE);

            // Stops at the first running service with the same class name.
            for (ActivityManager.RunningServiceInfo info : services) {
                if (serviceClass.getName().equals(info.service.getClassName()))
                    return true;
            }
        }

        return false;
    }


    /**
     * Logs the throwable with its thread, then asks for garbage collection and finalization; the
     * throwable is not rethrown.
     */
    public void uncaughtException(Thread t, Throwable e) {
        Log.e("MyThreadUncaughtExceptionHandler", "Uncaught exception in thread " + t.getName(), e);
        System.gc();
        System.runFinalization();
    }
}
