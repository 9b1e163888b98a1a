package app.ads

import ads.AdManager
import ads.InterstitialAdController
import ads.InterstitialManager
import androidx.activity.ComponentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AdViewModel(private val adManager: AdManager) : ViewModel() {

    private val appOpenAd = MutableLiveData<InterstitialAdController>()
    private val bannerAd = MutableLiveData<InterstitialAdController>()
    private val interstitialAd = MutableLiveData<InterstitialManager>()

    /**
     * The three ads are fetched from adManager once, when the model is created. Setting
     * LiveData.value requires the main thread.
     */
    init {

        // Initialize interstitialAd and set the value directly
        interstitialAd.value = adManager.getInterstitialManager()

        // Initialize appOpenAd and set the value directly
        appOpenAd.value = adManager.getAfterSplashAd()

        bannerAd.value = adManager.getAfterActionAd()

    }

    fun clearInterstitialAd() {

        // Release runs before the value is nulled, because afterwards the manager can no longer be
        // reached.
        interstitialAd.value?.release()
        interstitialAd.value = null

    }

    fun getBannerAd(): LiveData<InterstitialAdController> {
        return bannerAd
    }

    fun getAppOpenAd(): LiveData<InterstitialAdController> {
        return appOpenAd
    }

    fun getInterstitialAd(): LiveData<InterstitialManager> {
        return interstitialAd
    }

    /**
     * Removes the listener before dropping the reference, as with the interstitial release.
     */
    fun clearAppOpenAd() {
        appOpenAd.value?.removeListener()
        appOpenAd.value = null
    }

    /**
     * Does nothing when the interstitial was never provided or has already been cleared.
     */
    fun showInterstitial(activity: ComponentActivity) {
        getInterstitialAd().value?.startActionAds(activity, InterstitialCallback()) // Show the interstitial ad
    }

    /** Releases both ads when the activity goes. */
    fun release() {
        clearInterstitialAd()
        clearAppOpenAd()
    }

    class InterstitialCallback : InterstitialManager.NoOpActionListener()

}
