/*
 * Inflates the binding for one icon-and-text step row from a given inflater and parent.
 */
package com.alterel.ultra.cmu_fragments.black_flow.stepper

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ItemIconTextBinding

object StepViewHolderFactory : (LayoutInflater, ViewGroup) -> ItemIconTextBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemIconTextBinding {
        // With false, the parent only supplies layout params, and the row comes back unattached.
        return ItemIconTextBinding.inflate(inflater, parent, false)
    }
}
