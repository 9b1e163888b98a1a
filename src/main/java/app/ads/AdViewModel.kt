/*
 * Holds the three ads supplied by an AdManager as LiveData, so observers react when one is
 * cleared. The values are read once in init. After that only the clear methods change them: each
 * first releases or detaches the current object, then sets null. loadInterstitial reads the
 * current manager, so it does nothing once clearInterstitialAd or release has run.
 */
package app.ads

import ads.AdManager
import ads.InterstitialAdController
import ads.InterstitialManager
import androidx.activity.ComponentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AdViewModel(private val adManager: AdManager) : ViewModel() {

    private val afterSplashAd = MutableLiveData<InterstitialAdController>()
    private val afterActionAd = MutableLiveData<InterstitialAdController>()
    private val interstitialAd = MutableLiveData<InterstitialManager>()

    /**
     * MutableLiveData.value may only be set on the main thread, so this ViewModel has to be
     * constructed there.
     */
    init {

        // Initialize interstitialAd and set the value directly
        interstitialAd.value = adManager.getInterstitialManager()

        // Initialize afterSplashAd and set the value directly
        afterSplashAd.value = adManager.getAfterSplashAd()

        afterActionAd.value = adManager.getAfterActionAd()

    }

    fun clearInterstitialAd() {

        // Release runs before nulling, while the manager is still reachable; observers then
        // receive null.
        interstitialAd.value?.release()
        interstitialAd.value = null

    }

    fun getAfterActionAd(): LiveData<InterstitialAdController> {
        return afterActionAd
    }

    fun getAfterSplashAd(): LiveData<InterstitialAdController> {
        return afterSplashAd
    }

    fun getInterstitialAd(): LiveData<InterstitialManager> {
        return interstitialAd
    }

    fun clearAfterSplashAd() {
        afterSplashAd.value?.removeListener()
        afterSplashAd.value = null
    }

    fun loadInterstitial(activity: ComponentActivity) {
        // With a null value, after clearInterstitialAd, the null-aware call skips starting ads.
        getInterstitialAd().value?.startActionAds(activity, InterstitialCallback())
    }

    /** Releases both ads when the activity goes. */
    fun release() {
        clearInterstitialAd()
        clearAfterSplashAd()
    }

    class InterstitialCallback : InterstitialManager.NoOpActionListener()

}
