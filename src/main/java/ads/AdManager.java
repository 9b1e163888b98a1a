/*
 * Creates the app's ad objects for one activity and starts the ad SDKs they use. A constructor
 * builds an AdContext, which all ad objects share, and starts AppLovin, AdMob or both. Getters
 * pass each unit id through admobDecode with the activity and build the matching holder or
 * controller. Banners, the BillingManager and the ConsentManager are created once per manager;
 * interstitial and app-open objects are new on every call. isAdEnabled and isPremium read the
 * purchase state from the cached BillingManager.
 */
package ads;

import app.sdk.AppSettings;
import app.sdk.SdkBootstrap;
import billing.BillingManager;
import logging.Logger;

import android.app.Activity;
import android.content.Context;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.lanbelix.n.obfuscation.TerraObfuscator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdManager {

    private final Activity activity;
    private final AdDisplayPolicy displayPolicy;
    private final AdHolder adHolder;
    private final TerraObfuscator obfuscator;
    public final AdContext adContext;
    private AdMobBannerHolder bannerAd;
    private MaxBannerHolder maxBanner;
    private BillingManager adPolicy;

    /**
     * Starts only AppLovin; AdMob is not set up by this constructor.
     */
    public AdManager(Activity activity, AdDisplayPolicy displayPolicy) {
        this.activity = activity;
        this.displayPolicy = displayPolicy;
        this.adHolder = SdkBootstrap.getInstance().getRequestHandler();
        obfuscator = new TerraObfuscator();
        adContext = new AdContext(activity);
        initAppLovin(activity);
    }

    public AdManager(Activity activity, AdDisplayPolicy displayPolicy, boolean admobFirst) {
        this.activity = activity;
        this.displayPolicy = displayPolicy;
        this.adHolder = SdkBootstrap.getInstance().getRequestHandler();
        obfuscator = new TerraObfuscator();
        // adContext must exist before initAdMob, which reads the activity from it.
        adContext = new AdContext(activity);
        initAdMob();
        // AdMob always starts here, but AppLovin starts only when admobFirst is true, so with
        // false no AppLovin init runs from this manager.
        if (admobFirst) initAppLovin(activity);
    }

    private void initAppLovin(Activity activity) {
        AppLovinSdk.getInstance(activity).setMediationProvider("max");
        AppLovinSdk.getInstance(activity).getSettings().setVerboseLogging(true);
        // Debug builds fetch the advertising id on a background thread before init; release builds
        // initialize at once.
        if (AppSettings.isDebug()) {
            initWithAdvertisingId(activity);
        } else AppLovinSdk.initializeSdk(activity, AdManager::onSdkConfigured);
        // In debug this log runs while the background init may still be pending, so it shows
        // settings from before the test id is applied.
        Logger.getInstance().tag("acc_animation").log("Applovin Config " + AppLovinSdk.getInstance(activity).getSettings());
    }

    private void initAdMob() {
        // One id is always registered as an AdMob test device; debug builds add six more, for
        // seven in all.
        List<String> testDeviceIds = new ArrayList<>();
        testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        if (AppSettings.isDebug()) {
            testDeviceIds.add("29C5AE01E2F9F830E9EC3EEC54B43886");
            testDeviceIds.add("24212F4C7BA68812247346485CDC6E79");
            testDeviceIds.add("DB27AF83FFBCA305382A7B2EB17B1BFE");
            testDeviceIds.add("654D6F173DD6830854D07732E1D8FDAB");
            testDeviceIds.add("DAAA65727712BA73B9A0BE2188F5635F");
            testDeviceIds.add("8D4E86E3E0EB714D144FF21E1E8A8A2D");
        }

        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
        MobileAds.initialize(adContext.getActivity());
        // The event goes to the shared Analytics from SdkBootstrap, the same instance AdContext
        // holds.
        SdkBootstrap.getInstance().getSharedPrefs().trackEvent("ad_manager_init");
    }

    void initWithAdvertisingId(Context context) {
        // getAdvertisingIdInfo blocks and may not run on the main thread, so a plain new thread
        // does the lookup.
        new Thread() {
            @Override
            public void run() {
                try {
                    String advertisingId =  AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
                    Logger.getInstance().tag("AdManager").log("GAID " + advertisingId);

                    // The test id must be set before initializeSdk so the device is treated as a
                    // test device from the start.
                    AppLovinSdk.getInstance(context).getSettings().setTestDeviceAdvertisingIds(Collections.singletonList(advertisingId));
                    AppLovinSdk.initializeSdk(adContext.getActivity(), AdManager::onSdkConfigured);
                } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
                    e.printStackTrace();
                    // Without the id there is no test device, but the SDK still starts.
                    AppLovinSdk.initializeSdk(adContext.getActivity(), AdManager::onSdkConfigured);
                }
            }

        }.start();
    }

    private static void onSdkConfigured(AppLovinSdkConfiguration ignoredConfiguration) {
        // AppLovin SDK initialization callback; nothing to do here
    }

    public boolean isAdEnabled() {
        // getAdPolicy creates and starts the BillingManager on first use, so this answer comes
        // from its isReady().
        if (adPolicy == null) getAdPolicy();
        if (adPolicy != null) return adPolicy.isReady();
        else return true;

    }

    public void onDestroyed() {
    }

    public AdMobBannerHolder getBannerAd() {
        if (bannerAd == null)
            bannerAd = new AdMobBannerHolder(adContext.getActivity(), adContext);
        return bannerAd;
    }

    public InterstitialAdController getAfterActionAd() {
        // A new controller on each call, built from the action AppLovin unit and tagged
        // "afterAction".
        return new InterstitialAdController(
                activity,
                adContext,
                this.displayPolicy,
                obfuscator.admobDecode(adHolder.getActionApplovin(), adContext.getActivity()),
                "afterAction");
    }

    public MaxBannerHolder getMaxBanner() {
        // Cached like the AdMob banner; the AppLovin banner unit id is decoded only on first use.
        if (maxBanner == null)
            maxBanner = new MaxBannerHolder(
                    adContext.getActivity(),
                    adContext,
                    adContext.getEventTracker(),
                    obfuscator.admobDecode(adHolder.getBannerApplovin(), adContext.getActivity()));
        return maxBanner;
    }

    public AppOpenComponent getAppOpenAd() {
        // A new app-open object each call, using the splash AdMob unit and the shared reporter,
        // analytics and tracker.
        return new AppOpenComponent(obfuscator.admobDecode(adHolder.getSplashAdmob(), adContext.getActivity()),
                adContext.getAnalytics(),
                adContext.getRevenueReporter(),
                adContext.getEventTracker());
    }


    public InterstitialAdController getAfterSplashAd() {
        // Same as getAfterActionAd but with the splash AppLovin unit and the "afterSplash" tag.
        return new InterstitialAdController(
                activity,
                adContext,
                this.displayPolicy,
                obfuscator.admobDecode(adHolder.getSplashApplovin(), adContext.getActivity()),
                "afterSplash");
    }

    public InterstitialManager getInterstitialManager() {
        // Uses the action AdMob unit; the final argument is passed as -1.
        return new InterstitialManager(
                obfuscator.admobDecode(adHolder.getActionAdmob(), adContext.getActivity()),
                adContext.getRevenueReporter(),
                adContext.getAnalytics(),
                adContext.getEventTracker(),
                -1
        );
    }

    public BillingManager getAdPolicy() {
        if (adPolicy == null)
        {
            // Built with the activity and the SDK's preference store, session manager and
            // analytics; start() runs only on this first creation.
            adPolicy = new BillingManager(adContext.getActivity(), SdkBootstrap.getInstance().getPreferenceStore(), SdkBootstrap.getInstance().getSessionManager(), SdkBootstrap.getInstance().getSharedPrefs());
            adPolicy.start();
        }
        return adPolicy;
    }

    public void refreshAdPolicy() {
        // Creates and starts the BillingManager if none exists yet, then disposes it; the field
        // still holds the disposed instance.
        getAdPolicy().dispose();
    }

    /**
     * True for a subscriber (no ads). The answer is billing's stored purchase state, through
     * BillingManager.isReady().
     */
    public boolean isPremium() {
        return isAdEnabled();
    }

    private ConsentManager consentController;

    /** One UMP consent flow per manager, for the activity's consent calls. */
    public ConsentManager getConsentController() {
        if (consentController == null)
            consentController = new ConsentManager(activity, SdkBootstrap.getInstance().getSharedPrefs());
        return consentController;
    }
}
