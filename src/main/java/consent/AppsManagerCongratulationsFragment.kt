package consent

import analytics2.BackPressHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.navigation.main.BaseFragment
import app.navigation.main.ScreenConfig
import app.ui.binding.ProfileCardBinding
import com.alterel.ultra.R

/** The end of the apps-manager run (white and black): a done message and a button back home. */
class AppsManagerCongratulationsFragment : BaseFragment(), BackPressHandler {
    private var binding: ProfileCardBinding? = null

    override fun getScreenConfig(): ScreenConfig = ScreenConfig(false, true, false)

    override fun getTitleResId(): Int = R.string.apps_manager_title

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ProfileCardBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.titleText.setText(R.string.stepper_txt_done)
        binding!!.subtitleText.setText(R.string.apps_manager_congratulations)
        binding!!.actionButton.setText(R.string.btn_complete)
        binding!!.actionButton.setOnClickListener { mainActivity?.mainFlowController?.goBack() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onBackPressed(): Boolean {
        mainActivity?.mainFlowController?.goBack()
        return true
    }
}
