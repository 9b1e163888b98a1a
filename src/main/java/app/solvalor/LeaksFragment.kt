/*
 * Shows the breach list held by the activity-scoped LeaksViewModel in a recycler, with a caption
 * giving the count. After the view is created, the fragment observes the view model's LiveData and
 * stores and renders each non-null list. Tapping a row opens a detail dialog. The complete button
 * and back press both track analytics and go back in the main flow.
 */
package app.solvalor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics2.BackPressHandler
import androidx.fragment.app.activityViewModels
import logging.Logger
import app.navigation.main.BaseFragment
import app.navigation.main.ScreenConfig
import solvalor.ScanCategory
import app.sdk.SdkBootstrap
import app.ui.binding.SectionBinding as LeaksBinding
import com.alterel.ultra.R
import com.alterel.ultra.cmu_fragments.white_flow.stepper.StepperAnalytics
import com.lanbelix.features.solvalor.Breach

class LeaksFragment : BaseFragment(), BackPressHandler {

    private var _binding: LeaksBinding? = null

    /**
     * Throws if read outside the span from onCreateView to onDestroyView, because _binding is null
     * there.
     */
    private val binding get() = _binding!!

    /**
     * activityViewModels gives all fragments of the host activity the same instance, so a list set
     * elsewhere is still there when this fragment opens.
     */
    private val viewModel: LeaksViewModel by activityViewModels()

    private var breaches: List<Breach>? = null

    override fun getScreenConfig(): ScreenConfig =
        ScreenConfig(
            false,
            true,
            false,
        )

    override fun getTitleResId(): Int =
        R.string.leaks_title

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = LeaksBinding.inflate(inflater, container, false)
        StepperAnalytics.track(ScanCategory.SOLVALOR, "leaks_list")
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the observer that setupViewModel attached, so no emission reaches renderBreaches
        // after the binding is nulled below.
        viewModel.getBreaches().removeObservers(viewLifecycleOwner)
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            with(recyclerView) {
                addDelegates(
                    breachDelegate { breach ->
                        Logger.tag("tag").d("detail click")
                        StepperAnalytics.track(ScanCategory.SOLVALOR, "tap_leak")
                        BreachDetailDialog(breach).show(parentFragmentManager, "detail")
                    }
                )
            }

            button.setText(R.string.btn_complete)
            button.setOnClickListener(::onCloseClicked)
        }

        // Runs each time the view is created, not only on the first visit.
        SdkBootstrap.getInstance().getFeatures().solvaLorManager.finishCheck()

        setupViewModel()
    }

    private fun onCloseClicked(view: View) {
        onBackPressed()
    }

    /**
     * Returns true in every case, marking the press as handled even when mainActivity or its
     * controller is null and goBack is skipped.
     */
    override fun onBackPressed(): Boolean {
        StepperAnalytics.track(ScanCategory.SOLVALOR, "tap_finish")
        mainActivity?.mainFlowController?.goBack()
        return true
    }

    private fun setupViewModel() {
        // LiveData replays its latest value to a new observer, so a list set before this view
        // existed is drawn at once; null values are skipped.
        viewModel.getBreaches().observe(viewLifecycleOwner) { breaches ->
            breaches?.let { showBreaches(it) }
        }
    }

    private fun showBreaches(breaches: List<Breach>) {
        this.breaches = breaches
        renderBreaches(breaches)
    }

    private fun renderBreaches(breaches: List<Breach>) {
        with(binding) {
            recyclerView.setItems(BreachItem.fromList(breaches))
            // For a list of three breaches, leaks_found is formatted with 3.
            caption.text = getString(R.string.leaks_found, breaches.size)
        }
    }
}
