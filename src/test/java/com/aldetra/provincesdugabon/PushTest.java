/*
 * The tests follow the push path from registration to delivery. The registration service posts a
 * token to ApiServer and stores it. The token-refresh listener and the home grid each start that
 * service. A received message reaches GcmMessageHandler under a wake lock, shows as a toast and
 * then releases the lock.
 */
package com.aldetra.provincesdugabon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.preference.PreferenceManager;

import com.aldetra.provincesdugabon.v2.Main9Activity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void registrationSendsTheTokenAndKeepsIt() throws Exception {
        HttpServer server = ApiTest.startApi();
        try {
            // handleIntent runs onHandleIntent synchronously, so the blocking calls are done
            // before the server stops.
            Robolectric.buildIntentService(RegistrationIntentService.class, new Intent()).create().handleIntent();
        } finally {
            server.stop(0);
        }
        String token = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("token", null);
        // The token must be both stored and recorded by the server in gcmIds.
        assertTrue(token != null && ApiServer.gcmIds.contains(token));
    }

    @Test
    public void tokenRefreshAndHomeScreenStartTheRegistration() {
        Application app = RuntimeEnvironment.getApplication();
        // Simulates a token-refresh start command.
        Robolectric.buildService(MyInstanceIDListenerService.class).create().startCommand(0, 1);
        assertEquals(RegistrationIntentService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        Robolectric.setupActivity(Main9Activity.class);
        assertEquals(RegistrationIntentService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void receivedMessageIsToastedAndTheWakeLockReleased() {
        Application app = RuntimeEnvironment.getApplication();
        // The category must be the package name for the receiver to match. The looper idle below
        // delivers the broadcast.
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", "Bonjour")
                .addCategory(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        Intent handed = shadowOf(app).getNextStartedService();
        assertEquals(GcmMessageHandler.class.getName(), handed.getComponent().getClassName());
        // startWakefulService acquired this lock, and it stays held until the handler has run.
        PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(wakeLock.isHeld());

        // The handler posts its toast to the main looper, so the idle is needed before reading it.
        Robolectric.buildIntentService(GcmMessageHandler.class, handed).create().handleIntent();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Bonjour", ShadowToast.getTextOfLatestToast());
        assertFalse(wakeLock.isHeld());
    }
}
