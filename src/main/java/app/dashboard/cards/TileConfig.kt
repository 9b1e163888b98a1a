/*
 * Creates two foreground widget configurations, a cleaner tile and a safety tile. Both share one
 * container and the same colour scheme: white when on (day and night), light purple when off, and
 * darker purple when off at night. The colours are resolved from the caller's context on every
 * call. The tiles differ only in their feature icon list and the trailing main-icon argument,
 * which is null for the cleaner tile. The feature lists and the container are built once, when the
 * object is first accessed.
 */
package app.dashboard.cards

import android.content.Context
import app.dashboard.AppFunction as DashboardFunction
import com.alterel.ultra.R
import app.dashboard.FunctionIcon
import com.lanbelix.sdk.foreground.WidgetConfiguration

object TileConfig {

    /**
     * Each entry pairs a dashboard function with its drawable. AppsManager and Energy use the same
     * drawables here as in cleanerFeatures.
     */
    private val safetyFeatures: List<FunctionIcon> = listOf(
        FunctionIcon(DashboardFunction.AppsManager, R.drawable.action_default),
        FunctionIcon(DashboardFunction.Energy, R.drawable.item_icon_energy_cleaner),
        FunctionIcon(DashboardFunction.SolvaLor, R.drawable.action_app_maestro),
        FunctionIcon(DashboardFunction.JalvoDex, R.drawable.item_icon_dead_pixels),
        FunctionIcon(DashboardFunction.WiFiSecurity, R.drawable.item_icon_wifi_security),
    )

    private val cleanerFeatures: List<FunctionIcon> = listOf(
        FunctionIcon(DashboardFunction.Memory, R.drawable.action_calm),
        FunctionIcon(DashboardFunction.AppsManager, R.drawable.action_default),
        FunctionIcon(DashboardFunction.Energy, R.drawable.item_icon_energy_cleaner),
        FunctionIcon(DashboardFunction.Junk, R.drawable.action_arrow),
    )

    /**
     * Shared by both tiles: the widget layout and the notification's small icon.
     */
    private val tileContainer = WidgetConfiguration.Container(
        layout = R.layout.sdkLayoutOne,
        icon = R.drawable.sdkDrawableTwo
    )

    /**
     * The last argument is null, so this tile is built without the main icon that createSafetyTile
     * passes.
     */
    fun createCleanerTile(context: Context): WidgetConfiguration {
        // The same white value is used for on and nightOn, so an active tile looks the same in day
        // and night mode.
        val backgroundColor = androidx.core.content.ContextCompat.getColor(context, R.color.white)
        return WidgetConfiguration(
            tileContainer,
            WidgetConfiguration.Colors(
                on = WidgetConfiguration.Colors.ColorSpec.Custom(backgroundColor),
                nightOn = WidgetConfiguration.Colors.ColorSpec.Custom(backgroundColor),
                off = androidx.core.content.ContextCompat.getColor(context, R.color.tile_purple_light),
                nightOff = androidx.core.content.ContextCompat.getColor(context, R.color.tile_purple)
            ),
            cleanerFeatures,
            null
        )
    }

    /**
     * Same as createCleanerTile except for the safety feature list and the ic_safety_main_icon
     * drawable passed as the final argument.
     */
    fun createSafetyTile(context: Context): WidgetConfiguration {
        val backgroundColor = androidx.core.content.ContextCompat.getColor(context, R.color.white)
        return WidgetConfiguration(
            tileContainer,
            WidgetConfiguration.Colors(
                on = WidgetConfiguration.Colors.ColorSpec.Custom(backgroundColor),
                nightOn = WidgetConfiguration.Colors.ColorSpec.Custom(backgroundColor),
                off = androidx.core.content.ContextCompat.getColor(context, R.color.tile_purple_light),
                nightOff = androidx.core.content.ContextCompat.getColor(context, R.color.tile_purple)
            ),
            safetyFeatures,
            R.drawable.ic_safety_main_icon
        )
    }
}
