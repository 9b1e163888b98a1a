/*
 * Shows four junk-size figures and starts the junk-cleaning flow when its action button is
 * pressed. onCreateView inflates the row binding and fetches the junk cleaner from SdkBootstrap.
 * onViewCreated flattens static labels and wires the button. onStart subscribes under the key
 * junk, and onStop unsubscribes with the same key. onDestroyView drops the binding, so view access
 * is valid only between onCreateView and onDestroyView.
 */
package app.clean.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import solvalor.Feature
import solvalor.JunkCleaner
import app.sdk.SdkBootstrap
import app.ui.binding.ItemRowBinding
import com.alterel.ultra.R
import com.alterel.ultra.cmu_activities.CmuMainActivity
import com.alterel.ultra.cmu_fragments.black_flow.stepper.CmuBlackStepperWork
import com.alterel.ultra.cmu_fragments.black_flow.stepper.logFeatureEvent
import com.alterel.ultra.cmu_navigations.black_flow.stepper.CmuActionStepKey

class JunkCleanFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView.
     */
    private var binding: ItemRowBinding? = null
    private var junkCleaner: JunkCleaner? = null

    /**
     * Throws if read outside the window in which the binding exists.
     */
    private val requireBinding get() = binding!!

    private fun onCleanClick(v: View) {
        // Returns early when the fragment has no activity. An activity of another type makes the
        // cast throw instead.
        val activity = this.activity as CmuMainActivity? ?: return
        SdkBootstrap.getInstance().sharedPrefs.trackEvent("junk_cleaning_start")
        activity.mainFlowController?.showKey(
            CmuActionStepKey.create(
                CmuBlackStepperWork.ProcessData(Feature.JUNK, 1, 1)
            )
        )
    }

    /**
     * Rewrites the view's current text in place, turning each line break into a space.
     */
    private fun TextView.flattenText() {
        text = text.toString().replace("\n", " ")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ItemRowBinding.inflate(inflater, container, false)
        // Fetched once per view creation and reused by onStart and onStop.
        junkCleaner = SdkBootstrap.getInstance().features.junkCleaner
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @SuppressLint("SetTextI18n")
    override fun onStart() {
        super.onStart()
        junkCleaner?.addListener("junk", object : JunkCleaner.JunkInfoListener {
            override fun onResult(result: JunkCleaner.JunkInfo) {
                // Posting moves the writes onto the view's thread. The isAdded check skips them if
                // the fragment was removed before the runnable ran.
                requireBinding.titleText.post {
                    if (activity != null && isAdded) {
                        // Each figure is the value's toString, a space, then the same string
                        // resource. For example, a cache value of 12 shows as 12 followed by that
                        // text.
                        requireBinding.titleText.text =
                            result.cache.toString() + " " + getString(R.string.counting_down__message)
                        requireBinding.durationText.text =
                            result.junk.toString() + " " + getString(R.string.counting_down__message)
                        requireBinding.statusText.text =
                            result.temp.toString() + " " + getString(R.string.counting_down__message)
                        requireBinding.countText.text =
                            result.system.toString() + " " + getString(R.string.counting_down__message)
                    }
                }
            }
        })
    }

    override fun onStop() {
        super.onStop()
        junkCleaner!!.removeListener("junk")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applied once to the texts the layout set, before any listener result arrives.
        requireBinding.dateText.flattenText()
        requireBinding.subtitleText.flattenText()
        requireBinding.badgeText.flattenText()
        requireBinding.progressText.flattenText()
        requireBinding.actionButton.setOnClickListener { v -> onCleanClick(v) }
        // Logged on every view creation, so recreating the view logs the event again.
        logFeatureEvent(Feature.JUNK, "start", 1)
    }
}
