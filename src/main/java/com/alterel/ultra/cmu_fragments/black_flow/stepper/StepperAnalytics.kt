/*
 * Sends feature analytics through SdkBootstrap's sharedPrefs tracker and builds the list delegate
 * for black stepper rows. logFeatureEvent picks a prefix from the Feature, may call
 * logStepperEvent first, and then sends the prefixed event with or without a step bundle.
 */
package com.alterel.ultra.cmu_fragments.black_flow.stepper

import android.os.Bundle
import solvalor.Feature
import itemdiff.DiffItem
import app.sdk.SdkBootstrap
import java.util.Locale
import app.ui.binding.ItemIconTextBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * Tracks "<prefix><event>", with the step as an int "step" param when given. An "action" event
 * with a step also emits a separate stepper event first, so one call can log two events.
 */
fun logFeatureEvent(feature: Feature, event: String, step: Int? = null) {
    // Features outside these four get no prefix and are tracked under the bare event name.
    val prefix = when (feature) {
        Feature.ENERGY -> "battery_b_"
        Feature.MEMORY -> "memory_b_"
        Feature.JUNK -> "cache_b_"
        Feature.CPU -> "cpu_b_"
        else -> ""
    }

    // For example, JUNK with "action" and step 3 first logs the stepper event and then
    // "cache_b_action" with step 3; any other event with a step logs only the prefixed event.
    if (event == "action" && step != null) {
        logStepperEvent(feature, step)
    }

    val fullEventName = "$prefix$event"
    if (step != null) {
        SdkBootstrap.getInstance().sharedPrefs.track(
            fullEventName,
            Bundle().apply { putInt("step", step) }
        )
    } else {
        // With no step, JUNK with "open" is tracked as "cache_b_open" with no params.
        SdkBootstrap.getInstance().sharedPrefs.trackEvent(fullEventName)
    }
}

private fun logStepperEvent(feature: Feature, step: Int) {
    // Lowercasing follows the device's default locale, so the name keeps that locale's case rules.
    val featureName = feature.toString().lowercase(Locale.getDefault())
    // For example, a feature whose toString is ENERGY at step 2 gives "aws_energy_stepper_2".
    val eventName = "aws_${featureName}_stepper_${step}"
    SdkBootstrap.getInstance().sharedPrefs.trackEvent(eventName)
}

// Builds the list delegate that renders stepper rows: binding inflater, item-type check, layout inflater, bind block
fun createStepDelegate(): AdapterDelegate<List<DiffItem>> =
    adapterDelegateViewBinding<CmuBlackStepperWork.ItemBlackStepperList, DiffItem, ItemIconTextBinding>(
        StepViewHolderFactory,
        { item: DiffItem, _: List<DiffItem>, _: Int -> item is CmuBlackStepperWork.ItemBlackStepperList },
        InflaterFromParent,
        StepDelegateFactory
    )
