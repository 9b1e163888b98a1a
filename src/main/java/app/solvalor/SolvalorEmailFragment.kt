/*
 * Collects the address for the leak check and passes it to the next step. onCreateView inflates
 * and stores the binding, and onViewCreated fills in its texts and wires up the button. submit
 * trims and checks the input, then asks the main flow controller to show the stepper with the
 * address attached. The binding lives only between onCreateView and onDestroyView.
 */
package app.solvalor

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.navigation.main.BaseFragment
import app.navigation.main.ScreenConfig
import app.offer.core.isValidEmail
import app.ui.binding.InputFormBinding
import com.alterel.ultra.R
import com.alterel.ultra.cmu_fragments.white_flow.stepper.CmuWhiteStepperWork
import com.alterel.ultra.cmu_fragments.white_flow.stepper.StepperAnalytics
import com.alterel.ultra.cmu_navigations.white_flow.stepper.CmuWhiteActionStepperKey
import solvalor.ScanCategory

/**
 * The data-leak check's e-mail screen (CmuSolvalorCheckEmailKey), halfway through the steps. A
 * well-formed address goes on to step 3, which looks it up; an empty or malformed one is refused here.
 */
class SolvalorEmailFragment : BaseFragment() {

    private var binding: InputFormBinding? = null

    override fun getScreenConfig(): ScreenConfig = ScreenConfig(false, true, false)

    override fun getTitleResId(): Int = R.string.leak_check_title

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        InputFormBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView has set binding by now, so the !! holds while the view exists.
        val b = binding!!
        b.iconImage.setImageResource(R.drawable.ic_solvalor_36dp_stroke)
        b.labelText.setText(R.string.leak_email_label)
        b.hintText.setText(R.string.leak_email_hint)
        b.inputField.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        b.submitButton.setText(R.string.leak_email_submit)
        b.submitButton.setOnClickListener { submit(b) }
    }

    private fun submit(b: InputFormBinding) {
        val email = b.inputField.text?.toString()?.trim().orEmpty()
        if (!isValidEmail(email)) {
            // The hint then keeps showing the error text; nothing in this class puts the original
            // hint back.
            b.hintText.setText(R.string.leak_email_invalid)
            return
        }
        // Step 3 of the solvalor steps is the one that looks the address up.
        val next = CmuWhiteStepperWork.ProcessData(ScanCategory.SOLVALOR, StepperAnalytics.solvalorSteps()[2], 3, email)
        // solvalorSteps()[2] is the third entry, matching step number 3; with no mainActivity or
        // no flow controller the tap does nothing.
        mainActivity?.mainFlowController?.showKey(CmuWhiteActionStepperKey.create(next))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the views so the fragment holds none after its view is destroyed.
        binding = null
    }
}
