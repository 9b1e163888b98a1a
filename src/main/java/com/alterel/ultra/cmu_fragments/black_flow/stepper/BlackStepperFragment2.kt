/*
 * Shows a list of steps for one ScanCategory with a matching icon, subtitle and action button,
 * choosing every resource by the feature in the provided ProcessData. When the view is created, a
 * step delegate is added to the recycler, then loadSteps builds an ItemState from the feature's
 * string array and passes it to updateState, which stores it and calls renderState to fill the
 * list, icon and texts. Tapping the action button opens the action-step screen with the same
 * feature and circle and a step of 1.
 */
package com.alterel.ultra.cmu_fragments.black_flow.stepper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import solvalor.ScanCategory
import app.navigation.main.BaseFragment
import app.navigation.main.ScreenConfig
import app.offer.core.createProvider
import app.ui.binding.RecyclerPanelBinding2
import com.alterel.ultra.R
import com.alterel.ultra.cmu_navigations.black_flow.stepper.CmuActionStepKey

class BlackStepperFragment2 : BaseFragment() {

  override fun getScreenConfig(): ScreenConfig = ScreenConfig(
      false, true, false)

  /**
   * Any category not listed, including a null feature, falls back to the default title.
   */
  override fun getTitleResId(): Int = when (data.feature) {
    ScanCategory.JUNK -> R.string.cmu_clean_junk_title
    ScanCategory.CPU -> R.string.cmu_memory_boost_title
    ScanCategory.MEMORY -> R.string.cmu_ram_boost_title
    ScanCategory.ENERGY -> R.string.cmu_battery_title
    else -> R.string.cmu_default_title
  }

  /**
   * Supplied through createProvider and read by onViewCreated, getTitleResId, loadSteps and the
   * click handler, so it has to be available before the view is created.
   */
  var data: CmuBlackStepperWork.ProcessData by createProvider<CmuBlackStepperWork.ProcessData>()

  /**
   * Holds the state most recently passed to updateState.
   */
  private var currentState: CmuBlackStepperWork.ItemState? = null

  private var _binding: RecyclerPanelBinding2? = null
  /**
   * Throws if read before onCreateView assigns _binding.
   */
  private val binding get() = _binding!!

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    _binding = RecyclerPanelBinding2.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val type = data.feature
    // The delegate is registered before loadSteps so that the items set by renderState have a
    // delegate to draw them.
    binding.recyclerView.addDelegates(createStepDelegate())
    loadSteps()
    updateTexts(type)
    binding.actionButton.setOnClickListener { onActionClick(it) }
  }

  /**
   * Each branch copies feature and step from data into the ItemState and takes the list from that
   * feature's string array; categories not listed use the battery steps. If mainActivity is null,
   * the !! throws before any state is set.
   */
  private fun loadSteps() {
    when (data.feature) {
      ScanCategory.JUNK -> updateState(data.let {
        CmuBlackStepperWork.ItemState(feature = it.feature, countSteps = it.step,
            itemList = mainActivity?.resources?.getStringArray(R.array.clean_steps)!!.let { array -> array.toList() })
      })
      ScanCategory.CPU -> updateState(data.let {
        CmuBlackStepperWork.ItemState(feature = it.feature, countSteps = it.step,
            itemList = mainActivity?.resources?.getStringArray(R.array.memory_steps)!!.let { array -> array.toList() })
      })
      ScanCategory.MEMORY -> updateState(data.let {
        CmuBlackStepperWork.ItemState(feature = it.feature, countSteps = it.step,
            itemList = mainActivity?.resources?.getStringArray(R.array.ram_steps)!!.let { array -> array.toList() })
      })
      ScanCategory.ENERGY -> updateState(data.let {
        CmuBlackStepperWork.ItemState(feature = it.feature, countSteps = it.step,
            itemList = mainActivity?.resources?.getStringArray(R.array.battery_steps)!!.let { array -> array.toList() })
      })
      else -> updateState(data.let {
        CmuBlackStepperWork.ItemState(feature = it.feature, countSteps = it.step,
            itemList = mainActivity?.resources?.getStringArray(R.array.battery_steps)!!.let { array -> array.toList() })
      })
    }
  }

  /**
   * The list comes from CmuBlackStepperWork.buildItems, and the icon is chosen by feature, with a
   * generic info icon for other categories.
   */
  private fun renderState(state: CmuBlackStepperWork.ItemState) {
    binding.recyclerView.setItems(CmuBlackStepperWork.buildItems(state))
    val feature = state.feature
    val logoResId = when (feature) {
      ScanCategory.ENERGY -> R.drawable.l_sim_card
      ScanCategory.MEMORY -> R.drawable.ic_user_with_headset_500px
      ScanCategory.CPU -> R.drawable.l_heavy_market
      ScanCategory.JUNK -> R.drawable.l_trash_100px
      else -> R.drawable.user_ic_info_light_100px
    }
    binding.iconImage.setImageResource(logoResId)
    logFeatureEvent(state.feature, "")
    updateTexts(data.feature)
    // Show the scrollbar only when the list is taller than the view.
    binding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        binding.recyclerView.isVerticalScrollBarEnabled = binding.recyclerView.computeVerticalScrollRange() > binding.recyclerView.height
      }
    })
  }

  /**
   * Other categories reuse the CPU subtitle and button text. If mainActivity is null, the button
   * text is set to null.
   */
  private fun updateTexts(feature: ScanCategory?) {
    when (feature) {
      ScanCategory.JUNK -> {
        binding.subtitleText.setText(R.string.cmu_clean_junk_detail)
        binding.actionButton.text = mainActivity?.getString(R.string.cmu_clean_clear_junk)
      }
      ScanCategory.CPU -> {
        binding.subtitleText.setText(R.string.cmu_memory_boost_detail)
        binding.actionButton.text = mainActivity?.getString(R.string.cmu_clean_boost_memory)
      }
      ScanCategory.MEMORY -> {
        binding.subtitleText.setText(R.string.cmu_ram_boost_detail)
        binding.actionButton.text = mainActivity?.getString(R.string.cmu_clean_release_ram)
      }
      ScanCategory.ENERGY -> {
        binding.subtitleText.setText(R.string.cmu_battery_detail)
        binding.actionButton.text = mainActivity?.getString(R.string.cmu_clean_saving_battery)
      }
      else -> {
        binding.subtitleText.setText(R.string.cmu_memory_boost_detail)
        binding.actionButton.text = mainActivity?.getString(R.string.cmu_clean_boost_memory)
      }
    }
  }

  private fun onActionClick(view: View) {
    // The feature and circle are carried over, and the step is always set to 1.
    val nextData = CmuBlackStepperWork.ProcessData(data.feature, data.circle, 1)
    val navigator = mainActivity?.mainFlowController
    // If mainActivity is null, nothing is shown.
    navigator?.showKey(CmuActionStepKey.create(nextData))
  }

  /**
   * The state is stored before rendering, so currentState always matches what is on screen.
   */
  private fun updateState(newState: CmuBlackStepperWork.ItemState) {
    currentState = newState
    renderState(newState)
  }
}
