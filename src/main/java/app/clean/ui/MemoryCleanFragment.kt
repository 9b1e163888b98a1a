/*
 * Shows the device memory figures read from the shared `MemoryBooster` on one tab and starts the
 * memory-cleaning flow from its button. The booster is fetched when the view is created.
 * `onViewCreated` draws the figures at once and registers a listener under the key "memoryClean",
 * which redraws them whenever the booster reports. `onDestroyView` removes that same key and drops
 * the binding, and `onDestroy` then drops the booster. The action button logs an event and asks
 * the hosting main activity's flow controller to show a memory-processing step.
 */
package app.clean.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import solvalor.MemoryBooster
import solvalor.ScanCategory
import com.alterel.ultra.R
import com.alterel.ultra.cmu_activities.CmuMainActivity
import com.alterel.ultra.cmu_fragments.black_flow.stepper.CmuBlackStepperWork
import com.alterel.ultra.cmu_navigations.black_flow.stepper.CmuActionStepKey
import app.ui.binding.RowItemBinding
import app.sdk.SdkBootstrap
import java.text.DecimalFormat
import java.text.NumberFormat

class MemoryCleanFragment : Fragment() {
    private var binding: RowItemBinding? = null
    private var booster: MemoryBooster? = null

    private val mainActivity: CmuMainActivity?
        get() = activity as CmuMainActivity?

    // Returns 0 when the total is zero to avoid division by zero
    private fun percentOf(a: Long, b: Long): Int =
        if (b == 0L) 0 else (a * 100 / b).toInt()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RowItemBinding.inflate(inflater, container, false)
        booster = SdkBootstrap.getInstance().features.memoryBooster
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        if (booster != null) {
            booster = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Uses the same key added in `onViewCreated`, so the booster no longer calls back into a
        // view that is gone.
        booster?.removeListener("memoryClean")
        binding = null
    }

    @SuppressLint("SetTextI18n")
    private fun showMemory() {
        // Once the binding is cleared, a late redraw posted by the listener returns here without
        // touching the booster.
        val binding = binding ?: return
        val percent = percentOf(booster!!.usedMemory, booster!!.totalMemory)
        binding.textPrimary.text = "${booster!!.usedMemory} ${getString(R.string.str_mb)}"
        binding.detailText.text = "$percent${getString(R.string.str_percent)}"
        // Totals above 1000 are divided by 1000 and shown with one decimal, so 3800 becomes "3.8".
        // A total of 1000 or less is shown as it is with the `str_mb` label.
        if (booster!!.totalMemory > 1000) {
            val gb: Double = booster!!.totalMemory.toDouble() / 1000
            val formatter: NumberFormat = DecimalFormat("##.0")
            binding.labelText.text = "${formatter.format(gb)}${getString(R.string.str_GB)}"
        } else {
            binding.labelText.text = "${booster!!.totalMemory}${getString(R.string.str_mb)}"
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showMemory()
        // The tab follows the booster (on the view's thread): after a boost it shows the memory left.
        booster!!.addListener("memoryClean") { view.post { showMemory() } }
        binding!!.actionButton.setOnClickListener {
            SdkBootstrap.getInstance().sharedPrefs.trackEvent("memory_cleaning_start")

            // `mainActivity` is null when the fragment is detached, so the click then sends
            // nothing to the flow controller.
            val controller = mainActivity?.mainFlowController
            controller?.showKey(
                CmuActionStepKey.create(
                    CmuBlackStepperWork.ProcessData(ScanCategory.MEMORY, 1, 1)
                )
            )
        }
    }
}
