/*
 * Checks two things about the white stepper: the list built for a state marks the steps before the
 * current index as done, and a ProcessData value is equal to the original after it is written to
 * an Android Parcel and read back.
 */
package com.alterel.ultra.cmu_fragments.white_flow.stepper

import android.os.Parcel
import com.alterel.ultra.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import solvalor.ScanCategory

/** The white steps: the result list marks the steps done so far; the step data survives the keys' parcel. */
@RunWith(RobolectricTestRunner::class)
class CmuWhiteStepperWorkTest {

    @Test
    fun resultListMarksDoneStepsAndDataSurvivesTheParcel() {
        val steps = StepperAnalytics.jalvoDexSteps()
        // With index 1 over three steps, only the first item gets the check mark, and the current
        // step and the one after it keep the empty bullet.
        val icons = CmuWhiteStepperWork.buildItemList(CmuWhiteStepperWork.ItemState(ScanCategory.DEAD_PIXELS, 1, steps))
            .map { (it as CmuWhiteStepperWork.StepItem).icon }
        assertEquals(listOf(R.drawable.ic_stepper_check_mark, R.drawable.ic_stepper_empty_bullet,
            R.drawable.ic_stepper_empty_bullet), icons)

        // The keys write their data with writeValue (AutoValue_Cmu*Key).
        val data = CmuWhiteStepperWork.ProcessData(ScanCategory.SOLVALOR, steps[2], 3, "a@b.c")
        val parcel = Parcel.obtain()
        parcel.writeValue(data)
        // Writing leaves the parcel position at the end, so it must be set back to zero before
        // readValue can read the value.
        parcel.setDataPosition(0)
        assertEquals(data, parcel.readValue(javaClass.classLoader))
        parcel.recycle()
    }
}
