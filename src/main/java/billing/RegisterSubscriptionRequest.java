/*
 * Keeps two token sets, "registered" and "stored", in the SharedPreferences of a
 * VerifySubscriptionRequest, and reads and rewrites each one as a whole set; nothing here takes a
 * token out of "registered".
 */
package billing;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Purchase tokens the backend took: "registered" (registerSubscription) and "stored" (attribution
 * sent; removed again when that failed, so it is sent anew).
 */
class RegisterSubscriptionRequest {
    private final SharedPreferences prefs;

    RegisterSubscriptionRequest(VerifySubscriptionRequest billingPrefs) {
        prefs = billingPrefs.prefs;
    }

    Set<String> getAll() {
        // Returns a copy, so callers may change it without touching the stored set.
        return new HashSet<>(prefs.getStringSet("registered", new HashSet<>()));
    }

    boolean contains(String token) {
        return getAll().contains(token);
    }

    void add(String token) {
        edit("registered", token, true);
    }

    boolean isStored(String token) {
        return prefs.getStringSet("stored", new HashSet<>()).contains(token);
    }

    void store(String token) {
        edit("stored", token, true);
    }

    void remove(String token) {
        edit("stored", token, false);
    }

    private void edit(String key, String token, boolean add) {
        // The set is copied before the change because the instance that getStringSet returns must
        // not be modified; adding a token that is already there, or removing one that is absent,
        // rewrites an unchanged set.
        Set<String> set = new HashSet<>(prefs.getStringSet(key, new HashSet<>()));
        if (add) set.add(token); else set.remove(token);
        prefs.edit().putStringSet(key, set).apply();
    }
}
