package com.aldetra.provincesdugabon;

import android.app.IntentService;
import android.content.Intent;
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
        intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);

        // The getMessageType() intent parameter must be the intent you received
        // in your BroadcastReceiver.
        String messageType = gcm.getMessageType(intent);
        // May be null when the intent carries no data URI; the toast then shows an empty message.
        mes = intent.getDataString();

        showToast();
        Log.i("GCM", "Received : (" + messageType + ")  " + intent.getDataString());
        // Only the presence of the token is logged, never its value
        String token = PreferenceManager.getDefaultSharedPreferences (getBaseContext()).getString("token", null);
        Log.i("TOKEN  ", token != null ? "Token présent" : "Pas de token");
        Log.i("PSEUDO  ", PreferenceManager.getDefaultSharedPreferences (getBaseContext()).getString("pseudo", "Inconnu"));

        // Release the wake lock provided by the WakefulBroadcastReceiver.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }

    public void showToast(){
        handler.post(new Runnable() {
            public void run() {
                // Reads mes when the runnable runs, not when it is posted, so a later message can
                // overwrite it before the toast appears.
                Toast.makeText(getApplicationContext(), mes , Toast.LENGTH_LONG).show();
            }
        });
    }
}
