/*
 * Asks a remote service whether the app is banned, caches the answer in private shared
 * preferences, and publishes banned results through a state holder. The constructor hooks check()
 * to the process coming to the foreground, so it runs on each start. check() calls the service
 * only when more than a day has passed since the stored check time, and otherwise republishes the
 * cached info if that says banned.
 */
package com.lanbelix.sdk.health;

import app.gaid.AppHealthInfo;
import app.gaid.SubscriptionApi;

import state.StateHolderCore;
import state.StateHolder;

import F1DpvqH9VBSaLIvPmY3sxVELP.Analytics;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.concurrent.TimeUnit;

public class AppHealthManager {

    private final SharedPreferences preferences;
    private final SubscriptionApi healthApi;
    private final Analytics analytics;
    /**
     * One day in milliseconds; the service is called only when the elapsed time is strictly
     * greater.
     */
    private final long checkIntervalMillis = TimeUnit.DAYS.toMillis(1);
    public final StateHolder<AppHealthInfo> healthState = StateHolderCore.create();

    public AppHealthManager(Context context, SubscriptionApi healthApi, Analytics analytics) {
        this.preferences = context.getSharedPreferences("terra_app_health", Context.MODE_PRIVATE);
        this.healthApi = healthApi;
        this.analytics = analytics;

        // Process-level onStart fires when the app moves to the foreground, so checks repeat on
        // each return rather than once per activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onStart(@NonNull LifecycleOwner owner) {
                check();
            }
        });
    }

    private long getLastCheckTime(){
        long time = preferences.getLong("check_last_time", 0L);
        // On the first call no time is stored, so the current time is saved and returned; the
        // first query then waits a full day after first launch.
        if(time == 0L) {
            recordCheckTime();
            time = System.currentTimeMillis();
        }
        return time;
    }

    // Queries the backend at most once per interval; otherwise republishes the cached ban state.
    public void check() {
        long lastCheckTime = getLastCheckTime();
        // Example: last check at 10:00, now 10:01 the next day, elapsed 24h1m exceeds 24h, so the
        // service is queried.
        if(System.currentTimeMillis() - lastCheckTime > checkIntervalMillis) {
            analytics.logEvent("start_checking_app_health");
            // The check time is recorded only when the response arrives, so a request that never
            // calls back is retried on the next start.
            healthApi.fetchAppHealth(this::handleHealthResponse);
        }
        else {
            if(isBanned()) {
                healthState.setValue(getCachedAppInfo());
            }
        }
    }

    private void handleHealthResponse(AppHealthInfo info) {
        recordCheckTime();
        saveAppInfo(info);
        analytics.logEvent("app_health:banned:" + info.banned);
        // Only banned results are published; a non-banned response updates the cache but leaves
        // the state holder as it was.
        if(info.banned) healthState.setValue(info);
    }

    public boolean isBanned() {
        return preferences.getBoolean("is_banned", false);
    }

    public void recordCheckTime() {
        long currentTime = System.currentTimeMillis();
        preferences.edit().putLong("check_last_time", currentTime).apply();
    }
    public AppHealthInfo getCachedAppInfo() {
        // Rebuilds the info from the keys saveAppInfo writes; strings absent from preferences come
        // back null and the flag defaults to false.
        return new AppHealthInfo(
                preferences.getBoolean("is_banned", false),
                preferences.getString("app_icon_url", null),
                preferences.getString("app_name", null),
                preferences.getString("app_package", null),
                preferences.getString("app_url", null)
        );
    }
    /**
     * Each field is written with its own editor and apply, so every write is committed separately
     * and asynchronously.
     */
    public void saveAppInfo(AppHealthInfo info) {
        preferences.edit().putBoolean("is_banned", info.banned).apply();
        preferences.edit().putString("app_icon_url", info.appIconUrl).apply();
        preferences.edit().putString("app_name", info.appName).apply();
        preferences.edit().putString("app_package", info.appPackage).apply();
        preferences.edit().putString("app_url", info.appUrl).apply();
    }

}
