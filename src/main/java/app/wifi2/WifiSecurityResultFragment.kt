/*
 * Shows the Wi-Fi security step of a stepper flow whose last step is 3. onCreateView creates the
 * binding and a WifiScanner, and onViewCreated branches on the connection. Without Wi-Fi the
 * button only exits. With Wi-Fi, showStep fills the progress text and registers detail-row or
 * network-row delegates, then observes the activity-scoped view model. Steps other than 3 list
 * every item through setWifiItems, while step 3 resolves the connected network and renders its
 * details and a colored risk label. The button opens step currentStep + 1, or on step 3 leaves
 * through onBackPressed, which also clears the view model.
 */
package app.wifi2

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import app.navigation.main.BaseFragment
import app.navigation.main.ScreenConfig
import app.offer.core.createProvider
import app.sdk.SdkBootstrap
import app.ui.binding.ItemDetailBinding3
import app.wifi.EncryptionType
import app.wifi.NetworkInfo
import app.wifi.WifiListItem
import app.wifi.WifiScanner
import analytics2.BackPressHandler
import solvalor.ScanCategory
import com.alterel.ultra.R
import com.alterel.ultra.cmu_activities.CmuMainActivity
import com.alterel.ultra.cmu_fragments.white_flow.stepper.CmuWhiteStepperWork
import com.alterel.ultra.cmu_fragments.white_flow.stepper.StepperAnalytics
import com.alterel.ultra.cmu_navigations.white_flow.stepper.CmuWhiteActionStepperKey
import logging.Logger
import networks.WifiNetworksViewModel

/**
 * {@code WifiSecurityResultFragment} is the Wi-Fi security step of the stepper flow.
 * It displays the security state of the connected network and lets the user
 * move to the next step or finish the process.
 */
class WifiSecurityResultFragment : BaseFragment(), BackPressHandler {
    /** Wi-Fi helper used to check the connection and resolve the connected network. */
    private lateinit var wifiScanner: WifiScanner

    /** Stores the connection state snapshot of Wi-Fi. */
    private var wifiSecurityState: NetworkInfo? = null

    /** Holds the last observed Wi-Fi items. */
    private var wifiItems: List<WifiListItem>? = null

    /** Stepper workflow state. */
    var data: CmuWhiteStepperWork.ProcessData by createProvider()

    /** Activity-scoped UI state holder with the Wi-Fi security items. */
    private val viewModel by activityViewModels<WifiNetworksViewModel>()

    /** View binding */
    private lateinit var binding: ItemDetailBinding3

    /** {@inheritDoc} */
    override fun getTitleResId() = R.string.wifi_security_title

    /** {@inheritDoc} */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root.
        binding = ItemDetailBinding3.inflate(
            inflater, container, false
        )
        // This is set here so it exists before onViewCreated checks the connection.
        wifiScanner = WifiScanner(requireContext())
        // binding is lateinit and reassigned each time the view is created; reading it before the
        // first onCreateView throws UninitializedPropertyAccessException.
        return binding.root
    }

    // <<<< Lifecycle >>>>
    /** {@inheritDoc} */
    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        Logger.tag("result").log("this is no con")

        // Without a connection, no observer is attached and the button only exits the flow.
        if (wifiScanner.isWifiConnected()) {
            //If connected to a network, proceed to next step
            binding.actionButton.setOnClickListener {
                // The step is read when the button is clicked, not when the listener is set.
                goToStep(data.currentStep)
            }
            // Row delegates and the securityItems observer are registered only through showStep,
            // so the no-connection screen never receives list updates.
            showStep(data.currentStep)
        } else handleNoConnection()
    }

    /**
     * Shows the no-connection state if the user is not connected to any network
     */
    private fun handleNoConnection() = with(binding) {
        // The no-connection screen reuses the final step's button text. Its click goes straight to
        // onBackPressed with no tap_finish event, so the exit is tracked as back_home unless the
        // step is 3.
        actionButton.text = getString(R.string.btn_complete)
        actionButton.setOnClickListener { onBackClick(it) }
        // No code in this class makes container visible on the connected path.
        container.isVisible = true
        // This is tracked once per view creation when the device has no Wi-Fi connection.
        StepperAnalytics.track(data.feature, "finish_no_con")
    }

    /**
     * {@inheritDoc}
     *
     * Provide configuration for: features, such as Base class
     */
    override fun getScreenConfig(): ScreenConfig {
        return ScreenConfig(
            false,
            true,
            false
        )
    }

    /**
     * Navigates to the next step in the Wi-Fi flow based on the current stage.
     *
     * Navigation resolution:
     * - Step 3: Finishes the flow through [onBackPressed].
     * - Otherwise: Opens the next Wi-Fi security step.
     *
     * @param currentStep Current iteration of the Wi-Fi connection workflow.
     *                    Step values are provided by {@link CmuWhiteStepperWork.ProcessData}.
     */
    private fun goToStep(currentStep: Int) {
        // Step 3 is the last step, so a tap finishes the flow instead of building another step.
        if (currentStep == 3) {
            StepperAnalytics.track(data.feature, "tap_finish")
            onBackPressed()
            return
        }
        // This event is recorded before the host is cast and the flow controller is looked up. It
        // is therefore tracked even when mainFlowController is null and no step opens, and a host
        // that is not CmuMainActivity throws at the cast.
        StepperAnalytics.track(data.feature, "tap_next")
        // The next step is built with currentStep + 1, so a tap on step 2 opens step 3, where the
        // same button finishes the flow.
        val next = CmuWhiteStepperWork.ProcessData(ScanCategory.WIFI_SECURITY, R.string.wifi_scan_step_text, currentStep + 1);
        (activity as CmuMainActivity).mainFlowController?.showKey(CmuWhiteActionStepperKey.create(next))
    }

    /**
     * Update the current Wi-Fi items.
     *
     * Stores the provided snapshot and synchronizes derived UI components
     * that depend on it.
     *
     * @param value New Wi-Fi items snapshot.
     */
    private fun setWifiItems(value: List<WifiListItem>) {
        // Runs on each non-null emission while the step is not 3, and each call passes the
        // recycler a fresh list built from the whole snapshot.
        wifiItems = value
        // Recycler List
        updateRecycler(value)
    }

    /**
     * {@inheritDoc}
     *
     * Click on handling back sequence at Stepper feature
     */
    override fun onBackPressed(): Boolean {
        // On step 3 the finish tap has already tracked "tap_finish" before calling this method, so
        // "back_home" is tracked only on the earlier steps.
        if (data.currentStep != 3) StepperAnalytics.track(data.feature, "back_home")

        // When mainActivity or its flow controller is null, no navigation happens, but the clear
        // below still runs.
        mainActivity?.mainFlowController?.goBack()
        // The view model is activity-scoped and outlives this fragment, so every exit path through
        // this method clears it.
        viewModel.clear()
        // This method always returns true, whether or not a flow controller was found.
        return true
    }

    /**
     * Initiates exit sequence of the Stepper feature.
     *
     * Delegates exit handling to [onBackPressed].
     */
    private fun onBackClick(view: View) = onBackPressed()

    /**
     * Renders the current Wi-Fi connection state snapshot.
     *
     * Resolves the security label and its color
     * based on the classified encryption type.
     *
     * Additionally, toggles scrollbar visibility depending on content overflow
     * within the recycler.
     *
     * @param state Current Wi-Fi connection state snapshot.
     */
    @SuppressLint("SetTextI18n")
    private fun renderSecurityState(state: NetworkInfo) = with(binding) {

        // These detail rows are bound by WifiRowDelegates.successDelegates, which showStep
        // registers on step 3 before it starts the observer that calls this method.
        val rows = WifiItemMapper.buildDetails(requireContext(), state)
        recycler.setItems(rows)

        /* Header interacts with the threat security level */
        val label = when (state.encryptionType) {
            // The when is used as an expression, so it must cover every EncryptionType value, and
            // adding a value forces a new branch here.
            EncryptionType.DANGEROUS -> {
                // Each branch sets the color of dateText before the text itself is assigned below.
                // On the failure path dateText is hidden instead.
                dateText.setTextColor(Color.parseColor("#EB5757"))
                getString(R.string.wifi_dangerous)
            }
            EncryptionType.RISKILY -> {
                dateText.setTextColor(Color.parseColor("#FF9549"))
                getString(R.string.wifi_risky)
            }
            EncryptionType.SAFELY -> {
                dateText.setTextColor(Color.parseColor("#27AE60"))
                getString(R.string.wifi_safely)
            }
        }
        // The colored label is appended after the prefix text, and both share one color.
        dateText.text = getString(R.string.wifi_selected) + label

        // A new listener is added on every render. Each one removes itself after its first call,
        // so repeated renders do not pile up listeners.
        recycler.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself on its first call, so the overflow check runs once
                // after the rows are laid out instead of on every later layout pass.
                recycler.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // The scrollbar appears only when the content is taller than the recycler. For
                // example, a scroll range of 1200 px in an 800 px tall recycler enables it, while
                // 600 px does not.
                val needsScroll = recycler.computeVerticalScrollRange() > recycler.height
                recycler.isVerticalScrollBarEnabled = needsScroll
            }
        })

    }

    /**
     * Resolves the active Wi-Fi connection from the given items and applies it to the UI pipeline.
     *
     * Operation flow:
     * - Resolves the connected network via [wifiScanner].
     * - Stores the resolved snapshot in [wifiSecurityState].
     * - Forwards it to [renderSecurityState] for UI synchronization.
     *
     * @param all Full source list of Wi-Fi state, used to resolve the active connection.
     */
    private fun onSecurityItems(all: List<WifiListItem>) {

        // findConnectedNetwork gives a nullable NetworkInfo, which the let below handles.
        val active = wifiScanner.findConnectedNetwork(all)
        wifiSecurityState = active
        // When no item matches the connected network, the state is stored as null and the previous
        // render stays on screen.
        active?.let { renderSecurityState(it) }
    }

    /**
     * Applies warning icon to the signal text view
     */
    private fun applyWarningIcon() = with(binding) {
        // The drawable goes into the left slot and the other three slots are set to null, which
        // clears any drawables already there. Intrinsic bounds size it to the drawable's own
        // dimensions.
        price.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(requireContext(), R.drawable.shield_warning_icon), null, null, null
        )
    }

    /**
     * Builds and renders Wi-Fi list items.
     *
     * Maps the Wi-Fi items into recycler rows via [WifiItemMapper.buildItems]
     * and shows them in the recycler.
     *
     * @param value Wi-Fi items to show.
     */
    private fun updateRecycler(value: List<WifiListItem>) {
        // buildItems maps the list into the rows that WifiRowDelegates.defaultDelegates binds, and
        // showStep registers that delegate before this observer starts.
        val items = WifiItemMapper.buildItems(value)
        binding.recycler.setItems(items)
    }

    /**
     * Updates step-based progress UI.
     *
     * Injects step context into the progress template and updates dynamic text.
     *
     * @param displayStep Current Wi-Fi flow stage.
     */
    private fun showStepProgress(displayStep: Int) = with(binding) {
        val template = getString(R.string.wireless_safe)
        // Every character "5" in the template, including one inside a format specifier, becomes
        // "3" before displayStep is substituted through String.format.
        val adjusted = template.replace("5", "3")
        // String.format uses the default locale, and a template without a format specifier leaves
        // displayStep out of the text.
        footerText.text = adjusted.format(displayStep)
    }

    /**
     * Displays failure state for the current Wi-Fi step.
     *
     * Updates the title, hides the summary and binds a reactive state stream
     * to synchronize UI updates.
     *
     * Actions:
     * - Subscribes to [viewModel.securityItems] and dispatches updates to [setWifiItems].
     */
    private fun showFailureSummary() = with(binding) {

        // The failure path hides dateText, since only the success path colors and fills it.
        headerText.text = getString(R.string.btn_switch_to_safer)
        dateText.isGone = true
        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed.
        // Null emissions are skipped.
        viewModel.securityItems.observe(viewLifecycleOwner) { all ->
            all?.let { setWifiItems(it) }
        }
    }

    /**
     * Displays success state for the current Wi-Fi step.
     *
     * Updates the title, shows the summary and binds a reactive state stream
     * to synchronize UI updates.
     *
     * Actions:
     * - Subscribes to [viewModel.securityItems] and dispatches updates to [onSecurityItems].
     */
    private fun showSuccessSummary() = with(binding) {

        // dateText is shown before any network is resolved. Until onSecurityItems renders, it
        // keeps whatever text the layout or an earlier render gave it.
        headerText.text = getString(R.string.btn_safe_connection)
        dateText.isVisible = true

        // Success-side subscription. Null lists are ignored and each non-null list re-resolves the
        // connected network.
        viewModel.securityItems.observe(viewLifecycleOwner) { all ->
            all?.let { onSecurityItems(it) }
        }
    }

    /**
     * Orchestrates the UI transition for the current Wi-Fi step.
     *
     * It configures the progress indicator, action button,
     * and data binding pipeline depending on the flow stage.
     *
     * @param step Current Wi-Fi stage (3 = final step).
     */
    private fun showStep(step: Int) {

        // <<<< Stepper Progress >>>>
        showStepProgress(data.currentStep)
        // Step 3 is the final step. Every other value, including numbers above 3, takes the else
        // branch.
        if (step == 3) {
            // The loading indicator is hidden only on step 3, and only when mainActivity is
            // present.
            mainActivity?.let { CmuMainActivity.setLoadingVisible(it, false) }
            // This runs on every view creation at step 3, such as after a configuration change,
            // not once per flow.
            SdkBootstrap.getInstance().features.wifiSettings.disable()
            // Delegates are added before showSuccessSummary starts observing, so the first
            // emission already has a delegate for the detail rows.
            binding.recycler.addDelegates(WifiRowDelegates.successDelegates())
            binding.actionButton.text = getString(R.string.btn_complete)
            // <<<< Warning Icon >>>>
            binding.price.post {
                // Posting defers the icon until the queued message runs on the main thread, after
                // the current layout work, instead of applying it at once.
                applyWarningIcon()
            }
            showSuccessSummary()
        } else {
            // Steps other than 3 show a different label on the same button, and goToStep turns its
            // click into opening the next step.
            binding.actionButton.text = getString(R.string.header_suggestion_title)
            binding.recycler.addDelegates(WifiRowDelegates.defaultDelegates())
            showFailureSummary()
        }
    }
}
