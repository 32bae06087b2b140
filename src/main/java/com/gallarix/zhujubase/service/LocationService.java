/*
 * Starts and stops an Android started service, passing a user id and an access token as intent
 * extras. The service only logs each start command and accepts no binding. The callback given to
 * sendLocation is kept in one static field shared by all callers, so the latest call replaces any
 * earlier callback.
 */
package com.gallarix.zhujubase.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class LocationService extends Service {

    public interface OnSendSuccess {
        void onSend();

        void onError();
    }

    public static OnSendSuccess onSendSuccess;

    public static void sendLocation(Context context, OnSendSuccess sendSuccess, String loginUserId, String access_token) {
        onSendSuccess = sendSuccess;
        Intent intent = new Intent(context, LocationService.class);
        intent.putExtra("loginUserId", loginUserId);
        intent.putExtra("access_token", access_token);
        context.startService(intent);
    }

    public static void stop(Context context) {
        Intent intent = new Intent(context, LocationService.class);
        context.stopService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service is reached only through
        // startService and stopService.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("location", "onStartCommand: ");
        // Uses the base Service's default return value, which sets the restart mode the system
        // applies if the process is killed.
        return super.onStartCommand(intent, flags, startId);
    }
}
