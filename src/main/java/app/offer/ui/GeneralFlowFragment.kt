/*
 * Base fragment for a pager screen. After its view is created it does four things. It lets the
 * subclass finish the layout. It posts registration of a page-change callback on the pager. It
 * subscribes to the host activity's billing manager. It may start a widget after a short delay.
 * Subclasses supply onLayoutReady and onPagerAttached. The page callback is unregistered in
 * onDestroyView, and the billing listener is removed in onDestroy.
 */
package app.offer.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.language.LocaleHelper
import app.navigation.main.BaseFragment
import app.navigation.main.ScreenConfig
import app.sdk.SdkBootstrap
import app.ui.binding.MainContentBinding
import billing.BillingManager
import com.alterel.ultra.R
import com.alterel.ultra.cmu_activities.CmuMainActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.tabs.TabMediator

abstract class GeneralFlowFragment : BaseFragment(),
    BillingManager.UpdateListener {

    var binding: MainContentBinding?=null
    private var billingManager: BillingManager? = null
    var pageChangeCallback: TabMediator? = null
    /**
     * The toolbar config's click action opens the language dialog.
     */
    private val toolbarConfig: ScreenConfig = ScreenConfig(true, true, true, R.drawable.settings) {
        openLanguageSettings()
    }


    override fun getScreenConfig(): ScreenConfig {
        return toolbarConfig
    }

    private fun bindMainActivity() {
        // This guard keeps repeated runs of the view-lifecycle block from adding this fragment as
        // a billing listener more than once.
        if (billingManager != null) return
        // The cast throws if the fragment is hosted by any other activity.
        val activity = requireActivity() as CmuMainActivity
        billingManager = activity.getBillingManager()

        if (billingManager != null) {
            billingManager!!.addUpdateListener(this)
        }

        // The `!!` throws if mainActivity or its ad manager is null. When ads are enabled,
        // onUpdate is called once right away, without waiting for a billing event.
        if (mainActivity?.getAdManager()?.isAdEnabled()!!) {
            onUpdate()
        }
    }
    private fun showWidget() {
        SdkBootstrap.getInstance().sharedPrefs.trackEvent("show_widget")
        // The widget starts only when the dispatcher allows it, after a one-second wait, with the
        // start call on the IO dispatcher.
        if (SdkBootstrap.getInstance().foregroundDispatcher.isWidgetStartEnabled()) {
            lifecycleScope.launch {
                try {
                    delay(1000)
                    withContext(Dispatchers.IO) {
                        SdkBootstrap.getInstance().foregroundDispatcher.startWidgetOnBoot()
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }

    }
    private fun openLanguageSettings() {
        val activity: CmuMainActivity? = mainActivity
        if (activity != null) {
            LocaleHelper.showLanguageDialog(activity, "MyLanguage")
        }
    }



    override fun onUpdate() {
    }

    override fun onDestroy() {
        super.onDestroy()
        billingManager?.removeUpdateListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // cleanup
        if (pageChangeCallback != null) {
            // The callback is kept across view recreation, so it must be unregistered here to
            // avoid registering it twice on the next view.
            binding?.pager?.unregisterOnPageChangeCallback(pageChangeCallback!!)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // The block runs each time the view lifecycle reaches CREATED, so every step it calls
            // must tolerate repeats.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                postPagerSetup()

                onLayoutReady()
                bindMainActivity()
                showWidget()
            }
        }
    }
    private fun postPagerSetup() {
        try {
            // Posting defers the attach until the pager's queued UI work has run.
            binding?.pager?.post {
                attachPageCallback()
            }
        } catch (e: IllegalStateException) {
            // ViewPager didn't attach
            FirebaseCrashlytics.getInstance().recordException(IllegalStateException("ViewPager didn't attach"))
        }
    }

    private fun attachPageCallback() {
        try {
            // This runs first so the subclass can assign pageChangeCallback before it is
            // registered.
            onPagerAttached()
            pageChangeCallback?.let { binding?.pager?.registerOnPageChangeCallback(it) }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    abstract fun onPagerAttached()
    abstract fun onLayoutReady()
}
