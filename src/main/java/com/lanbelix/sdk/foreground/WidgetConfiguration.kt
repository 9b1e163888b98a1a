/*
 * Describes a widget: its container layout and icon, the icon colors for on and off in normal and
 * night mode, the action icons, and an optional close icon.
 */
package com.lanbelix.sdk.foreground

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import app.dashboard.FunctionIcon

data class WidgetConfiguration (
    val container: Container,
    val iconColors: Colors,
    val actions: List<FunctionIcon>,
    @DrawableRes val closeIcon: Int?
) {
    data class Container(
        @LayoutRes val layout: Int,
        @DrawableRes val icon: Int
    )

    /**
     * The on colors are ColorSpecs, while off and nightOff are plain color resource ids.
     */
    data class Colors(
        val on: ColorSpec<ColorRes>,

        val nightOn: ColorSpec<ColorRes>,
        @ColorRes val off: Int,
        @ColorRes val nightOff: Int,
    ) {
        sealed class ColorSpec<out T : Any> {
            /**
             * Extending ColorSpec<Nothing> with covariant T lets one Custom fit any ColorSpec<T>;
             * it holds a resolved color value, not a resource id.
             */
            data class Custom(@ColorInt val color: Int) : ColorSpec<Nothing>()
        }
    }
}
