/*
 * Shows a one-time purchase offer with a struck-through yearly price and a countdown, taking
 * prices and the purchase flow from the activity's BillingManager. Prices arrive through
 * onPurchaseListLoaded, which fills only the labels whose keys are in the map. Billing callbacks
 * are registered in onStart and removed in onStop, so the screen reacts only while it is started.
 * Any billing update, the close button and Back all return to the previous screen through the main
 * flow controller.
 */
package app.offer.ui

import analytics2.BackPressHandler
import analytics2.OfferTimer
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.navigation.main.BaseFragment
import app.navigation.main.ScreenConfig
import app.ui.binding.OfferBinding
import billing.BillingManager
import billing.BillingManager.PurchaseListCallback
import billing.BillingManager.UpdateListener
import com.alterel.ultra.R
import com.alterel.ultra.cmu_activities.CmuMainActivity

/**
 * binding and billingManager are set in onCreateView, and later methods assert them non-null with
 * !!.
 */
class OfferFragment : BaseFragment(), BackPressHandler, UpdateListener, PurchaseListCallback {
    private var binding: OfferBinding? = null
    private var billingManager: BillingManager? = null

    override fun getScreenConfig(): ScreenConfig = ScreenConfig(false, false, false)

    /**
     * Returning true marks Back as handled once navigation back has been requested.
     */
    override fun onBackPressed(): Boolean {
        mainActivity?.mainFlowController?.goBack()
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OfferBinding.inflate(inflater, container, false)
        // Requires the host activity to be CmuMainActivity, since any other host makes this cast
        // throw.
        billingManager  = (requireActivity() as CmuMainActivity).getBillingManager()
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ORs in the strike-through flag, so the view's existing paint flags are kept.
        binding!!.yearlyPrice.setPaintFlags(binding!!.yearlyPrice.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
        binding!!.oneTimeOfferButton.setOnClickListener(View.OnClickListener { v: View? -> this.onOneTimeOfferClicked(v) })
        binding!!.closeButton.setOnClickListener(View.OnClickListener { v: View? -> this.onCloseClicked(v) })
        // No countdown is started when the fragment has no activity.
        var countdown = activity?.let { OfferTimer(it) }
        countdown?.startCountdown(binding!!.offerTimerText, null)
    }

    override fun onStart() {
        super.onStart()
        billingManager!!.setPurchaseListCallback(this)
        billingManager!!.addUpdateListener(this)
    }

    override fun onStop() {
        super.onStop()
        billingManager!!.setPurchaseListCallback(null)
        billingManager!!.removeUpdateListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onUpdate() {
        // Any billing update closes the offer by going back.
        mainActivity?.mainFlowController?.goBack()
    }

    override fun onPurchaseListLoaded(purchasesMap: HashMap<String, String>) {
        // Example: a map holding only "yearly" to "$29.99" formats the yearly label with
        // dialog_per_year and leaves oneTimePrice unchanged.
        if (purchasesMap.containsKey("yearly")) binding!!.yearlyPrice.text =
            getString(R.string.dialog_per_year, purchasesMap.get("yearly"))

        if (purchasesMap.containsKey("one_time_offer")) binding!!.oneTimePrice.text =
            purchasesMap.get("one_time_offer")
    }

    private fun onOneTimeOfferClicked(view: View?) {
        billingManager?.launchPurchaseFlow("one_time_offer")
    }

    private fun onCloseClicked(view: View?) {
        mainActivity?.mainFlowController?.goBack()
    }
}
