/*
 * Collects the white stepper's analytics, its step and animation lists, and the adapter delegate
 * that draws StepItem rows; track prefixes each event with the feature's analyticsName and sends
 * it through SdkBootstrap's analytics.
 */
package com.alterel.ultra.cmu_fragments.white_flow.stepper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.sdk.SdkBootstrap
import app.ui.binding.ItemIconTextBinding
import com.alterel.ultra.R
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import itemdiff.DiffItem
import solvalor.ScanCategory

/** The white flows' events ("<feature>_w_<event>") and step lists (string res of each step's text). */
object StepperAnalytics {

    fun track(feature: ScanCategory, event: String, params: Bundle = Bundle()) {
        // A feature whose analyticsName is "energy" with event "finish" gives "energy_w_finish";
        // when no params are passed, a new empty Bundle is sent.
        SdkBootstrap.getInstance().analytics.track("${feature.analyticsName}_w_$event", params)
    }

    /**
     * Three energy steps, matching the three entries of energyAnimations.
     */
    fun energySteps(): List<Int> =
        listOf(R.string.energy_progress_notice, R.string.white_energy_step_two, R.string.white_energy_step_three)

    // The e-mail screen comes after step size / 2 = 2; step 3 looks the e-mail up.
    fun solvalorSteps(): List<Int> = listOf(
        R.string.solvalor_step_one, R.string.solvalor_step_two, R.string.solvalor_step_three,
        R.string.solvalor_step_four, R.string.solvalor_step_five
    )

    fun jalvoDexSteps(): List<Int> =
        listOf(R.string.jalvodex_step_one, R.string.jalvodex_step_two, R.string.jalvodex_step_three)

    fun wifiSecuritySteps(): List<Int> =
        listOf(R.string.wifi_authenticity, R.string.wifi_step_two, R.string.wifi_scan_step_text)

    /**
     * Each call makes a new array holding a new delegate.
     */
    fun delegates(): Array<AdapterDelegate<List<DiffItem>>> = arrayOf(StepItemDelegate())

    /** One row of the result list: check mark or bullet, and the step's text. */
    private class StepItemDelegate :
        AbsListItemAdapterDelegate<CmuWhiteStepperWork.StepItem, DiffItem, StepItemDelegate.Holder>() {

        class Holder(val binding: ItemIconTextBinding) : RecyclerView.ViewHolder(binding.root)

        // Items of any other type are left to the adapter's other delegates.
        override fun isForViewType(item: DiffItem, items: MutableList<DiffItem>, position: Int) =
            item is CmuWhiteStepperWork.StepItem

        override fun onCreateViewHolder(parent: ViewGroup) =
            Holder(ItemIconTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(item: CmuWhiteStepperWork.StepItem, holder: Holder, payloads: MutableList<Any>) {
            // Both values are resource ids, and setText resolves the string resource.
            holder.binding.icon.setImageResource(item.icon)
            holder.binding.text.setText(item.text)
        }
    }
}

// Lottie animations of the action steps, by step (1-based).
fun energyAnimations(): List<Int> = listOf(R.raw.scan_battery, R.raw.scan_cpu, R.raw.scan_battery)

/**
 * Five entries, one per step of solvalorSteps, so step 4 plays R.raw.scan_junk.
 */
fun solvalorAnimations(): List<Int> =
    listOf(R.raw.scan_memory, R.raw.scan_junk, R.raw.scan_memory, R.raw.scan_junk, R.raw.scan_memory)

/**
 * Three entries, as in wifiSecuritySteps, so step 2 plays R.raw.scan_memory.
 */
fun wifiAnimations(): List<Int> = listOf(R.raw.scan_cpu, R.raw.scan_memory, R.raw.scan_cpu)
