package splash

import app.ads.AdViewModel

/** The splash-ad flow the main activity drives (AdMob or AppLovin delegate). */
interface SplashAdsDelegate {
    /** Stops the progress animations and drops the consent callback. */
    fun clear()

    /** Releases the splash ads. */
    fun detach()

    /** Starts the splash progress and shows the splash ad through the activity's ad model. */
    fun showInter(model: AdViewModel)

    fun isConsentChecked(): Boolean
}
