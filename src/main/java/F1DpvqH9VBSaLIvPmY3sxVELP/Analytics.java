/*
 * Fans every event, user property and screen view out to each registered StringAnalyticsLogger, so
 * callers need not know which providers exist. The many logEvent, track and log overloads all end
 * in logEvent(String, Bundle) or in one of the provider loops. They differ only in how parameters
 * arrive: none (an empty Bundle), a Bundle as given, or a Map turned into a Bundle of strings.
 */
package F1DpvqH9VBSaLIvPmY3sxVELP;

import android.os.Bundle;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.analytics.AnalyticsLogger;
import app.analytics.StringAnalyticsLogger;

/** The analytics hub: every event goes to each registered provider. */
public class Analytics implements AnalyticsLogger {
    /**
     * Copy-on-write: a provider registered while an event is being sent is not reached by that
     * event, and a loop never fails on a concurrent register.
     */
    private final List<StringAnalyticsLogger> providers = new CopyOnWriteArrayList<>();

    public void register(StringAnalyticsLogger provider) {
        providers.add(provider);
    }

    @Override
    public void logEvent(String name, Bundle params) {
        for (StringAnalyticsLogger provider : providers) {
            provider.logEvent(name, params);
        }
    }

    public void logEvent(String name) {
        logEvent(name, new Bundle());
    }

    public void trackEvent(String name) {
        logEvent(name);
    }

    public void track(String name) {
        logEvent(name);
    }

    public void track(String name, Bundle params) {
        logEvent(name, params);
    }

    public void track(String name, Map<String, ? extends Object> params) {
        logEvent(name, toBundle(params));
    }

    public void logEventParams(String name, Map<String, String> params) {
        logEvent(name, toBundle(params));
    }

    public void logEventBundle(String name, Bundle params) {
        logEvent(name, params);
    }

    public void log(String message) {
        logEvent(message);
    }

    private static Bundle toBundle(Map<String, ? extends Object> params) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, ? extends Object> entry : params.entrySet()) {
            // Every value goes in as a string and a null value stays null, so {"count": 3, "tag":
            // null} gives "count" = "3" and a null "tag".
            bundle.putString(entry.getKey(), entry.getValue() == null ? null : entry.getValue().toString());
        }
        return bundle;
    }

    /** A user property: the provider keeps it and sends it with later events. */
    public void setUserProperty(String name, String value) {
        for (StringAnalyticsLogger provider : providers) {
            provider.setUserProperty(name, value);
        }
    }

    public void log(String name, Bundle params) {
        logEvent(name, params);
    }

    @Override
    public void setUserProperties(String name, Map<String, ? extends Object> params) {
        for (Map.Entry<String, ? extends Object> entry : params.entrySet()) {
            // Each entry becomes a prefixed property: name "device" with {"ram": 4, "os": null}
            // sets "device_ram" = "4" and "device_os" = "null", since String.valueOf turns null
            // into text, unlike toBundle.
            setUserProperty(name + "_" + entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    @Override
    public void logScreen(String name) {
        for (StringAnalyticsLogger provider : providers) {
            provider.logScreen(name);
        }
    }
}
