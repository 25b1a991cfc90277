// Stand-in for the Android support library's WakefulBroadcastReceiver: holds a PowerManager wake lock
// from startWakefulService until the service calls completeWakefulIntent.
package android.support.v4.content;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import java.util.HashMap;
import java.util.Map;

public abstract class WakefulBroadcastReceiver extends BroadcastReceiver {
    private static final String WAKE_LOCK_ID = "wake_lock_id";
    private static final Map<Integer, PowerManager.WakeLock> held = new HashMap<>();
    private static int lastId;

    public static synchronized ComponentName startWakefulService(Context context, Intent intent) {
        intent.putExtra(WAKE_LOCK_ID, ++lastId);
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "provinces:wakeful");
        // Unlike the support library, which acquires no wake lock when startService gives null,
        // this stub holds the lock even then.
        wakeLock.acquire(60 * 1000);
        held.put(lastId, wakeLock);
        return context.startService(intent);
    }

    public static synchronized boolean completeWakefulIntent(Intent intent) {
        PowerManager.WakeLock wakeLock = held.remove(intent.getIntExtra(WAKE_LOCK_ID, 0));
        if (wakeLock == null) {
            return false;
        }
        wakeLock.release();
        return true;
    }
}
