// Stand-in for the Android support library's NavUtils: Up navigation to a parent activity.
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class NavUtils {

    private NavUtils() {
    }

    public static void navigateUpFromSameTask(Activity activity) {
        String parent;
        try {
            parent = activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).parentActivityName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
        if (parent == null) {
            throw new IllegalArgumentException("No parent activity declared for " + activity.getComponentName());
        }
        navigateUpTo(activity, new Intent().setClassName(activity, parent));
    }

    public static void navigateUpTo(Activity activity, Intent upIntent) {
        // This stub always adds CLEAR_TOP, starts and finishes; the support library on API 16+
        // delegates to Activity.navigateUpTo instead.
        upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(upIntent);
        activity.finish();
    }
}
