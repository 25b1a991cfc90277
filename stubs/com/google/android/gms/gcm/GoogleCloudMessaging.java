// Stand-in for Google Play services' cloud messaging: reads the type that a received intent carries.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

public class GoogleCloudMessaging {
    public static final String INSTANCE_ID_SCOPE = "GCM";
    private static final GoogleCloudMessaging instance = new GoogleCloudMessaging();

    public static GoogleCloudMessaging getInstance(Context context) {
        return instance;
    }

    public String getMessageType(Intent intent) {
        String type = intent.getStringExtra("message_type");
        return type != null ? type : "gcm";
    }
}
