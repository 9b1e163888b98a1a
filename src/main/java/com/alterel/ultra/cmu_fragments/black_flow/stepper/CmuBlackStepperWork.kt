/*
 * Turns step labels into stepper list rows and defines a Parcelable that carries a stepper's
 * progress. Each row shows a check mark once its 1-based position is within the completed count,
 * and an empty bullet otherwise. Progress is written and read field by field in one fixed order.
 */
package com.alterel.ultra.cmu_fragments.black_flow.stepper

import android.os.Parcel
import android.os.Parcelable
import solvalor.ScanCategory
import com.alterel.ultra.R
import itemdiff.DiffItem
import itemdiff.DiffItemBase

object CmuBlackStepperWork {

    data class ItemState(
        val feature: ScanCategory, val countSteps: Int, val itemList: List<String>
    )

    /**
     * Rows keep the label order, and every row uses the feature name as its item id. Example:
     * countSteps 2 with three labels gives check, check, bullet.
     */
    fun buildItems(itemState: ItemState): List<DiffItem> {
        val items = mutableListOf<DiffItem>()
        itemState.itemList.forEachIndexed { index, stepName ->
            val stepIndex = index + 1 // 1-based step number
            val currentLangStep = itemState.itemList.getOrNull(index) ?: ""
            items.add(
                ItemBlackStepperList(
                    id = itemState.feature.name,
                    text = currentLangStep,
                    icon = if (itemState.countSteps >= stepIndex)
                        R.drawable.ic_stepper_check_mark
                    else R.drawable.ic_stepper_empty_bullet
                )
            )
        }
        return items
    }

    data class ItemBlackStepperList(
        private val id: String, val text: String, val icon: Int
    ) : DiffItemBase() {
        override fun getItemId(): String = id
    }


    data class ProcessData(
        val feature: ScanCategory,
        val circle: Int,
        val step: Int,
        val isShortFlow: Boolean =  false
    ) : Parcelable {
        override fun describeContents(): Int  = 0
        /**
         * The write order must match the read order in createFromParcel. The boolean is stored as
         * 1 or 0.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(feature.name)
            out.writeInt(circle)
            out.writeInt(step)
            out.writeInt(if (isShortFlow) 1 else 0)
        }

        class ProcessDataCreator :Parcelable.Creator<ProcessData>{
            override fun createFromParcel(parcel: Parcel): ProcessData {
                return ProcessData(
                    feature = ScanCategory.valueOf(parcel.readString()!!),
                    circle = parcel.readInt(),
                    step = parcel.readInt(),
                    isShortFlow = parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<ProcessData?> {
                return arrayOfNulls(size)
            }
        }
        companion object{
            @JvmField
            val CREATOR: Parcelable.Creator<ProcessData> = ProcessDataCreator()
        }

    }


}
