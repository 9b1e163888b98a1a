package splash

import android.os.Bundle

/**
 * The main activity's side of the splash: progress, start and end of the splash.
 */
interface SplashAdsListener {
    fun onProgress(progress: Int)
    fun onAdShown(source: String, sessionBundle: Bundle)
    fun onSplashStarted(source: String, sessionBundle: Bundle)
    fun canShowSplash(): Boolean
    fun sessionBundle(): Bundle
    fun source(): String
    fun onSplashFinished(source: String, sessionBundle: Bundle)
}
