/*
 * init stores the single instance and getInstance hands it out, so every getter assumes init has
 * already run. The core services are built with the instance: the analytics hub, the attribution
 * gate, the attribution store and the backend API. Background helpers are built on first request,
 * most of them without locking, while the small pref-backed helpers are made anew on each call and
 * share state through their prefs files. initialize starts the health manager and, when enabled,
 * reads the referrer to open the gate and allows pushes and the widget.
 */
package app.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.webkit.WebView;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import F1DpvqH9VBSaLIvPmY3sxVELP.Analytics;
import F1DpvqH9VBSaLIvPmY3sxVELP.AppSettings;
import F1DpvqH9VBSaLIvPmY3sxVELP.AttributionStore;
import F1DpvqH9VBSaLIvPmY3sxVELP.ReferrerParser;
import F1DpvqH9VBSaLIvPmY3sxVELP.RetentionTracker;
import ads.AdHolder;
import app.gaid.SubscriptionApi;
import app.offer.core.UserPrefs;
import app.triggers.TriggerResources;
import com.lanbelix.sdk.foreground.WidgetConfiguration;
import com.lanbelix.sdk.foreground.ForegroundDispatcher;
import com.lanbelix.sdk.health.AppHealthManager;
import com.lanbelix.sdk.push.EventTracker;
import app.notification2.PushNotifier;
import zenmetra.NotificationPoster;
import zenmetra.ZenmeTra;

/**
 * The SDK hub: one instance per process, made by {@link #init}, that holds the app's shared
 * services and the configuration the app hands it at start.
 */
public class SdkBootstrap {

    /** Gives the SDK the app's ad-unit ids. */
    public interface RequestHandlerFactory {
        AdHolder createRequestHandler();
    }

    /**
     * Public and mutable, and null until init runs.
     */
    public static SdkBootstrap instance;

    private final Application application;
    /**
     * Named sharedPrefs, but it is the analytics hub; getSharedPrefs and getAnalytics both return
     * this same object.
     */
    private final Analytics sharedPrefs = new Analytics();
    private final AppSettings appSettings = new AppSettings();
    private final AttributionStore sessionManager;
    private final SubscriptionApi preferenceStore = new SubscriptionApi();
    private AppHealthManager healthManager;
    private Class<? extends Activity> mainActivityClass;
    private WidgetConfiguration widgetConfiguration;
    private TriggerResources deviceInfo;
    private Context applicationContext;
    private RetentionTracker sessionTracker;

    private SdkBootstrap(Application application) {
        this.application = application;
        this.applicationContext = application;
        // The attribution store that ReferrerParser fills and that the later readers share.
        this.sessionManager = new AttributionStore(application);
    }

    public static void init(Application application) {
        // Only the first call creates the instance; later calls leave it as it is.
        if (instance == null) {
            instance = new SdkBootstrap(application);
        }
    }

    public static SdkBootstrap getInstance() {
        // Null if init has not run yet.
        return instance;
    }

    /** WebView data of a secondary process must live apart from the main process's. */
    public static void setWebViewDataDirectorySuffix(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !isMainProcess(context)) {
            // From P on, processes may not share a WebView data directory, so each secondary
            // process uses its process name as the suffix. This must run before any WebView is
            // created in that process.
            WebView.setDataDirectorySuffix(Application.getProcessName());
        }
    }

    /** True in the app's main process. */
    public static boolean isMainProcess(Context context) {
        // Below P the process name is never read, so every process counts as main. Example: on P
        // and later, process "com.app:remote" differs from package "com.app" and gives false.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.P
                || context.getPackageName().equals(Application.getProcessName());
    }

    public Analytics getSharedPrefs() {
        return sharedPrefs;
    }

    public Analytics getAnalytics() {
        return sharedPrefs;
    }

    public AppSettings getAppSettings() {
        return appSettings;
    }

    public AttributionStore getSessionManager() {
        return sessionManager;
    }

    public SubscriptionApi getPreferenceStore() {
        return preferenceStore;
    }

    public RetentionTracker getSessionTracker() {
        if (sessionTracker == null) {
            // Built on the first call with the hub, the backend API and the attribution store. The
            // check is not synchronized.
            sessionTracker = new RetentionTracker(applicationContext, sharedPrefs, preferenceStore, sessionManager);
        }
        return sessionTracker;
    }

    public PostbackManager getPostbackManager() {
        // A new helper on each call; its state lives in the prefs file, so all instances agree.
        return new PostbackManager(applicationContext);
    }

    public LaunchConfig getLaunchConfig() {
        return new LaunchConfig(applicationContext);
    }

    public WidgetPrefs getWidgetPrefs() {
        return new WidgetPrefs(applicationContext);
    }

    public PermissionState getPermissionState() {
        return new PermissionState(applicationContext);
    }

    /** A tap on one of the app's notifications: the notification it came from goes away. */
    public void handleNotificationIntent(Activity activity, Intent intent) {
        if (intent.hasExtra("notifyID")) {
            // The 0 default applies only when the extra is missing, which hasExtra has already
            // ruled out.
            NotificationManagerCompat.from(activity).cancel(intent.getIntExtra("notifyID", 0));
        }
    }

    public AttributionStore gclidObservable() {
        return sessionManager;
    }

    public AdHolder getRequestHandler() {
        // The Application must implement RequestHandlerFactory or this cast throws
        // ClassCastException. Each call asks it for a new holder.
        return ((RequestHandlerFactory) application).createRequestHandler();
    }

    public void setMainActivityClass(Class<? extends Activity> mainActivityClass) {
        this.mainActivityClass = mainActivityClass;
    }

    public Class<? extends Activity> getMainActivityClass() {
        return mainActivityClass;
    }

    public void setWidgetConfiguration(WidgetConfiguration widgetConfiguration) {
        this.widgetConfiguration = widgetConfiguration;
    }

    public WidgetConfiguration getWidgetConfiguration() {
        return widgetConfiguration;
    }

    public void setDeviceInfo(TriggerResources deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public TriggerResources getDeviceInfo() {
        return deviceInfo;
    }

    public void setApplicationContext(Context context) {
        // Objects built after this call use the new context; those already built keep the previous
        // one.
        this.applicationContext = context;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    /** The app's own observer follows the process lifecycle (foreground / background). */
    public void initLifecycle(LifecycleObserver observer) {
        // The observer gets the whole process's foreground and background events, not those of one
        // activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(observer);
    }

    /**
     * Starts the services; the attribution gate opens once the install referrer has been read.
     */
    public void initialize(boolean enabled) {
        // The health manager is rebuilt on every call.
        healthManager = new AppHealthManager(applicationContext, preferenceStore, sharedPrefs);
        if (enabled) {
            // The referrer is read only when enabled is true. With enabled false nothing here
            // opens the gate, so work queued through whenReady or AppSettings.create keeps
            // waiting.
            new ReferrerParser(applicationContext, sessionManager).parse(appSettings::setReady);
            // The user may get the trigger pushes and the widget from now on.
            getZenmeTra().allowNotification();
            getZenmeTra().allowWidget();
        }
    }

    public AppHealthManager getHealthManager() {
        return healthManager;
    }

    private analytics2.RateState rateState;

    /** The rate dialog's outcome (InAppReviewHelper). */
    public analytics2.RateState getRateState() {
        if (rateState == null) {
            rateState = new analytics2.RateState(applicationContext);
        }
        return rateState;
    }

    /** The MD5 of the text as hex, without leading zeros (PackageChecker's stored hashes). */
    public static String md5(String text) {
        try {
            byte[] digest = java.security.MessageDigest.getInstance("MD5")
                    .digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            // The signum 1 keeps the number positive. A digest that begins with byte 0x0f prints
            // 31 hex digits instead of 32.
            return new java.math.BigInteger(1, digest).toString(16);
        } catch (java.security.NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    // The background side: the notification gate and poster, the FCM token, the start of the jobs.
    private ZenmeTra zenmeTra;
    private NotificationPoster notificationPoster;
    private EventTracker eventTracker;
    private LifecycleHelper lifecycleHelper;

    public ZenmeTra getZenmeTra() {
        if (zenmeTra == null) {
            zenmeTra = new ZenmeTra(application, sharedPrefs,
                    () -> UserPrefs.getInstance() != null && UserPrefs.getInstance().isPaidTraffic());
        }
        return zenmeTra;
    }

    public NotificationPoster getNotificationPoster() {
        if (notificationPoster == null) {
            // Shares the one ZenmeTra instance through getZenmeTra, as the foreground dispatcher
            // does.
            notificationPoster = new NotificationPoster(applicationContext, getZenmeTra());
        }
        return notificationPoster;
    }

    public EventTracker getEventTracker() {
        if (eventTracker == null) {
            eventTracker = new EventTracker(applicationContext, sharedPrefs, new PushNotifier());
        }
        return eventTracker;
    }

    public LifecycleHelper getLifecycleHelper() {
        if (lifecycleHelper == null) {
            lifecycleHelper = new LifecycleHelper(applicationContext);
        }
        return lifecycleHelper;
    }

    private ForegroundDispatcher foregroundDispatcher;

    public ForegroundDispatcher getForegroundDispatcher() {
        if (foregroundDispatcher == null) {
            foregroundDispatcher = new ForegroundDispatcher(applicationContext, sharedPrefs, getZenmeTra());
        }
        return foregroundDispatcher;
    }

    private solvalor.ServiceContainer features;

    /** The feature managers (memory, junk, energy, CPU, apps scan, leaks, dead pixels, Wi-Fi, antivirus), built once. */
    public synchronized solvalor.ServiceContainer getFeatures() {
        if (features == null) {
            features = new solvalor.ServiceContainer(applicationContext);
        }
        return features;
    }
}
