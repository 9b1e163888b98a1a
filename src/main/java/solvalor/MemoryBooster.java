/*
 * Estimates used device memory in MiB, kills the background processes of installed non-system apps
 * other than this one when the permission is held, and reports a freed amount once per cycle.
 * getUsedMemory caches its reading in usedMemory, so boost clears that cache to measure the state
 * after killing. reset clears both the cache and the boosted flag, which starts a new cycle.
 * Listeners, keyed by string, receive !boosted at registration and whenever the state changes.
 */
package solvalor;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.push.AlarmScheduler;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lanbelix.sdk.alarms.BoostAlarm;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

public class MemoryBooster {

    private final Context context;

    /**
     * Cached used memory in MiB; 0 means not yet read, so the next getUsedMemory call queries the
     * system.
     */
    private long usedMemory = 0;
    /**
     * True after a boost until reset; while true, boost still kills processes but returns 0 and
     * notifies no one.
     */
    private boolean boosted = false;
    /**
     * Being a WeakHashMap, an entry can disappear once its key string is no longer strongly
     * referenced elsewhere.
     */
    private final Map<String, BoostListener> listeners = new WeakHashMap<>();

    public MemoryBooster(Context context) {
        this.context = context;
    }

    private boolean hasKillPermission() {
        return context.checkCallingOrSelfPermission("android.permission.KILL_BACKGROUND_PROCESSES") == PackageManager.PERMISSION_GRANTED;
    }

    public void removeListener(String key) {
        listeners.remove(key);
    }

    /**
     * Returns the cached value when positive; otherwise subtracts available from total bytes and
     * divides by 0x100000 to get MiB, e.g. 4096 MiB total and 1536 MiB available gives 2560.
     */
    public long getUsedMemory() {
        if (usedMemory > 0) {
            return usedMemory;
        }

        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);
        return usedMemory = (mi.totalMem - mi.availMem) / 0x100000L;
    }

    public int boost() {

        // This may be a cached reading from an earlier call rather than a fresh one.
        long usedMemoryBefore = getUsedMemory();

        PackageManager pm = context.getPackageManager();
        List<ApplicationInfo> packages = pm.getInstalledApplications(0);
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        String myPackage = context.getApplicationContext().getPackageName();
        // Without the permission nothing is killed, but the measuring and reporting below still
        // run.
        if(hasKillPermission()) {
            for (ApplicationInfo packageInfo : packages) {
                // FLAG_SYSTEM is bit value 1, so this comparison skips system apps.
                if ((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1) {
                    continue;
                }
                if (packageInfo.packageName.equals(myPackage)) {
                    continue;
                }

                try{
                    // A failure for one package is swallowed so the loop goes on with the rest.
                    mActivityManager.killBackgroundProcesses(packageInfo.packageName);
                } catch (Exception ignored) {

                }
            }
        }

        if(!boosted) {

            // Measure afresh: the freed amount is what the used memory fell by
            usedMemory = 0;
            int boostedMemorySize = (int) (usedMemoryBefore - getUsedMemory());
            if (boostedMemorySize <= 0) {
                // No measurable gain: report a random amount up to a tenth of total memory
                int total = (int) (getTotalMemory() / 10);
                if (total <= 0) total = 1;
                // With 4096 MiB total, the bound is 409 and the result lies in 0..408; the guard
                // above keeps the bound positive, since nextInt rejects zero.
                boostedMemorySize = new Random().nextInt(total);
            }

            // Later getUsedMemory calls return this lowered figure until reset clears it.
            usedMemory = usedMemoryBefore - boostedMemorySize;

            AlarmScheduler.INSTANCE.scheduleAlarm(context, BoostAlarm.class, 14121, TimeUnit.MINUTES.toMillis(20));

            boosted = true;
            // Listeners receive false here, the new value of !boosted.
            for (BoostListener listener : listeners.values()) {
                listener.onBoostChanged(!boosted);
            }

            return boostedMemorySize;
        }
        return 0;
    }

    /**
     * A duplicate key is reported to Crashlytics but still replaces the old listener.
     */
    public void addListener(String key, BoostListener listener) {
        if(listeners.get(key) != null) {
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("Boost listener with this tag has been already set"));
        }
        listeners.put(key, listener);

        listener.onBoostChanged(!boosted);
    }

    /**
     * Unlike getUsedMemory, this always queries the system and never caches.
     */
    public long getTotalMemory() {
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);
        return mi.totalMem / 0x100000L;
    }

    /**
     * After this, the next boost measures afresh and reports again; listeners receive true.
     */
    public void reset() {
        boosted = false;
        usedMemory = 0;
        for (BoostListener listener : listeners.values()) {
            listener.onBoostChanged(!boosted);
        }
    }

    public interface BoostListener {
        void onBoostChanged(boolean isOverBoosted);
    }
}
