/*
 * Builds lists of ResourcesList card entries from Android resources by pairing the i-th
 * description string with the i-th icon, label and action. The description array sets how many
 * items there are. Icons, labels and actions are looked up at the same index and fall back when
 * they run short: icon 0, an empty label, or the first action. The three builders differ only in
 * where icons and labels come from, either resource arrays or the fixed private arrays at the end.
 * The get…Actions helpers supply ready-made action lists to pass in.
 */
package app.dashboard.cards

import android.content.Context
import app.dashboard.AppFunction as DashboardFunction
import com.alterel.ultra.R
import app.triggers.ResourcesSelector.ResourcesList

class ActionItemFactory(private val context: Context) {

    /**
     * Icon ids come from a TypedArray resource, which is recycled only after the loop has read
     * every index. getResourceId yields the default 0 for an entry with no resource. The actions
     * list must not be empty whenever descriptions outnumber it, because actions[0] is the
     * fallback and an empty list throws IndexOutOfBoundsException.
     */
    fun buildItemsWithIcons(
        icons: Int,
        descriptions: Int,
        buttons: Int,
        actions: List<DashboardFunction>
    ): List<ResourcesList> = ArrayList<ResourcesList>().apply {
        val typedArray = context.resources.obtainTypedArray(icons)
        val descriptionTexts = context.resources.getStringArray(descriptions)
        val labels = context.resources.getStringArray(buttons)

        // For example, three descriptions, two labels and one action give pushIds 0, 1 and 2. The
        // third item gets an empty label, and all three items use that single action.
        descriptionTexts.forEachIndexed { index, description ->
            val iconRes = typedArray.getResourceId(index, 0)
            add(
                ResourcesList(
                    pushId = index,
                    icon = iconRes,
                    description = description,
                    label = labels.getOrNull(index).orEmpty(),
                    action = actions.getOrNull(index) ?: actions[0]
                )
            )
        }
        typedArray.recycle()
    }

    /**
     * Works like buildItemsWithIcons, but takes icons from the three-entry iconResIds array
     * instead of a resource, so the fourth and later descriptions get icon 0.
     */
    fun buildItemsWithDefaultIcons(
        descriptions: Int,
        buttons: Int,
        actions: List<DashboardFunction>
    ): List<ResourcesList> = ArrayList<ResourcesList>().apply {
        val iconResIds = iconResIds()
        val descriptionTexts = context.resources.getStringArray(descriptions)
        val labels = context.resources.getStringArray(buttons)

        descriptionTexts.forEachIndexed { index, description ->
            add(
                ResourcesList(
                    pushId = index,
                    icon = iconResIds.getOrNull(index) ?: 0,
                    description = description,
                    label = labels.getOrNull(index).orEmpty(),
                    action = actions.getOrNull(index) ?: actions[0]
                )
            )
        }
    }

    /**
     * Labels come from loadLabels rather than a resource array, so only the first three items get
     * a label and the rest get an empty string.
     */
    fun buildItemsWithLabels(
        descriptions: Int,
        actions: List<DashboardFunction>
    ): List<ResourcesList> = ArrayList<ResourcesList>().apply {
        val iconResIds = iconResIds()
        val descriptionTexts = context.resources.getStringArray(descriptions)
        val labels = loadLabels()

        descriptionTexts.forEachIndexed { index, description ->
            add(
                ResourcesList(
                    pushId = index,
                    icon = iconResIds.getOrNull(index) ?: 0,
                    description = description,
                    label = labels.getOrNull(index).orEmpty(),
                    action = actions.getOrNull(index) ?: actions[0]
                )
            )
        }
    }

    fun getEnergyActions(): List<DashboardFunction> = listOf(DashboardFunction.Energy)

    fun getMemoryActions(): List<DashboardFunction> = listOf(DashboardFunction.Memory)

    fun getJunkActions(): List<DashboardFunction> = listOf(DashboardFunction.Junk)

    fun getWiFiActions(): List<DashboardFunction> = listOf(DashboardFunction.WiFiSecurity)

    fun getAppsManagerActions(): List<DashboardFunction> = listOf(DashboardFunction.AppsManager)

    // Each function is repeated three times, in order
    fun getAllActions(): List<DashboardFunction> = listOf(
        DashboardFunction.Energy,
        DashboardFunction.Memory,
        DashboardFunction.Junk,
        DashboardFunction.Cpu,
    ).flatMap { listOf(it, it, it) }

    /**
     * The strings are resolved through the context on each call, so the labels follow its current
     * locale and configuration.
     */
    private fun loadLabels(): Array<String> = arrayOf(
        context.getString(R.string.feature_system_status_label),
        context.getString(R.string.feature_fast_clean_label),
        context.getString(R.string.feature_anti_hack_label)
    )

    /**
     * Icon ids are indexed by item position; callers use 0 for any position past the end of this
     * array.
     */
    private fun iconResIds(): Array<Int?> = arrayOf(
        R.drawable.action_item_card_view_icon_1,
        R.drawable.action_item_card_view_icon_2,
        R.drawable.action_item_card_view_icon_2
    )
}
