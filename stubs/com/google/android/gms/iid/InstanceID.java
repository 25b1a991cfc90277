// Stand-in for Google Play services' Instance ID: a token made once for this install and kept.
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.UUID;

public class InstanceID {
    private final SharedPreferences store;

    private InstanceID(Context context) {
        store = context.getSharedPreferences("instance_id", Context.MODE_PRIVATE);
    }

    public static InstanceID getInstance(Context context) {
        return new InstanceID(context);
    }

    public String getToken(String authorizedEntity, String scope) throws IOException {
        String key = authorizedEntity + "|" + scope;
        String token = store.getString(key, null);
        if (token == null) {
            // A local random UUID, unlike Play services, which fetches tokens over the network.
            token = UUID.randomUUID().toString();
            store.edit().putString(key, token).commit();
        }
        return token;
    }
}
