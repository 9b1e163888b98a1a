/*
 * Turns a mutable splash-state bundle into an analytics event. Selected fields are copied into a
 * fresh bundle and classified into a numeric scenario. The result is sent under an "ias_"-prefixed
 * name, and then the caller's bundle is advanced for the next call. That bundle carries state
 * across calls: a step counter, a from_hide counter that halts all processing once it exceeds 2,
 * and per-event keys that are cleared after each event. Scenario 0 results are not sent, but the
 * state is still advanced.
 */
package F1DpvqH9VBSaLIvPmY3sxVELP;

import android.os.Bundle;

import sdk.PushExtra;
import app.sdk.SdkBootstrap;

/**
 * This class is used to handle events from splash scenario.
 */
public final class SplashScenarioLogger {

    /**
     * Copies the seven base fields in every case, so missing keys arrive as Bundle defaults (0,
     * false or null). Lifecycle flags are copied only when true, and the optional fields only when
     * present.
     */
    private static Bundle buildScenarioBundle(Bundle bundle) {
        Bundle params = new Bundle();
        params.putLong("timestamp", bundle.getLong("timestamp"));
        params.putInt("step", bundle.getInt("step"));
        params.putBoolean("is_premium", bundle.getBoolean("is_premium"));
        params.putBoolean("consent_was_given", bundle.getBoolean("consent_was_given"));
        params.putString("action", bundle.getString("action"));
        params.putString("sub_scenario", bundle.getString("sub_scenario"));
        params.putString("activity_id", bundle.getString("activity_id"));

        if (bundle.getBoolean("on_create")) params.putBoolean("on_create", true);
        if (bundle.getBoolean("on_stop")) params.putBoolean("on_stop", true);
        if (bundle.getBoolean("on_destroy")) params.putBoolean("on_destroy", true);
        if (bundle.getBoolean("on_newintent")) params.putBoolean("on_newintent", true);
        if (bundle.getBoolean("on_resume")) params.putBoolean("on_resume", true);
        if (bundle.getBoolean("on_start")) params.putBoolean("on_start", true);
        if (bundle.containsKey("load_retry")) params.putInt("load_retry", bundle.getInt("load_retry"));
        if (bundle.containsKey("error_code")) params.putInt("error_code", bundle.getInt("error_code"));
        if (bundle.containsKey("error_message")) params.putString("error_message", bundle.getString("error_message"));
        if (bundle.containsKey("t_since_load_started")) params.putLong("t_since_load_started", bundle.getLong("t_since_load_started"));
        if (bundle.containsKey("consent_given")) params.putBoolean("consent_given", bundle.getBoolean("consent_given"));
        if (bundle.containsKey("is_our_activity")) params.putBoolean("is_our_activity", bundle.getBoolean("is_our_activity"));
        if (bundle.containsKey("our_activity_name")) params.putString("our_activity_name", bundle.getString("our_activity_name"));

        // Priority: on_create first; then no on_start gives 0; then on_start without on_newintent
        // gives 3; otherwise the new-intent branch applies. Within on_create, the checks run
        // widget, then notification, then MAIN action. For example, on_create with
        // fromNotification and the server flag gives 10, and without the flag gives 6.
        if (bundle.getBoolean("on_create")) {
            if (bundle.getBundle("extras") != null && bundle.getBundle("extras").getBoolean("fromWidget")) {
                params.putInt("scenario", 4);
                return params;
            }
            if (bundle.getBundle("extras") != null && bundle.getBundle("extras").getBoolean("fromNotification")) {
                // The server flag is read under the name of the PushExtra.SERVER constant.
                if (bundle.getBundle("extras").getBoolean(PushExtra.SERVER.name())) params.putInt("scenario", 10);
                else params.putInt("scenario", 6);
                return params;
            }

            if (bundle.getString("action") != null && bundle.getString("action").equals("android.intent.action.MAIN")) {
                params.putInt("scenario", 1);
                return params;
            }
        } else if (!bundle.getBoolean("on_start")) {
            params.putInt("scenario", 0);
            return params;
        } else if (!bundle.getBoolean("on_newintent")) {
            params.putInt("scenario", 3);
            return params;
        } else {
            // Mirrors the on_create branch with its own codes: widget 5, notification 11 or 7,
            // MAIN 2.
            if (bundle.getBundle("extras") != null && bundle.getBundle("extras").getBoolean("fromWidget")) {
                params.putInt("scenario", 5);
                return params;
            }
            if (bundle.getBundle("extras") != null && bundle.getBundle("extras").getBoolean("fromNotification")) {
                if (bundle.getBundle("extras").getBoolean(PushExtra.SERVER.name())) params.putInt("scenario", 11);
                else params.putInt("scenario", 7);
                return params;
            }
            if (bundle.getString("action") != null && bundle.getString("action").equals("android.intent.action.MAIN")) {
                params.putInt("scenario", 2);
                return params;
            }
        }
        // -1 covers on_create and new-intent bundles that match none of the widget, notification
        // or MAIN cases.
        params.putInt("scenario", -1);
        return params;
    }

    /**
     * Changes the caller's bundle in place.
     */
    private static void updateAfterEvent(String message, Bundle defaultLoggerMessage) {
        // Once from_hide is positive, it grows on every event. Trace: the event that sets it
        // leaves 1, the next leaves 2, and the one after leaves 3. Each of those passes the <= 2
        // check in logSplashEvent, and every later call is skipped entirely.
        if (defaultLoggerMessage.getInt("from_hide") > 0) {
            defaultLoggerMessage.putInt("from_hide", defaultLoggerMessage.getInt("from_hide") + 1);
        } else if (
                (
                        message.equals("hide_splash")
                                && defaultLoggerMessage.getBundle("add_hide_splash") != null
                                && !defaultLoggerMessage.getBundle("add_hide_splash").getString("source").equals("ontopfragmentchange")
                )
                        || message.equals("dont_show_splash_inter_onresume")
        ) {
            defaultLoggerMessage.putInt("from_hide", 1);
        }
        // step advances for every processed event, including scenario 0 events that were not sent.
        defaultLoggerMessage.putInt("step", defaultLoggerMessage.getInt("step") + 1);
        // These keys describe a single event; removing them keeps them out of the next one. The
        // on_* flags and extras are left in place.
        defaultLoggerMessage.remove("load_retry");
        defaultLoggerMessage.remove("error_code");
        defaultLoggerMessage.remove("is_our_activity");
        defaultLoggerMessage.remove("our_activity_name");
        defaultLoggerMessage.remove("error_message");
        defaultLoggerMessage.remove("t_since_load_started");
        defaultLoggerMessage.remove("consent_given");
        defaultLoggerMessage.remove("add_hide_splash");
    }

    public static void logSplashEvent(String event, Bundle bundle) {
        // A null bundle, or one with from_hide above 2, is ignored with no logging and no state
        // change.
        if (bundle != null && bundle.getInt("from_hide") <= 2) {
            String prefixedEvent = "ias_" + event;
            Bundle scenarioBundle = buildScenarioBundle(bundle);
            // Scenario 0 (no on_create and no on_start) is never sent.
            if (scenarioBundle.getInt("scenario") != 0) {
                 SdkBootstrap.getInstance().getSharedPrefs().logEvent(prefixedEvent, scenarioBundle);
            }
            updateAfterEvent(event, bundle);
        }
    }
}
