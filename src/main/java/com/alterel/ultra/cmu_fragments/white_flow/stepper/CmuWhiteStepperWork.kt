/*
 * Holds the data types of the white stepper flows and turns an ItemState into the StepItem rows of
 * the result list.
 */
package com.alterel.ultra.cmu_fragments.white_flow.stepper

import android.os.Parcelable
import androidx.annotation.StringRes
import com.alterel.ultra.R
import itemdiff.DiffItem
import itemdiff.DiffItemBase
import kotlinx.parcelize.Parcelize
import solvalor.ScanCategory

/** The white flows' step data and result list, the counterpart of CmuBlackStepperWork. */
object CmuWhiteStepperWork {

    /** currentString is the step's text (string res), currentStep is 1-based (0 = before the first step). */
    @Parcelize
    data class ProcessData(
        val feature: ScanCategory,
        @StringRes val currentString: Int? = null,
        val currentStep: Int = 0,
        val email: String? = null
    ) : Parcelable

    /** itemList holds the step texts (string res); the first stepCount of them are done. */
    data class ItemState(val feature: ScanCategory, val stepCount: Int, val itemList: List<Int>)

    data class StepItem(@StringRes val text: Int, val icon: Int) : DiffItemBase() {
        /**
         * The id is the text resource, so two rows with the same text share an id.
         */
        override fun getItemId(): String = text.toString()
    }

    /**
     * A row counts as done while its index is below stepCount: three texts with stepCount 2 give
     * two check marks and one bullet, and stepCount 0 gives only bullets.
     */
    fun buildItemList(state: ItemState): List<DiffItem> =
        state.itemList.mapIndexed { index, text ->
            StepItem(
                text,
                if (state.stepCount > index) R.drawable.ic_stepper_check_mark
                else R.drawable.ic_stepper_empty_bullet
            )
        }
}
