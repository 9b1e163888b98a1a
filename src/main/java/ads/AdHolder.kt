/*
 * Groups splash, banner and action ad unit strings for AdMob and AppLovin.
 */
package ads

data class AdHolder(
    val splashAdmob: String,
    val bannerAdmob: String,
    val actionAdmob: String,
    val splashApplovin: String,
    val bannerApplovin: String,
    val actionApplovin: String,
)
