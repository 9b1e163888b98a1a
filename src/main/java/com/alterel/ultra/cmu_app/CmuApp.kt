/*
 * Sets up the application process. Every process gets a light theme, an install-time record, an
 * RxJava error handler and an activity tracker. Only the main process goes on to configure
 * networking, WorkManager, the SDK bootstrap, analytics reporters, dashboard action lists and a
 * connectivity receiver. SdkBootstrap is the shared hub: onCreate gives it the main activity
 * class, a tile configuration and trigger resources before initialize, then starts its lifecycle
 * helper and subscribes to its health stream. For paid traffic, a later branch replaces the tile
 * configuration and adds install and low-battery lists.
 */
package com.alterel.ultra.cmu_app

import ads.AdHolder
import F1DpvqH9VBSaLIvPmY3sxVELP.Analytics
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.LifecycleObserver
import androidx.work.Configuration
import androidx.work.WorkManager
import app.lifecycle.ActivityLifecycleAdapter
import com.alterel.ultra.R
import com.alterel.ultra.cmu_activities.CmuBottomActivity
import com.alterel.ultra.cmu_activities.CmuMainActivity
import com.alterel.ultra.cmu_activities.CmuShowNewAppActivity
import com.google.android.gms.ads.AdActivity
import com.lanbelix.features.wifisecurity.WiFiReceiver
import com.yandex.metrica.YandexMetrica
import app.dashboard.cards.ActionItemFactory
import app.dashboard.cards.TileConfig
import app.analytics.UuidStore
import app.install.InstallTimeStore
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import logging.Logcat
import app.mediation.remoteconfig.MediationConfigStore
import app.offer.core.UserPrefs
import reporters.YandexMetricaReporter
import reporters.FirebaseReporter
import app.sdk.AppSettings
import sdk.NetworkConfig
import app.sdk.SdkBootstrap
import analytics2.AcquisitionTracker
import analytics2.AnalyticsTracker
import app.triggers.TriggerResources

class CmuApp : Application(), LifecycleObserver,
    SdkBootstrap.RequestHandlerFactory {

    private fun setupNoOp() {
    }

    override fun onCreate() {
        super.onCreate()

        // Forces the light theme whatever the system setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        setupNoOp()
        Logcat.tag("CmuCleaner").log("App.onCreate()")
        InstallTimeStore.recordInstallTime(this)
        // The same uuid is passed to all three reporters built below, so they report under one
        // identifier.
        val uuid = UuidStore(this).get()
        // Built before the process check, but registered with analytics only in the main process,
        // further down.
        val yandexReporter =
            YandexMetricaReporter(this, getString(R.string.check_space), uuid)
        // Installed before the process check, so every process gets the global RxJava error
        // handler.
        configureRxErrors()
        registerLifecycleCallbacks()

        // Runs in every process because it comes before the early return below; everything after
        // that return runs only in the process where isMainProcess is true.
        SdkBootstrap.setWebViewDataDirectorySuffix(this)
        // Secondary processes skip the full initialization
        if (!SdkBootstrap.isMainProcess(this)) {
            YandexMetrica.reportEvent("starting_from_another_process")
            return
        }

        AppSettings.setEnabled(false)
        NetworkConfig.setBaseUrl("https://api.app-backend.example/")
        NetworkConfig.setAppKey("YOUR_API_KEY")

        // Reached only in the main process, so only that process configures WorkManager here, with
        // a scheduler limit of 50.
        WorkManager.initialize(
            this,
            Configuration.Builder()
                .setMaxSchedulerLimit(50)
                .build()
        )

        SdkBootstrap.init(this)

        val sdkBootstrap = SdkBootstrap.getInstance()
        // Firebase and Yandex reporters are registered before the bootstrap is initialized.
        // AnalyticsTracker is registered only after initialize(true).
        val analytics: Analytics = sdkBootstrap.getSharedPrefs()
        analytics.register(FirebaseReporter(this, uuid))
        analytics.register(yandexReporter)


        // The main activity, tile and trigger resources are handed over before initLifecycle and
        // initialize run.
        sdkBootstrap.setMainActivityClass(CmuMainActivity::class.java)
        sdkBootstrap.setWidgetConfiguration(TileConfig.createSafetyTile(this))
        sdkBootstrap.setDeviceInfo(createBottomBarConfig())

        sdkBootstrap.setApplicationContext(this)
        sdkBootstrap.initLifecycle(this)
        sdkBootstrap.initialize(true)
        analytics.register(AnalyticsTracker(this, uuid))

        // The lifecycle helper is started and then initialized, in that order, only after the
        // bootstrap itself is initialized.
        SdkBootstrap.getInstance().getLifecycleHelper().start()
        SdkBootstrap.getInstance().getLifecycleHelper().init()


        observeNewApps()
        // UserPrefs must be initialized before getInstance is read below. If getInstance still
        // returns null, the paid-traffic customisation is skipped.
        UserPrefs.init(this)

        AcquisitionTracker.init(this, SdkBootstrap.getInstance().getAppSettings())

        UserPrefs.getInstance()?.let { prefs ->
            if (prefs.isPaidTraffic) {
                sdkBootstrap.setWidgetConfiguration(TileConfig.createCleanerTile(this))
                val actionFactory = ActionItemFactory(this)
                // The install list pairs install strings with the apps-manager actions. The two
                // battery lists reuse the energy actions with different descriptions.
                SdkBootstrap.getInstance().getDeviceInfo().setInstallList(
                    actionFactory.buildItemsWithDefaultIcons(
                        R.array.install_descriptions,
                        R.array.install_buttons,
                        actionFactory.getAppsManagerActions()
                    )
                )
                SdkBootstrap.getInstance().getDeviceInfo().setBatteryTwentyList(
                    actionFactory.buildItemsWithLabels(
                        R.array.battery_low_20_descriptions,
                        actionFactory.getEnergyActions()
                    )
                )
                SdkBootstrap.getInstance().getDeviceInfo().setBatteryThirtyList(
                    actionFactory.buildItemsWithLabels(
                        R.array.battery_low_30_descriptions,
                        actionFactory.getEnergyActions()
                    )
                )

            }
        }
        registerWifiReceiver()
    }

    /**
     * Builds the trigger resources from a bottom activity class, a layout, an icon and three view
     * ids, then seven action lists. Each list pairs resource arrays with an action set from the
     * same factory. The charging and battery lists share the energy buttons and energy actions.
     */
    private fun createBottomBarConfig(): TriggerResources {
        val factory = ActionItemFactory(this)
        return TriggerResources(
            CmuBottomActivity::class.java,
            R.layout.scanning_cleaner,
            R.drawable.ic_rounded_book,
            R.id.switch_dark,
            R.id.nsw_dark_mode_text,
            R.id.nws_dark_mode_stroke,
            factory.buildItemsWithDefaultIcons(
                R.array.cleaner_descriptions,
                R.array.cleaner_buttons,
                factory.getJunkActions()
            ),
            factory.buildItemsWithDefaultIcons(
                R.array.apps_manager_descriptions,
                R.array.apps_manager_buttons,
                factory.getAppsManagerActions()
            ),
            factory.buildItemsWithLabels(
                R.array.memory_descriptions,
                factory.getMemoryActions()
            ),
            factory.buildItemsWithIcons(
                R.array.charging_icons,
                R.array.charging_descriptions,
                R.array.energy_buttons,
                factory.getEnergyActions()
            ),
            factory.buildItemsWithIcons(
                R.array.battery_icons,
                R.array.battery_descriptions,
                R.array.energy_buttons,
                factory.getEnergyActions()
            ),
            factory.buildItemsWithIcons(
                R.array.all_actions_icons,
                R.array.all_actions_descriptions,
                R.array.all_actions_buttons,
                factory.getAllActions()
            ),
            factory.buildItemsWithIcons(
                R.array.wifi_icons,
                R.array.wifi_descriptions,
                R.array.wifi_buttons,
                factory.getWiFiActions()
            ),
        )
    }

    private fun registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
    }

    @SuppressLint("CheckResult")
    private fun observeNewApps() {
        // The subscription result is discarded, so it stays active for the life of the process.
        // Each health emission opens CmuShowNewAppActivity with the state as the "app_health"
        // extra, and stream errors are ignored by the empty handler.
        SdkBootstrap.getInstance().getHealthManager().healthState.observe()
            .subscribe({ appHealth ->
                startActivity(
                    Intent(this, CmuShowNewAppActivity::class.java).apply {
                        // If that activity is already on top of its task, it is reused instead of
                        // stacked.
                        addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        // Started from the application context, so it needs a task of its own.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        putExtra("app_health", appHealth)
                    }
                )
            }, {})
    }

    /**
     * Implements the bootstrap's factory by filling the six ad slots, an AdMob and an AppLovin id
     * for splash, banner and action, from string resources.
     */
    override fun createRequestHandler(): AdHolder {
        return AdHolder(
            splashAdmob = getString(R.string.ad_application_open),
            bannerAdmob = getString(R.string.ad_tile_rectangle),
            actionAdmob = getString(R.string.ad_inapp_square),
            splashApplovin = getString(R.string.ad_bottom_banner),
            bannerApplovin = getString(R.string.ad_inapp_mrec),
            actionApplovin = getString(R.string.ad_open_tile_rectangle),
        )
    }

    private fun registerWifiReceiver() {
        // Registered on the application context and never unregistered, so WiFiReceiver gets
        // connectivity broadcasts as long as the process lives.
        registerReceiver(WiFiReceiver(), IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }


    /**
     * Keeps the last resumed AdActivity so it can be closed when the main activity goes away.
     */
    private class ActivityLifecycleTracker : ActivityLifecycleAdapter() {

        /**
         * Only overwritten on the next AdActivity resume, never cleared.
         */
        private var adActivity: AdActivity? = null

        override fun onActivityResumed(activity: Activity) {
            if (activity is AdActivity) {
                adActivity = activity
            }
        }

        override fun onActivityPaused(activity: Activity) {
        }

        /**
         * When CmuMainActivity is destroyed, the remembered ad activity is finished and its task
         * removed, unless it is already finishing.
         */
        override fun onActivityDestroyed(activity: Activity) {
            if (activity is CmuMainActivity) {
                adActivity?.let {
                    if (it.isFinishing.not()) it.finishAndRemoveTask()
                }
            }
        }
    }


    companion object {
        private fun configureRxErrors() {
            RxJavaPlugins.setErrorHandler { throwable ->
                UndeliverableErrorHandler.instance(throwable)
            }
        }

        /**
         * Builds a new MediationConfigStore on each call, so the value is re-read every time.
         */
        private fun getAdMediation(ctx: Context): String =
            MediationConfigStore(ctx).mediation

        fun isNonApplovinMediation(ctx: Context): Boolean {
            Logcat.tag("adapter_issue")
                .info("appAdMediation = ${getAdMediation(ctx)}")
            // Any value other than exactly "applovin", including an empty one, counts as
            // non-AppLovin mediation.
            return getAdMediation(ctx) != "applovin"
        }

        /**
         * A single shared instance serves as the RxJava global error handler.
         */
        private class UndeliverableErrorHandler : (Throwable) -> Unit {

            companion object {
                val instance = UndeliverableErrorHandler()
            }

            override fun invoke(throwable: Throwable) {
                handleError(throwable)
            }

            private fun handleError(throwable: Throwable) {
                // An UndeliverableException is unwrapped to its cause only for the type check
                // below. Its cause is asserted non-null.
                val toDeliver =
                    if (throwable is UndeliverableException) throwable.cause!! else throwable
                // Interrupted work is dropped silently. Every other error, as the original
                // throwable, goes to the current thread's uncaught exception handler.
                if (toDeliver is InterruptedException) return
                Thread.currentThread()
                    .uncaughtExceptionHandler
                    .uncaughtException(Thread.currentThread(), throwable)
            }
        }
    }
}
