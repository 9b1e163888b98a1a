/*
 * Checks two pure parts of CmuBlackStepperWork without an activity. buildItems turns a feature's
 * step strings and a step count into checklist rows. ProcessData must survive a Parcel round trip
 * with its short-flow flag intact.
 */
package com.alterel.ultra.cmu_fragments.black_flow.stepper

import android.os.Parcel
import com.alterel.ultra.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import solvalor.ScanCategory

/** The result step's checklist: seven rows per feature in the full flow, the first `step` of them checked. */
@RunWith(RobolectricTestRunner::class)
class BlackStepperRowsTest {
    @Test
    fun fullFlowHasSevenRowsAndChecksTheDoneSteps() {
        val res = RuntimeEnvironment.getApplication().resources
        // Each feature maps to its step array; with step 3 there must be seven rows, three of them
        // with the check-mark icon.
        mapOf(ScanCategory.JUNK to R.array.clean_steps, ScanCategory.MEMORY to R.array.memory_steps,
            ScanCategory.ENERGY to R.array.energy_steps, ScanCategory.CPU to R.array.cpu_steps).forEach { (f, arr) ->
            val rows = CmuBlackStepperWork.buildItems(CmuBlackStepperWork.ItemState(f, 3, res.getStringArray(arr).toList()))
                .map { it as CmuBlackStepperWork.ItemBlackStepperList }
            assertEquals(7, rows.size)
            assertEquals(3, rows.count { it.icon == R.drawable.ic_stepper_check_mark })
        }
    }

    @Test
    fun shortFlowFlagSurvivesTheKeyParcel() {
        val parcel = Parcel.obtain()
        CmuBlackStepperWork.ProcessData(ScanCategory.CPU, 1, 2, true).writeToParcel(parcel, 0)
        // The read position is rewound to the start, so createFromParcel reads back what
        // writeToParcel wrote.
        parcel.setDataPosition(0)
        val back = CmuBlackStepperWork.ProcessData.CREATOR.createFromParcel(parcel)
        assertEquals(CmuBlackStepperWork.ProcessData(ScanCategory.CPU, 1, 2, true), back)
        assertTrue(back.isShortFlow)
    }
}
