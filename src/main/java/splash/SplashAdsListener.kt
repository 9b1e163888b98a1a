package splash

import android.os.Bundle

/**
 * The main activity's side of the splash: progress, start and end of the splash. The delegates
 * call it under their own names, which map onto the same members.
 */
interface SplashAdsListener {
    fun onProgress(progress: Int)
    fun onAdShown(source: String, sessionBundle: Bundle)
    fun onSplashStarted(source: String, sessionBundle: Bundle)
    fun canShowSplash(): Boolean
    fun sessionBundle(): Bundle
    fun source(): String
    fun onSplashFinished(source: String, sessionBundle: Bundle)

    // The delegates' names for the same members.
    val activity: String get() = source()
    val adUnitId: String get() = source()
    val doAfterConsent: Bundle get() = sessionBundle()
    val extras: Bundle get() = sessionBundle()
    fun isReady(): Boolean = canShowSplash()
    fun onLoaded(source: String, sessionBundle: Bundle) = onSplashStarted(source, sessionBundle)
    fun trackShow(source: String, sessionBundle: Bundle) = onSplashStarted(source, sessionBundle)
    fun trackLoad(source: String, sessionBundle: Bundle) = onAdShown(source, sessionBundle)
    fun proceed(source: String, sessionBundle: Bundle) = onSplashFinished(source, sessionBundle)
    fun trackClose(source: String, sessionBundle: Bundle) = onSplashFinished(source, sessionBundle)
}

/** The delegates' name for [SplashAdsListener]. */
typealias AttributionRequest = SplashAdsListener
