/*
 * Runs the paid cleaning flow inside CmuMainActivity and records every action step the flow opens.
 * start stores the paid flag, fakes the memory figures and registers a fragment lifecycle callback
 * before the activity starts. From then on, each BlackStepperFragment view that is created feeds
 * actionStep, which appends that step's ad delegate class, ProcessData and footer text to ads,
 * actions and footers. Tests tap tabs, wait in toResult for each result step and tap next, then
 * compare the recorded lists with the expected feature, round and step. idle and settle pair a
 * short wall-clock sleep with looper idling, giving work off the main looper a little real time.
 */
package com.alterel.ultra.cmu_fragments.black_flow.stepper

import android.app.ActivityManager
import android.app.AppOpsManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.clean.ui.EnergyCleanFragment
import app.clean.ui.JunkCleanFragment
import app.clean.ui.MainTabsFragment
import app.clean.ui.MemoryCleanFragment
import app.sdk.SdkBootstrap
import app.ui.binding.ItemCardBinding2
import app.ui.binding.IconTitleListBinding
import app.ui.binding.ItemDetailBinding2
import app.ui.binding.ItemRowBinding
import app.ui.binding.MainContentBinding
import app.ui.binding.RecyclerPanelBinding2
import app.ui.binding.RowItemBinding
import app.ui.binding.TimelineItemBinding
import com.alterel.ultra.R
import com.alterel.ultra.cmu_activities.CmuMainActivity
import com.lanbelix.sdk.foreground.ForegroundService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import solvalor.ScanCategory
import java.time.Duration

/** The paid black flow, driven from the real CmuMainActivity: tab, action step with its ad, result step, rounds, notifications. */
@RunWith(RobolectricTestRunner::class)
class BlackFlowTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set by start; act reads the activity from it, so no test may use act before start.
     */
    private lateinit var controller: ActivityController<CmuMainActivity>
    private val act get() = controller.get()

    /**
     * Each slice sleeps 5 ms of wall time, then moves the fake clock 500 ms.
     */
    private fun idle(times: Int = 1) = repeat(times) { Thread.sleep(5); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }
    /**
     * Runs only the tasks already due, without moving the fake clock, after a 20 ms wall-clock
     * pause.
     */
    private fun settle() { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
    private fun top(): Fragment? = act.mainFlowController!!.getCurrentFragment()

    private fun start(intent: Intent = Intent(app, CmuMainActivity::class.java)) {
        // Stores usr_paid before create; every test below expects the paid flow.
        app.getSharedPreferences("usr_src_prefs", Context.MODE_PRIVATE).edit().putBoolean("usr_paid", true).commit()
        val am = app.getSystemService(ActivityManager::class.java)
        // Total memory 4000 MB with 1000 MB free, where shl 20 turns megabytes into bytes; the
        // memory tab is later checked against these figures.
        shadowOf(am).setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 4000L shl 20; availMem = 1000L shl 20 })
        // create is kept apart from the later start, so the callback is registered before any
        // fragment view exists; a plain setup would run past the first action step unrecorded.
        controller = Robolectric.buildActivity(CmuMainActivity::class.java, intent).create()
        act.supportFragmentManager.registerFragmentLifecycleCallbacks(object : androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: androidx.fragment.app.FragmentManager, f: Fragment, v: android.view.View, b: android.os.Bundle?) {
                // The false flag registers for the activity's own manager only, not its child
                // managers, so only action steps added there are recorded.
                if (f is BlackStepperFragment) actionStep(f)
            }
        }, false)
        // Twenty slices move the fake clock 10 s.
        controller.start().postCreate(null).resume().visible()
        idle(20)
    }

    /**
     * Selects a bottom navigation item and returns the tab's child fragment of the requested
     * class; first throws when that fragment is absent.
     */
    private fun tab(menu: Int, cls: Class<out Fragment>): Fragment {
        val tabs = top() as MainTabsFragment
        MainContentBinding.bind(tabs.requireView()).navigation.selectedItemId = menu
        settle()
        return tabs.childFragmentManager.fragments.first { cls.isInstance(it) }
    }

    private fun actionStep(it: BlackStepperFragment) {
        // adController is read by reflection and only its class's simple name is kept, so ads ends
        // up as the set of delegate names used.
        val f = BlackStepperFragment::class.java.getDeclaredField("adController").apply { isAccessible = true }
        ads += f.get(it)!!.javaClass.simpleName
        actions += it.data
        footers += ItemDetailBinding2.bind(it.requireView()).footerText.text.toString()
    }
    /**
     * The three lists fill in the order the steps appear; tests compare last() with the step they
     * expect.
     */
    private val ads = mutableSetOf<String>()
    private val actions = mutableListOf<CmuBlackStepperWork.ProcessData>()
    private val footers = mutableListOf<String>()

    /** Lets the action ad run out (confirming the one-time mid-step dialog) until the result step shows. */
    private fun toResult(): StepperFragment {
        // Up to 200 rounds, each idling 500 ms of fake time, so a result step must appear within
        // 100 s of fake time or the test fails.
        repeat(200) {
            (top() as? StepperFragment)?.let { return it }
            // The mid-step dialog is looked up in the top fragment's child manager and confirmed
            // by tapping its title, but only while it shows.
            val d = top()?.childFragmentManager?.findFragmentByTag("back_dialog_fake") as DialogFragment?
            if (d?.dialog?.isShowing == true) ItemCardBinding2.bind(d.requireView()).title.performClick()
            idle()
        }
        throw AssertionError("no result step, top: ${top()}")
    }

    /**
     * next taps the result step's button, which moves the flow on; rows counts the checklist
     * entries in its list.
     */
    private fun next(result: StepperFragment) { IconTitleListBinding.bind(result.requireView()).button.performClick(); settle() }
    private fun rows(result: StepperFragment) = IconTitleListBinding.bind(result.requireView()).recyclerView.adapter!!.itemCount

    @Test
    fun memoryTabRunsFourRoundsOfSevenStepsThroughEveryFeature() {
        start()
        RowItemBinding.bind(tab(R.id.memory_menu, MemoryCleanFragment::class.java).requireView()).actionButton.performClick()
        settle()
        // Four rounds of seven steps each: every ProcessData carries the feature, the round i + 1
        // and the step 1 to 7, and the footer reads "Step n / 7". For example, the third CPU step
        // is ProcessData(CPU, 3, 3).
        listOf(ScanCategory.MEMORY, ScanCategory.ENERGY, ScanCategory.CPU, ScanCategory.JUNK).forEachIndexed { i, feature ->
            for (step in 1..7) {
                assertEquals(CmuBlackStepperWork.ProcessData(feature, i + 1, step), actions.last())
                assertEquals("Step $step / 7", footers.last())
                val result = toResult()
                assertEquals(actions.last(), result.data)
                assertEquals(7, rows(result))
                next(result)
            }
            // After rounds 1 to 3, a BlackStepperFragment2 introduces the next feature at step 0;
            // after MEMORY, for example, it holds ProcessData(ENERGY, 2, 0). After round 4 the
            // flow is back on the tabs.
            val pre = top()
            if (i < 3) {
                pre as BlackStepperFragment2
                assertEquals(CmuBlackStepperWork.ProcessData(listOf(ScanCategory.ENERGY, ScanCategory.CPU, ScanCategory.JUNK)[i], i + 2, 0), pre.data)
                RecyclerPanelBinding2.bind(pre.requireView()).actionButton.performClick()
                settle()
            } else assertTrue(pre is MainTabsFragment)
        }
        // 4 × 7 = 28 action steps, over which both ad delegates must have been used.
        assertEquals(28, actions.size)
        assertEquals(setOf("CmuActionAdmobAdsDelegate", "CmuActionApplovinAdsDelegate"), ads)
        // A real pause plus two seconds of fake time comes before the memory and junk figures are
        // read.
        Thread.sleep(300); idle(4)
        val booster = SdkBootstrap.getInstance().features.memoryBooster
        // 3000 MB were in use at the start (4000 total minus 1000 free), and the booster must not
        // report more than that.
        assertTrue(booster.usedMemory <= 3000)
        val memory = RowItemBinding.bind(tab(R.id.memory_menu, MemoryCleanFragment::class.java).requireView())
        assertEquals("${booster.usedMemory} MB", memory.textPrimary.text.toString())
        val junk = ItemRowBinding.bind(tab(R.id.home_menu, JunkCleanFragment::class.java).requireView())
        // After the junk round, the junk tab's title must begin with 0.
        assertTrue(junk.titleText.text.toString(), junk.titleText.text.startsWith("0 "))
        // The last energy step (7) leaves the ultra saver on.
        assertEquals(40, Settings.System.getInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS))
        // The CPU rounds cooled the battery temperature below the 30 degrees that call for cooling.
        assertTrue(app.getSharedPreferences("cm", Context.MODE_PRIVATE).getInt("gsa", 30) < 30)
    }

    @Test
    fun backOnTheActionStepAsksAndQuitLeavesTheFlow() {
        start()
        RowItemBinding.bind(tab(R.id.memory_menu, MemoryCleanFragment::class.java).requireView()).actionButton.performClick()
        // The action step must already be on top right after the tap, before any idling.
        val step = top() as BlackStepperFragment
        act.onBackPressed()
        // Runs the dialog's pending commit, so the dialog can be found by its tag at once.
        step.childFragmentManager.executePendingTransactions()
        val dialog = step.childFragmentManager.findFragmentByTag("back_dialog_fake") as DialogFragment
        val rows = ItemCardBinding2.bind(dialog.requireView())
        assertEquals(app.getString(R.string.blkstp_quit_scanning), rows.summary.text.toString())
        // The quit row's label is checked before it is tapped; quitting must bring back the tabs.
        rows.summary.performClick()
        settle()
        assertTrue(top() is MainTabsFragment)
    }

    @Test
    fun junkTabAndEachEnergyModeRunThroughTheActionStep() {
        start()
        ItemRowBinding.bind(tab(R.id.home_menu, JunkCleanFragment::class.java).requireView()).actionButton.performClick()
        settle()
        // The junk tab's action starts round 1, step 1 of JUNK.
        assertEquals(CmuBlackStepperWork.ProcessData(ScanCategory.JUNK, 1, 1), toResult().data)
        act.mainFlowController!!.goBack(); settle()
        // Without the write-settings grant the choice opens the grant screen and is retried on the next resume.
        fun writeSettings(mode: Int) = shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), app.packageName, mode)
        // MODE_ERRORED denies write-settings, so the first energy tap opens the grant screen and
        // the tabs stay on top.
        writeSettings(AppOpsManager.MODE_ERRORED)
        fun panels() = TimelineItemBinding.bind(tab(R.id.game_menu, EnergyCleanFragment::class.java).requireView())
        panels().contentLayout.performClick()
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(act).nextStartedActivity.action)
        assertTrue(top() is MainTabsFragment)
        writeSettings(AppOpsManager.MODE_ALLOWED)
        // After granting, a pause and resume run the mode chosen first, so mode 0 needs no tap in
        // the loop below.
        controller.pause().resume(); settle()
        for (mode in 0..2) {
            // Modes 1 and 2 are tapped after a one-second wall-clock wait; each mode must start
            // ENERGY round 1, step 1.
            if (mode > 0) { Thread.sleep(1000); listOf(panels().detailLayout, panels().footerLayout)[mode - 1].performClick(); settle() }
            assertEquals(CmuBlackStepperWork.ProcessData(ScanCategory.ENERGY, 1, 1), toResult().data)
            act.mainFlowController!!.goBack(); settle()
        }
        // Step 1 leaves the normal mode on, and the tab shows its lifetime.
        Thread.sleep(300); idle(2)
        // Brightness is read after all four action steps: one junk and three energy, which is why
        // actions holds four.
        assertEquals(200, Settings.System.getInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS))
        assertEquals(4, actions.size)
        // The energy panel's primary and summary texts must match.
        assertEquals(panels().primaryText.text.toString(), panels().summaryText.text.toString())
    }

    /**
     * Builds a main-activity intent with notification_action and a true flag whose name, passed as
     * extra, marks the source.
     */
    private fun notify(action: String, extra: String) =
        Intent(app, CmuMainActivity::class.java).putExtra("notification_action", action).putExtra(extra, true)

    @Test
    fun notificationActionsOpenTheShortFlowAndCloseWidgetStopsTheWidget() {
        // The cpu1 action opens a short flow of three steps, each with the short-flow flag set and
        // footers reading "Step n / 3".
        start(notify("cpu1", "fromNotification"))
        for (step in 1..3) {
            val result = toResult()
            assertEquals(CmuBlackStepperWork.ProcessData(ScanCategory.CPU, 1, step, true), actions.last())
            assertEquals("Step $step / 3", footers.last())
            assertEquals(3, rows(result))
            next(result)
        }
        assertTrue(top() is MainTabsFragment)

        for ((action, feature) in listOf("clean1" to ScanCategory.JUNK, "boost1" to ScanCategory.MEMORY,
                "battery1" to ScanCategory.ENERGY, "Cpu" to ScanCategory.CPU)) {
            // newIntent delivers each action to the running activity; each one must open step 1 of
            // its feature in the short flow.
            controller.newIntent(notify(action, "fromWidget")); settle()
            toResult()
            assertEquals(CmuBlackStepperWork.ProcessData(feature, 1, 1, true), actions.last())
            act.mainFlowController!!.goBack(); settle()
        }
        // A paid user's PNC push opens the junk clean.
        controller.newIntent(Intent(app, CmuMainActivity::class.java).putExtra("fromPncNotification", true)); settle()
        toResult()
        assertEquals(CmuBlackStepperWork.ProcessData(ScanCategory.JUNK, 1, 1, true), actions.last())

        // A notification with id 1523 is posted first; close_widget must then stop
        // ForegroundService.
        app.getSystemService(NotificationManager::class.java).notify(1523, Notification.Builder(app, "w").setSmallIcon(R.drawable.empty_icon).build())
        controller.newIntent(notify("close_widget", "fromWidget"))
        repeat(10) { idle() }
        // nextStoppedService is null when no service was stopped, so the equality fails in that
        // case.
        assertEquals(ForegroundService::class.java.name, shadowOf(app).nextStoppedService?.component?.className)
    }
}
