/*
 * Builds a LayoutInflater from a parent ViewGroup's context, so inflated views use that context
 * and its theme.
 */
package com.alterel.ultra.cmu_fragments.black_flow.stepper

import android.view.LayoutInflater
import android.view.ViewGroup

object InflaterFromParent : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
