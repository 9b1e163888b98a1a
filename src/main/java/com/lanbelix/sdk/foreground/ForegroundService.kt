/*
 * Keeps a foreground service running whose ongoing notification shows a custom row of up to five
 * feature icons. Each icon is tinted on or off, and tapping it opens the main activity with an
 * action extra. onCreate gets the poster, creates the channel, loads icon states from the widget
 * configuration, goes foreground and registers feature listeners. Each listener rewrites the icons
 * list, then rebuilds and reposts the whole notification under the same id, but only after
 * onStartCommand has set isWidgetShown. onDestroy clears that flag, removes the listeners and
 * stops the periodic lifetime tracking and the push subscription.
 */
package com.lanbelix.sdk.foreground

import android.app.ForegroundServiceStartNotAllowedException
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.Icon
import android.os.Build
import android.os.IBinder
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import solvalor.SolvaLorManager
import solvalor.AntivirusSettings
import solvalor.BatterySaverManager
import solvalor.JalvoDexManager
import solvalor.JunkCleaner
import solvalor.SecurityScanner
import solvalor.WifiWidgetSettings
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lanbelix.sdk.R
import app.dashboard.AppFunction as Function
import app.dashboard.IconState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import zenmetra.NotificationRequest
import zenmetra.NotificationPoster
import zenmetra.MainActivityIntent
import app.sdk.SdkBootstrap

class ForegroundService : Service() {

    /**
     * Current state of each shown icon, in configuration order. loadIcons and updateIconState
     * replace the whole list rather than changing it in place, and entry i is bound to the views
     * in iconIds[i].
     */
    private var icons: List<IconState> = emptyList()
    /**
     * Wall-clock millis set in onCreate. Lifetimes are whole hours truncated from it: for example,
     * 5,399,000 ms elapsed gives 1.
     */
    private var startTime = 0L
    /**
     * First resolved in loadIcons during onCreate, before startForegroundCompat builds the first
     * notification.
     */
    private val configuration by lazy { SdkBootstrap.getInstance().getWidgetConfiguration() }
    /**
     * Pairs of clickable slot view and image view for the five slots, in slot order. Its five
     * entries match the take(5) in loadIcons, so every loaded icon has a slot.
     */
    private val iconIds = listOf(
        R.id.sdkIdThirteen to R.id.sdkIdEight,
        R.id.sdkIdEleven to R.id.functionIcon2,
        R.id.functionButton3 to R.id.functionIcon3,
        R.id.functionButton4 to R.id.functionIcon4,
        R.id.functionButton5 to R.id.functionIcon5
    )
    /**
     * Gate for refreshWidgetNotification: listener callbacks that arrive before onStartCommand or
     * after onDestroy post nothing.
     */
    private var isWidgetShown = false
    /**
     * Push-window subscription made in onCreate and disposed in onDestroy.
     */
    private var pushTimes: Disposable? = null
    private var notificationPoster: NotificationPoster? = null
    /**
     * SupervisorJob keeps one failed child from cancelling the rest. The whole scope is cancelled
     * in onDestroy, which ends the alive loop.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    companion object {
        // Shared by startForeground, every repost and isServiceRunning, so a repost replaces the
        // foreground notification instead of adding a second one.
        private const val NOTIFICATION_ID = 1523

        // Judges running from whether a notification with NOTIFICATION_ID is currently active, not
        // from the service lifecycle. It reports false whenever that notification is not showing.
        fun isServiceRunning(context: Context): Boolean {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            return notificationManager.activeNotifications.any { it.id == NOTIFICATION_ID }
        }
    }

    /**
     * Started only; binding is not supported.
     */
    override fun onBind(intent: Intent): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // This must come before channel creation and any refresh, because
        // refreshWidgetNotification dereferences notificationPoster with !!.
        notificationPoster = SdkBootstrap.getInstance().getNotificationPoster()

        // The channel is created before startForegroundCompat so the first notification has a
        // channel to post to on Android O and later.
        createNotificationChannel()
        loadIcons()
        startForegroundCompat()
        registerListeners()
        startTime = System.currentTimeMillis()

        // Waits two hours before each report, so the first report, if the notification is active,
        // carries a lifetime of 2. Reports stop when the scope is cancelled.
        serviceScope.launch {
            while (isActive) {
                delay(TimeUnit.HOURS.toMillis(2))
                if (isServiceRunning(this@ForegroundService)) {
                    val lifetimeHours = TimeUnit.MILLISECONDS.toHours(System.currentTimeMillis() - startTime)
                    SdkBootstrap.getInstance().getSharedPrefs().track("widget_alive", mapOf("lifetime" to lifetimeHours))
                }
            }
        }
        // A push stamps the start time; one that came within the window finds the widget alive.
        pushTimes = StartTimeWindow.getStartTime().observe().subscribe { state ->
                if (state.isWithinWindow()) {
                    SdkBootstrap.getInstance().getSharedPrefs().track("i_am_alive_mf")
                }
            }
    }

    override fun onDestroy() {
        // Hours are truncated, so a service destroyed within its first hour sends no destroy
        // event.
        val lifetimeHours = TimeUnit.MILLISECONDS.toHours(System.currentTimeMillis() - startTime)
        if (lifetimeHours > 0) {
            SdkBootstrap.getInstance().getSharedPrefs().track("widget_is_destroyed", mapOf("lifetime" to lifetimeHours))
        }

        serviceScope.cancel()
        pushTimes?.dispose()
        isWidgetShown = false

        // Listeners keyed by "notification" are removed even when registerListeners skipped them
        // because no icon used that function.
        SdkBootstrap.getInstance().getFeatures().batterySaverManager.removeListener("notification")
        SdkBootstrap.getInstance().getFeatures().memoryBooster.removeListener("notification")
        SdkBootstrap.getInstance().getFeatures().thermalMonitor.removeListener("notification")
        SdkBootstrap.getInstance().getFeatures().junkCleaner.removeListener("notification")
        SdkBootstrap.getInstance().getFeatures().securityScanner.clearListener()
        SdkBootstrap.getInstance().getFeatures().solvaLorManager.clearListener()
        SdkBootstrap.getInstance().getFeatures().jalvoDexManager.clearListener()
        SdkBootstrap.getInstance().getFeatures().wifiSettings.clearListener()
        SdkBootstrap.getInstance().getFeatures().antivirusSettings.clearListener()

        super.onDestroy()
    }

    /**
     * Runs on every start request: it calls startForeground again with a fresh notification and
     * opens the gate so later listener updates repost. START_STICKY asks the system to recreate
     * the service after it is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForegroundCompat()
        isWidgetShown = true
        SdkBootstrap.getInstance().getSharedPrefs().track("widget_shown")
        return START_STICKY
    }

    private fun loadIcons() {
        // Keeps at most the first five configured actions, all starting off. Listener callbacks
        // later flip isOn.
        icons = configuration.actions.take(5).map { IconState(it, false, it.function.name) }
    }

    private fun updateIconState(function: Function, value: Boolean) {
        // Sets isOn on every entry whose function matches and keeps the others. Nothing changes
        // when no entry matches.
        icons = icons.map { if (it.icon.function == function) it.copy(isOn = value) else it }
    }

    /**
     * A feature listener is registered only when a loaded icon uses that function, so loadIcons
     * must run first. Four features use keyed addListener and five use setListener; onDestroy
     * undoes both kinds.
     */
    private fun registerListeners() {
        if (icons.any { it.icon.function == Function.Memory }) {
            SdkBootstrap.getInstance().getFeatures().memoryBooster.addListener("notification") {
                updateIconState(Function.Memory, it)
                refreshWidgetNotification()
            }
        }

        if (icons.any { it.icon.function == Function.Energy }) {
            SdkBootstrap.getInstance().getFeatures().batterySaverManager.addListener("notification", object : BatterySaverManager.BatteryListener {
                override fun onBatteryDataChanged(data: BatterySaverManager.BatteryData) {
                    // Reads the old state before updating and reposts only on a change: for
                    // example, true followed by true does not repost.
                    val wasOn = icons.find { it.icon.function == Function.Energy }?.isOn
                    updateIconState(Function.Energy, data.isNeedToClean)
                    if (data.isNeedToClean != wasOn) {
                        refreshWidgetNotification()
                    }
                }
            })
        }

        if (icons.any { it.icon.function == Function.Cpu }) {
            // The first callback value is ignored, and the second sets the Cpu icon's on state.
            SdkBootstrap.getInstance().getFeatures().thermalMonitor.addListener("notification") { _, isConnected ->
                updateIconState(Function.Cpu, isConnected)
                refreshWidgetNotification()
            }
        }

        if (icons.any { it.icon.function == Function.Junk }) {
            SdkBootstrap.getInstance().getFeatures().junkCleaner.addListener("notification", object : JunkCleaner.JunkInfoListener {
                override fun onResult(junkInfo: JunkCleaner.JunkInfo) {
                    // The icon is on whenever the junk total is nonzero.
                    updateIconState(Function.Junk, junkInfo.total != 0)
                    refreshWidgetNotification()
                }
            })
        }

        if (icons.any { it.icon.function == Function.AppsManager }) {
            SdkBootstrap.getInstance().getFeatures().securityScanner.setListener(object : SecurityScanner.ScanListener {
                override fun onScanRequired(value: Boolean) {
                    updateIconState(Function.AppsManager, value)
                    refreshWidgetNotification()
                }
            })
        }

        if (icons.any { it.icon.function == Function.SolvaLor }) {
            SdkBootstrap.getInstance().getFeatures().solvaLorManager.setListener(object : SolvaLorManager.StatusListener {
                override fun onStatusChanged(status: Boolean) {
                    updateIconState(Function.SolvaLor, status)
                    refreshWidgetNotification()
                }
            })
        }

        if (icons.any { it.icon.function == Function.JalvoDex }) {
            SdkBootstrap.getInstance().getFeatures().jalvoDexManager.setListener(object : JalvoDexManager.StateListener {
                override fun onStateChanged(state: Boolean) {
                    updateIconState(Function.JalvoDex, state)
                    refreshWidgetNotification()
                }
            })
        }

        if (icons.any { it.icon.function == Function.WiFiSecurity }) {
            SdkBootstrap.getInstance().getFeatures().wifiSettings.setListener(object : WifiWidgetSettings.WidgetStateListener {
                override fun onStateChanged(state: Boolean) {
                    updateIconState(Function.WiFiSecurity, state)
                    refreshWidgetNotification()
                }
            })
        }

        if (icons.any { it.icon.function == Function.Antivirus }) {
            SdkBootstrap.getInstance().getFeatures().antivirusSettings.setListener(object : AntivirusSettings.StateListener {
                override fun onStateChanged(state: Boolean) {
                    updateIconState(Function.Antivirus, state)
                    refreshWidgetNotification()
                }
            })
        }
    }

    private fun refreshWidgetNotification() {
        // Each repost rebuilds the entire notification from the current icons list.
        if (!isWidgetShown) return
        val updatedNotification = buildNotification()
        notificationPoster!!.notify(NotificationRequest(NOTIFICATION_ID, updatedNotification))
    }

    private fun buildRemoteViews(): RemoteViews {
        // A new RemoteViews is built each time, so every slot's visibility, click intent and tint
        // is set on each build.
        val remoteViews = RemoteViews(packageName, configuration.container.layout)
        // Night mode is read from the current resources on every build, so a theme change takes
        // effect on the next repost.
        val isNightModeOn = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        fun bindIconRow(index: Int) {
            // Slots past the end of the list are hidden: with three icons, slots 3 and 4 are gone.
            val iconState = icons.getOrNull(index)
            val viewIds = iconIds[index]
            if (iconState == null) {
                remoteViews.setViewVisibility(viewIds.first, View.GONE)
            } else {
                // The slot index is the request code, so each slot gets its own PendingIntent.
                // Intents that differ only in extras would otherwise match and share one.
                remoteViews.setOnClickPendingIntent(viewIds.first, buildPendingIntent(iconState.navigationId, index))
                updateIconFromState(remoteViews, viewIds.second, iconState, isNightModeOn)
            }
        }
        bindIconRow(0)
        bindIconRow(1)
        bindIconRow(2)
        bindIconRow(3)
        bindIconRow(4)
        // The close button is wired only when the configuration has a close icon. Request code 10
        // keeps it apart from slot codes 0 to 4, and isOn false means it always gets the off tint.
        configuration.closeIcon?.let {
            remoteViews.setOnClickPendingIntent(R.id.sdkIdFour, buildPendingIntent("close_widget", 10))
            remoteViews.updateIcon(R.id.sdkIdFour, it, false, isNightModeOn)
        }
        return remoteViews
    }

    private fun updateIconFromState(remoteViews: RemoteViews, viewId: Int, iconState: IconState, isNightModeOn: Boolean) {
        remoteViews.updateIcon(viewId, iconState.icon.icon, iconState.isOn, isNightModeOn)
    }

    private fun buildPendingIntent(functionName: String, requestCode: Int): PendingIntent {
        // Extras that tell the main activity which action was tapped from the widget.
        val appIntent = MainActivityIntent.create(this).apply {
            putExtra("fromWidget", true)
            putExtra("notification_action", functionName)
        }
        return PendingIntent.getActivity(this, requestCode, appIntent, MainActivityIntent.flags())
    }

    private fun buildNotification(): Notification {
        // This channel id must match the one created in createNotificationChannel.
        return NotificationCompat.Builder(this, "ForegroundServiceChannel")
            .setSmallIcon(configuration.container.icon)
            .setContentTitle(null)
            .setOngoing(true)
            .setSound(null)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setCustomContentView(buildRemoteViews())
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomBigContentView(null)
            .build()
    }

    private fun startForegroundCompat() {
        try {
            // Failures are caught so onCreate and onStartCommand carry on. On Android 12 and
            // later, a start refused by the system is only tracked; other runtime errors go to
            // Crashlytics.
            startForeground(NOTIFICATION_ID, buildNotification())
        } catch (e: RuntimeException) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && e is ForegroundServiceStartNotAllowedException) {
                SdkBootstrap.getInstance().getSharedPrefs().track("service_execution_exception_2")
            } else {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    private fun createNotificationChannel() {
        // Channels exist only from Android O. This one has low importance, with sound and
        // vibration turned off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "ForegroundServiceChannel",
                "Device protection",
                NotificationManager.IMPORTANCE_LOW
            )
                .apply {
                    setSound(null, null)
                    setVibrationPattern(null)
                }
            // notificationPoster is assigned at the top of onCreate, before this runs.
            notificationPoster?.createChannel(channel)
        }
    }

    /**
     * Day and night use separate color pairs. The on tint applies only when its spec is Custom;
     * otherwise the icon keeps its resource colors. The off tint is always applied.
     */
    private fun RemoteViews.updateIcon(viewId: Int, iconRes: Int, isOn: Boolean, isNightModeOn: Boolean) {
        val icon = Icon.createWithResource(applicationContext, iconRes)
        if (isNightModeOn) {
            if (isOn) {
                (configuration.iconColors.nightOn as? WidgetConfiguration.Colors.ColorSpec.Custom)?.color?.let { icon.setTint(it) }
            } else {
                icon.setTint(configuration.iconColors.nightOff)
            }
        } else {
            if (isOn) {
                (configuration.iconColors.on as? WidgetConfiguration.Colors.ColorSpec.Custom)?.color?.let { icon.setTint(it) }
            } else {
                icon.setTint(configuration.iconColors.off)
            }
        }
        setImageViewIcon(viewId, icon)
    }
}
