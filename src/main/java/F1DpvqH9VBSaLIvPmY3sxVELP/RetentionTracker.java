/*
 * Counts the whole days since the first recorded check. When that count crosses day 1, 3 or 7 for
 * the first time, it reports the milestone through the attribution client, together with the
 * stored conversion and server ids. The analytics event and the saved day count happen only inside
 * the callback handed to that client. When no milestone is crossed, the day count is saved
 * directly. The install time and the last saved day live in a private preferences file, and
 * checkRetention drives all of it.
 */
package F1DpvqH9VBSaLIvPmY3sxVELP;

import app.gaid.SubscriptionApi;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class RetentionTracker {
    private final Analytics eventSink;
    private final Context context;
    private final SubscriptionApi eventClient;
    private final AttributionStore attributionStore;
    private final SharedPreferences prefs;

    public RetentionTracker(Context context, Analytics eventSink, SubscriptionApi eventClient, AttributionStore attributionStore) {
        this.context = context;
        this.eventSink = eventSink;
        this.eventClient = eventClient;
        this.attributionStore = attributionStore;
        this.prefs = context.getSharedPreferences("retention_prefs", Context.MODE_PRIVATE);
    }

    private enum RetentionMilestone {
        RETENTION1,
        RETENTION3,
        RETENTION7
    }

    /**
     * Checks the highest milestone first, so a long gap reports only the largest one crossed. For
     * example, last day 0 and current day 8 gives RETENTION7, and no RETENTION1 or RETENTION3 is
     * sent for that gap. RETENTION1 needs the last saved day to be exactly 0.
     */
    @Nullable
    private RetentionMilestone retentionMilestoneFor(int lastTrackedDay, int currentDay) {
        if (lastTrackedDay < 7 && currentDay >= 7) return RetentionMilestone.RETENTION7;
        if (lastTrackedDay < 3 && currentDay >= 3) return RetentionMilestone.RETENTION3;
        if (lastTrackedDay == 0 && currentDay >= 1) return RetentionMilestone.RETENTION1;
        return null;
    }

    private long getInstallTime() {
        long installTime = prefs.getLong("install_time", 0);
        // The first call stores the current time, so days are counted from the first call to this
        // method.
        if (installTime == 0) {
            installTime = System.currentTimeMillis();
            prefs.edit().putLong("install_time", installTime).apply();
        }
        return installTime;
    }

    private void trackAndRun(RetentionMilestone milestone, Runnable callback) {
        // The event name is the lowercased constant, e.g. "retention3".
        eventSink.logEvent(milestone.toString().toLowerCase(Locale.ROOT));
            callback.run();
    }

    private void trackWithAttribution(RetentionMilestone milestone, Runnable callback) {
        Runnable isolateCallback = () -> trackAndRun(milestone, callback);
            String conversionId = attributionStore.getConversionId();
            String srvId = attributionStore.getSrvId();
            String event = eventName(milestone);

            eventClient.trackAttribution(conversionId, srvId, event, isolateCallback, null);

    }

    /**
     * RETENTION7 takes the default branch and maps to "event5".
     */
    private String eventName(RetentionMilestone milestone) {
        switch (milestone) {
            case RETENTION1: return "event3";
            case RETENTION3: return "event4";
            default: return "event5";
        }
    }

    private void saveRetainedDay(int dayNum) {
        prefs.edit().putInt("last_retained_day", dayNum).apply();
    }

    public void checkRetention() {
        long installTime = getInstallTime();
        long currentTime = System.currentTimeMillis();
        // Integer division floors the gap to whole days: 47 hours gives 1.
        int daysAfterInstall = (int) ((currentTime - installTime) / TimeUnit.DAYS.toMillis(1));
        int lastRetainedDays = prefs.getInt("last_retained_day", 0);
        RetentionMilestone milestone = retentionMilestoneFor(lastRetainedDays, daysAfterInstall);

        if (milestone != null) {
            // The save waits for the callback, so if the client never runs it, the next check
            // computes the same milestone again.
            Runnable callback = () -> saveRetainedDay(daysAfterInstall);
            trackWithAttribution(milestone, callback);
        } else {
            // Saving days that have no milestone still moves the baseline forward; for example,
            // after saving 2, a later check on day 5 yields RETENTION3.
            saveRetainedDay(daysAfterInstall);
        }
    }
}
