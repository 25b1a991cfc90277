/*
 * The launch intent is resolved through the package manager, so the splash class comes from the
 * manifest rather than from the test. The test then waits for the splash to finish on its own and
 * follows its next intent to LogginActivity. report prints each screen's visible view tree, one
 * view per line, indented by depth, with the view's id name, text and source image.
 */
package com.aldetra.provincesdugabon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldetra.provincesdugabon.v2.LogginActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start: the launcher activity resolved as a phone's launcher does, with the API
 * stand-in on main_url's port; prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherOpensSplashThenSignIn() throws Exception {
        // Stopped in finally, so a failing assert does not leave the port bound for later tests.
        HttpServer server = ApiTest.startApi();
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            ResolveInfo info = context.getPackageManager().resolveActivity(launch, 0);
            // The class is loaded from the resolved activity name and must be an Activity
            // subclass.
            Activity splash = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
            report(splash);
            ImageView image = splash.findViewById(R.id.splash_img);
            assertEquals(R.drawable.screen, shadowOf(image.getDrawable()).getCreatedFromResId());

            // Relies on the splash finishing itself within waitFor's limit of about five seconds.
            ApiTest.waitFor(() -> splash.isFinishing());
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertEquals(LogginActivity.class.getName(), next.getComponent().getClassName());
            report(Robolectric.buildActivity(LogginActivity.class, next).setup().get());
        } finally {
            server.stop(0);
        }
    }

    /**
     * Prints a header line with the simple class name and title, then walks the window's decor
     * view.
     */
    private static void report(Activity activity) {
        System.out.println("Screen " + activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\"");
        report(activity.getWindow().getDecorView(), "  ");
    }

    /**
     * Depth-first walk. Each level adds two spaces, so the decor view's children print with four.
     */
    private static void report(View view, String indent) {
        // An invisible view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Ids of 0 or below have no resource entry name, so they contribute nothing.
        String line = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line += " \"" + ((TextView) view).getText() + "\"";
        }
        Drawable drawable = view instanceof ImageView ? ((ImageView) view).getDrawable() : null;
        // A created-from id of 0 means the drawable did not come from a resource.
        if (drawable != null && shadowOf(drawable).getCreatedFromResId() != 0) {
            line += " image " + view.getResources().getResourceEntryName(shadowOf(drawable).getCreatedFromResId());
        }
        // Views with no id, text or image print nothing, but their children are still visited.
        if (!line.trim().isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + line.trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                report(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
