/*
 * Shows a subscription screen with two options (weekly and yearly), starts a purchase for the
 * selected one through the host activity's BillingManager, and opens store and legal pages in a
 * browser. The view binding exists only between onCreateView and onDestroyView, and the billing
 * manager is fetched at the same point. Price labels and screen closing arrive as billing
 * callbacks that are registered in onStart and removed in onStop. The isWeeklySelected flag
 * decides which product id is bought, while updateButtons sets the screen's starting state from
 * the activity's ads config.
 */
package app.offer.ui

import analytics2.BackPressHandler
import app.navigation.main.BaseFragment
import app.navigation.main.ScreenConfig
import app.ui.binding.SubscriptionBinding
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import billing.BillingManager
import com.alterel.ultra.R
import com.alterel.ultra.cmu_activities.CmuMainActivity
import java.util.HashMap

class SubscriptionFragment : BaseFragment(), BackPressHandler, BillingManager.PurchaseListCallback, BillingManager.UpdateListener, BillingManager.TokenCallback {
    private var _binding: SubscriptionBinding? = null
    private var billingManager: BillingManager? = null
    /**
     * True means the purchase button buys "weekly". Only the two option handlers change it.
     */
    private var isWeeklySelected = true
    /**
     * Holds the product id from onToken. It is read by the manage link and by the last call in
     * onViewCreated.
     */
    private var currentSku = ""

    /**
     * Buys whichever option was tapped last. Nothing happens if no billing manager was obtained.
     */
    private fun onPurchaseClicked(v: View) {
        if (isWeeklySelected) {
            billingManager?.launchPurchaseFlow("weekly")
        } else {
            billingManager?.launchPurchaseFlow("yearly")
        }
    }

    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private fun onWeeklySelected(v: View) {
        binding.secondOption.setButtonDrawable(R.drawable.ic_option_circle)
        binding.firstOption.setButtonDrawable(R.drawable.ic_option_checked_circle_big)
        isWeeklySelected = true
    }

    private fun onManageSubscriptionClicked(v: View) {
        // The stored product id and the app's package name are put into the store URL's query.
        openUrl("https://play.google.com/store/account/subscriptions?sku=$currentSku&package=${requireActivity().packageName}")
    }

    private fun updateButtons(sku: String) {
        // The cast throws if the host activity is not a CmuMainActivity.
        val com = requireActivity() as CmuMainActivity
        val adsConfig = com.getAdsConfig()
        // With an active subscription the manage button replaces the purchase button
        if (adsConfig != null && adsConfig.isAdEnabled) {
            binding.actionButton.visibility = View.INVISIBLE
            binding.manageButton.visibility = View.VISIBLE
            // Example: with sku "yearly", only panelLayout stays enabled and secondOption is drawn
            // checked. Any other id disables both layouts, so neither option's click listener
            // fires.
            when (sku) {
                "weekly" -> {
                    binding.footerLayout.isEnabled = true
                    binding.firstOption.setButtonDrawable(R.drawable.ic_option_checked_circle_big)
                    binding.panelLayout.isEnabled = false
                    binding.secondOption.setButtonDrawable(R.drawable.ic_option_circle)
                }
                "yearly" -> {
                    binding.footerLayout.isEnabled = false
                    binding.firstOption.setButtonDrawable(R.drawable.ic_option_circle)
                    binding.panelLayout.isEnabled = true
                    binding.secondOption.setButtonDrawable(R.drawable.ic_option_checked_circle_big)
                }
                "one_time_offer" -> {
                    binding.footerLayout.isEnabled = false
                    binding.firstOption.setButtonDrawable(R.drawable.ic_option_circle)
                    binding.panelLayout.isEnabled = false
                    binding.secondOption.setButtonDrawable(R.drawable.ic_option_circle)
                }
                else -> {
                    binding.footerLayout.isEnabled = false
                    binding.firstOption.setButtonDrawable(R.drawable.ic_option_circle)
                    binding.panelLayout.isEnabled = false
                    binding.secondOption.setButtonDrawable(R.drawable.ic_option_circle)
                }
            }
        } else {
            // With no config, or ads not enabled, both options can be tapped and the first is
            // drawn checked, which matches the default weekly selection.
            binding.actionButton.visibility = View.VISIBLE
            binding.manageButton.visibility = View.INVISIBLE
            binding.footerLayout.isEnabled = true
            binding.firstOption.setButtonDrawable(R.drawable.ic_option_checked_circle_big)
            binding.panelLayout.isEnabled = true
            binding.secondOption.setButtonDrawable(R.drawable.ic_option_circle)
        }
    }

    private fun onPrivacyPolicyClicked(v: View) {
        openUrl("https://app-legal.example/privacy_policy.html")
    }

    private fun onTermsClicked(v: View) {
        openUrl("https://app-legal.example/terms_and_conditions.html")
    }

    private fun closeScreen() {
        // Does nothing if mainActivity or its flow controller is null.
        mainActivity?.mainFlowController?.goBack()
    }

    private fun openUrl(url: String) {
        val view = Intent(Intent.ACTION_VIEW)
        view.data = Uri.parse(url)
        // If no app can open the URL, the exception is caught and printed, and the screen stays
        // open.
        try {
            startActivity(view)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }

    }

    private fun onCloseClicked(v: View) {
        closeScreen()
    }

    private fun onYearlySelected(v: View) {
        binding.secondOption.setButtonDrawable(R.drawable.ic_option_checked_circle_big)
        binding.firstOption.setButtonDrawable(R.drawable.ic_option_circle)
        isWeeklySelected = false
    }

    /**
     * A title is only rewritten when its key is present. The price value is passed as the format
     * argument of the weekly or yearly string.
     */
    override fun onPurchaseListLoaded(purchasesMap: HashMap<String, String>) {
        if (purchasesMap.containsKey("weekly")) {
            binding.footerTitle.text = getString(R.string.weekly, purchasesMap["weekly"])
        }
        if (purchasesMap.containsKey("yearly")) {
            binding.panelTitle.text = getString(R.string.yearly, purchasesMap["yearly"])
        }
    }

    override fun onToken(currentSKU: String) {
        // Only stored here. The buttons are not redrawn, so the new id affects the manage link and
        // any later updateButtons call.
        this.currentSku = currentSKU
    }

    override fun getScreenConfig(): ScreenConfig {
        return ScreenConfig(false, false, false)
    }

    /**
     * Any billing update closes this screen.
     */
    override fun onUpdate() {
        mainActivity?.mainFlowController?.goBack()
    }

    override fun onBackPressed(): Boolean {
        closeScreen()
        // True reports that the back press was handled here.
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SubscriptionBinding.inflate(inflater, container, false)
        billingManager = (requireActivity() as CmuMainActivity).getBillingManager()
        return binding.root
    }

    override fun onDestroyView() {
        // The binding is dropped with the view. Callbacks that touch it were already removed in
        // onStop, which runs before this.
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Callbacks arrive only between onStart and onStop, while the binding still exists.
        billingManager?.setPurchaseListCallback(this)
        billingManager?.addUpdateListener(this)
    }

    override fun onStop() {
        super.onStop()
        billingManager?.setPurchaseListCallback(null)
        billingManager?.removeUpdateListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.secondOption.setButtonDrawable(R.drawable.ic_option_circle)
        binding.firstOption.setButtonDrawable(R.drawable.ic_option_checked_circle_big)
        // The token request comes before updateButtons below. Whether currentSku is already filled
        // there depends on when the callback runs.
        billingManager?.fetchFirstPurchaseToken(this)
        binding.panelLayout.setOnClickListener {
            onYearlySelected(it)
        }
        binding.footerLayout.setOnClickListener {
            onWeeklySelected(it)
        }
        binding.actionButton.setOnClickListener {
            onPurchaseClicked(it)
        }
        binding.manageButton.setOnClickListener {
            onManageSubscriptionClicked(it)
        }
        binding.noteText.setOnClickListener {
            onTermsClicked(it)
        }
        binding.detailText.setOnClickListener {
            onPrivacyPolicyClicked(it)
        }
        binding.thumbnailView.setOnClickListener {
            onCloseClicked(it)
        }
        // Runs last, so the ads-config state can override the default drawables set above.
        updateButtons(currentSku)
    }
}
