/*
 * Each intent asks Instance ID for a token with the package name as the authorized entity and the
 * GCM scope, then builds a fresh Retrofit client on main_url just to post it. PushTest starts this
 * service when the token refreshes and when the home grid opens, and checks that the token reaches
 * the API server's gcmIds list and the preferences.
 */
package com.aldetra.provincesdugabon;

import android.app.IntentService;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.util.Log;

import com.aldetra.provincesdugabon.models.ApiInterface;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;

import java.io.IOException;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Gets the Instance ID token, sends it to the API and keeps it under "token" in the default
 * preferences; runs on the service's worker thread.
 */
public class RegistrationIntentService extends IntentService {

    public RegistrationIntentService() {
        super("RegistrationIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            // getToken and execute both block, which the IntentService worker thread permits;
            // either can throw IOException.
            String token = InstanceID.getInstance(this).getToken(getPackageName(), GoogleCloudMessaging.INSTANCE_ID_SCOPE);
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getString(R.string.main_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            ApiInterface service = retrofit.create(ApiInterface.class);
            service.RegisterGcmId(token).execute();
            // Reached only when neither call above threw, so a token that could not be sent is not
            // stored.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("token", token).apply();
        } catch (IOException e) {
            // getMessage may be null; String.valueOf logs it as the text "null".
            Log.d("Erreur gcm", String.valueOf(e.getMessage()));
        }
    }
}
