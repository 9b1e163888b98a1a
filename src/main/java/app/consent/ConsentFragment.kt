/*
 * Shows a card whose icon bobs up and down and whose title and description are refreshed from the
 * security scanner's results on every resume. The secondary button logs a tap event and then opens
 * the apps-scanning screen through the host activity's flow controller. Users with no UserPrefs
 * instance, or with paid traffic, go straight to scanning. Other users first see a consent dialog,
 * unless ConsentPrefs already holds consent.
 */
package app.consent

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import analytics2.BackPressHandler
import analytics2.ActionDialogFragment as ConsentDialog
import app.navigation.main.BaseFragment
import app.navigation.main.ScreenConfig
import app.offer.core.ActionWrapper
import app.offer.core.ConsentPrefs
import app.offer.core.UserPrefs
import app.sdk.SdkBootstrap
import app.ui.binding.ItemCardActionBinding
import com.alterel.ultra.R
import com.alterel.ultra.cmu_navigations.general_flow.apps_manager.CmuAppsManagerScanningKey

class ConsentFragment : BaseFragment(), BackPressHandler {

    private var _binding: ItemCardActionBinding? = null
    /**
     * Reading this before onCreateView assigns _binding throws a NullPointerException.
     */
    private val binding: ItemCardActionBinding
        get() = _binding!!
    private var pulseAnimator: ObjectAnimator? = null

    override fun getScreenConfig(): ScreenConfig = ScreenConfig(false, true, true)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ItemCardActionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Лёгкая анимация иконки вверх-вниз
        pulseAnimator = ObjectAnimator.ofFloat(binding.icon, "translationY", 0f, 20f).apply {
            duration = 500
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            start()
        }

        setupViews()

        binding.secondaryButton.setOnClickListener { onStartClick() }
    }

    override fun onResume() {
        super.onResume()
        // Адаптируем тексты под ФАКТИЧЕСКИЕ результаты сканирования
        val scanner = SdkBootstrap.getInstance().features.securityScanner
        // The scanner's counts are put into the format strings; without results, fixed texts are
        // shown instead.
        if (scanner.hasScanResults()) {
            val maliciousApps = scanner.getScannedAppsCount()
            val threats = scanner.getScannedThreadsCount()
            binding.titleText.text = getString(R.string.new_scan_screen_title, maliciousApps)
            binding.descriptionText.text = getString(R.string.new_scan_screen_threat_count, threats)
        } else {
            binding.titleText.text = getString(R.string.new_scan_screen_title_no_data)
            binding.descriptionText.text = getString(R.string.new_scan_screen_press_continue)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The animator repeats forever, so it is cancelled here to stop it driving the icon of a
        // destroyed view.
        pulseAnimator?.cancel()
        pulseAnimator = null
    }

    override fun onBackPressed(): Boolean = false

    private fun setupViews() {
    }

    private fun onStartClick() {
        SdkBootstrap.getInstance().sharedPrefs.logEvent("tap_start")

        val prefs = UserPrefs.getInstance()
        // When there is no preferences instance or the traffic is paid, the consent check is
        // skipped entirely.
        if (prefs == null || prefs.isPaidTraffic) {
            val host = mainActivity
            host?.mainFlowController?.showKey(CmuAppsManagerScanningKey.create())
            return
        }

        val host = mainActivity
        // With no host activity there is nothing to navigate with, so the tap does nothing.
        if (host == null) return

        if (!ConsentPrefs.hasConsent(host)) {
            // Every callback resets this to null, but show runs straight after configure, before
            // any callback can fire, so the dialog is still set then.
            var dialog: ConsentDialog? = null
            val consentDialog = ConsentDialog()
            dialog = consentDialog
            // The negative row is "Not now"; the positive row, the scan's explanation, gives consent.
            consentDialog.configure(
                R.string.consent_dialog_title,
                R.string.consent_disagree,
                R.string.consent_dialog_text,
                ActionWrapper { dialog = null },
                ActionWrapper {
                    // Пользователь согласился — сохраняем согласие и открываем сканирование
                    ConsentPrefs.giveConsent(host)
                    // After consent is given, this is the same scanning navigation that the other
                    // branches use.
                    host.mainFlowController?.showKey(CmuAppsManagerScanningKey.create())
                    dialog = null
                },
                ActionWrapper { dialog = null }
            )
            dialog?.show(childFragmentManager, "consent_dialog_da")
        } else {
            // Consent is already stored, so scanning opens without the dialog.
            host.mainFlowController?.showKey(CmuAppsManagerScanningKey.create())
        }
    }
}
