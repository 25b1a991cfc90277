package com.aldetra.provincesdugabon;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

/**
 * Starts RegistrationIntentService whenever the Instance ID token changes, which includes when it
 * is first created.
 */
public class MyInstanceIDListenerService extends InstanceIDListenerService {

    private static final String TAG = "MyInstanceIDLS";

    /**
     * Called if InstanceID token is updated. This may occur if the security of
     * the previous token had been compromised. Note that this is called when the InstanceID token
     * is initially generated so this is where you would retrieve the token.
     */
    @Override
    public void onTokenRefresh() {
        // Fetch updated Instance ID token and notify our app's server of any changes (if applicable).
        Intent intent = new Intent(this, RegistrationIntentService.class);
        // The registration work runs in that service, so this callback returns at once.
        startService(intent);
    }
}
