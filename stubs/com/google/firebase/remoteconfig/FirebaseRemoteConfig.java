// Stand-in for Firebase Remote Config: values are the defaults set with setDefaultsAsync (by the app
// or a test); fetching and activating succeed at once, their tasks report on the main looper.
// A value published while the app runs (publish: the server's part, called by a test) reaches the
// update listeners with the changed keys on the main looper, and becomes active on activate().
package com.google.firebase.remoteconfig;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Map<String, Object> values = new HashMap<>();
    private final Map<String, Object> received = new HashMap<>();
    private final List<ConfigUpdateListener> listeners = new CopyOnWriteArrayList<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // The settings are ignored, so the fetch interval has no effect here.
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        values.putAll(defaults);
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        // Reports true but leaves published values inactive; the real call fetches and activates
        // them, so here only activate() applies a publish.
        return Tasks.forResult(true);
    }

    public synchronized Task<Boolean> activate() {
        values.putAll(received);
        received.clear();
        return Tasks.forResult(true);
    }

    public ConfigUpdateListenerRegistration addOnConfigUpdateListener(ConfigUpdateListener listener) {
        listeners.add(listener);
        return () -> listeners.remove(listener);
    }

    /** The server publishes new values: each listener hears of the keys whose value changed. */
    public synchronized void publish(Map<String, Object> published) {
        Set<String> changed = new HashSet<>();
        for (Map.Entry<String, Object> entry : published.entrySet()) {
            if (!Objects.equals(entry.getValue(), values.get(entry.getKey()))) changed.add(entry.getKey());
        }
        received.putAll(published);
        if (changed.isEmpty()) return;
        ConfigUpdate update = new ConfigUpdate() {
            @Override
            public Set<String> getUpdatedKeys() {
                return changed;
            }
        };
        Handler main = new Handler(Looper.getMainLooper());
        for (ConfigUpdateListener listener : listeners) {
            main.post(() -> listener.onUpdate(update));
        }
    }

    public synchronized String getString(String key) {
        Object value = values.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public boolean getBoolean(String key) {
        // Only "true" in any case counts; Remote Config also takes values such as 1, yes and on.
        return Boolean.parseBoolean(getString(key));
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
