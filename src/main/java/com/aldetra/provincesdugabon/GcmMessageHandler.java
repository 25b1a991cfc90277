package com.aldetra.provincesdugabon;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.gcm.GoogleCloudMessaging;

/**
 * Runs each received message on the service's worker thread; anything touching the UI has to be
 * posted through handler.
 */
public class GcmMessageHandler extends IntentService {

    private Handler handler;
    String mes;

    public GcmMessageHandler() {
        super("GcmMessageHandler");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created in onCreate so it binds to the main looper; a Handler made on the worker thread
        // would have no looper to post to.
        handler = new Handler();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);

        // The getMessageType() intent parameter must be the intent you received
        // in your BroadcastReceiver.
        String messageType = gcm.getMessageType(intent);
        // The payload comes as extras; the toast shows its "message" entry.
        mes = extras.getString("message");

        showToast();
        Log.i("GCM", "Received : (" + messageType + ")  " + mes);
        // Only the presence of the token is logged, never its value
        String token = PreferenceManager.getDefaultSharedPreferences (getBaseContext()).getString("token", null);
        Log.i("TOKEN  ", token != null ? "Token présent" : "Pas de token");
        Log.i("PSEUDO  ", PreferenceManager.getDefaultSharedPreferences (getBaseContext()).getString("pseudo", "Inconnu"));

        // Release the wake lock provided by the WakefulBroadcastReceiver.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }

    public void showToast(){
        // Copied when posted, so a later message can't overwrite it before the toast appears.
        final String text = mes;
        handler.post(new Runnable() {
            public void run() {
                Toast.makeText(getApplicationContext(), text , Toast.LENGTH_LONG).show();
            }
        });
    }
}
