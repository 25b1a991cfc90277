// Stand-in for Facebook's SDK (a sign-in service, not served by the registries here): nothing to set up.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    public static void sdkInitialize(Context context) {
    }
}
