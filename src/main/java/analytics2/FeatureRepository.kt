/*
 * Turns notification action strings into scan categories and title resources. Both resolvers first
 * map ids such as "boost1" to dashboard card names and then match on those names.
 * resolveFeatureFromIntent covers memory, energy, CPU and junk, while resolveFeature covers
 * energy, SolvaLor, dead pixels and WiFi security. For a Random card, each resolver picks from a
 * list that includes null, so it can return no category.
 */
package analytics2

import solvalor.ScanCategory
import app.dashboard.AppFunction as DashboardCard
import com.alterel.ultra.R
import logging.Logger as AppLogger

object FeatureRepository {

    // Maps notification action ids to dashboard card names; other values pass through unchanged.
    private fun normalizeAction(action: String): String {
        return when(action) {
            "boost1" -> DashboardCard.Memory.name
            "battery1" -> DashboardCard.Energy.name
            "cpu1" -> DashboardCard.Cpu.name
            "clean1" -> DashboardCard.Junk.name
            "random1" -> DashboardCard.Random.name
            else ->action
        }
    }

    /**
     * The raw action is logged, but matching uses the normalized name; for example, "clean1"
     * becomes Junk and resolves to JUNK, while unknown actions return null.
     */
    fun resolveFeatureFromIntent(action: String): ScanCategory? {
        val normalizedAction = normalizeAction(action)

        AppLogger.tag("notification_action").log("black do intent $action")

        return when (normalizedAction) {
            DashboardCard.Energy.name -> ScanCategory.ENERGY
            DashboardCard.Memory.name -> ScanCategory.MEMORY
            DashboardCard.Cpu.name -> ScanCategory.CPU
            DashboardCard.Junk.name -> ScanCategory.JUNK
            // Picks evenly among five entries, one of them null, so about one Random request in
            // five resolves to nothing.
            DashboardCard.Random.name -> getDefaultFeatures().random()
            else -> null
        }
    }

    /**
     * Only Energy, SolvaLor, JalvoDex, WiFiSecurity and Random resolve; "boost1", "cpu1" and
     * "clean1" normalize to cards ignored here and yield null.
     */
    fun resolveFeature(action: String): ScanCategory? {
        val normalizedAction = normalizeAction(action)

        return when(normalizedAction) {
            DashboardCard.Energy.name -> ScanCategory.ENERGY
            DashboardCard.SolvaLor.name -> ScanCategory.SOLVALOR
            DashboardCard.JalvoDex.name -> ScanCategory.DEAD_PIXELS
            DashboardCard.WiFiSecurity.name -> ScanCategory.WIFI_SECURITY
            // Draws from getExtraFeatures, so Random here never yields MEMORY, CPU or JUNK.
            DashboardCard.Random.name -> getExtraFeatures().random()
            else -> null
        }
    }

    /**
     * Categories without a title here, such as MEMORY, CPU or JUNK, return 0, which is never a
     * valid Android resource id.
     */
    fun getFeatureTitleRes(feature: ScanCategory): Int {
        return when (feature) {
            ScanCategory.ENERGY -> R.string.common_energy
            ScanCategory.SOLVALOR -> R.string.solvalor_category_title
            ScanCategory.DEAD_PIXELS -> R.string.dead_pixels_title
            ScanCategory.WIFI_SECURITY -> R.string.wifi_category_title
            else -> 0
        }
    }

    private fun getExtraFeatures(): List<ScanCategory?> {
        return listOf(
            ScanCategory.ENERGY,
            ScanCategory.SOLVALOR,
            ScanCategory.DEAD_PIXELS,
            ScanCategory.WIFI_SECURITY,
            null
        )
    }

    /**
     * ENERGY is in both lists, so both Random paths can land on it.
     */
    private fun getDefaultFeatures(): List<ScanCategory?> {
        return listOf(
            ScanCategory.MEMORY,
            ScanCategory.ENERGY,
            ScanCategory.CPU,
            ScanCategory.JUNK,
            null
        )
    }
}
