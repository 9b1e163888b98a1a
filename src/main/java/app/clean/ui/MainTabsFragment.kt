/*
 * Hosts a four-page pager and a bottom navigation bar and keeps them tied together. The base class
 * supplies the `binding` and `pageChangeCallback` this class fills in through its hooks.
 * `onPagerAttached` fills the pager with the tab fragments and builds a `TabMediator` from the
 * navigation bar and the tab titles. `onLayoutReady` inflates the menu and attaches `navListener`,
 * so tapping a menu item moves the pager. The pager position is the shared key: menu ids, the
 * adapter's fragment order, `getTabTitleIds` and `getTitleResId` all use positions 0 to 3.
 */
package app.clean.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alterel.ultra.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.consent.ConsentFragment
import app.ui.binding.MainContentBinding
import app.offer.ui.GeneralFlowFragment
import app.tabs.TabMediator
import app.tabs.TabPagerAdapter

class MainTabsFragment : GeneralFlowFragment() {

    /**
     * Each known menu id moves the pager to a fixed position and returns true, so the tap counts
     * as handled. Any other id returns false and is left unhandled.
     */
    private val navListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        when (item.itemId) {
            R.id.memory_menu -> {
                binding?.pager?.setCurrentItem(0)
                true
            }

            R.id.power_menu -> {
                binding?.pager?.setCurrentItem(1)
                true
            }

            R.id.game_menu -> {
                binding?.pager?.setCurrentItem(2)
                true
            }

            R.id.home_menu -> {
                binding?.pager?.setCurrentItem(3)
                true
            }

            else -> false
        }
    }

    /**
     * The titles are listed in pager-position order, the same order used by getTitleResId.
     */
    private fun getTabTitleIds(): List<Int> =
        mutableListOf(
            R.string.nm_back,
            R.string.aw_title,
            R.string.pr_cl,
            R.string.sr_tx,
        )

    /**
     * Reads the pager's current position, so pressing `power_menu` makes position 1 current and
     * gives `aw_title`. A missing binding or pager, or a position outside 0..3, gives `app_name`.
     */
    override fun getTitleResId(): Int {
        return when (binding?.pager?.currentItem) {
            0 -> R.string.nm_back
            1 -> R.string.aw_title
            2 -> R.string.pr_cl
            3 -> R.string.sr_tx
            else -> R.string.app_name
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MainContentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * The fragments are added in pager-position order, so the first added is shown at position 0
     * and is reached through `memory_menu`.
     */
    override fun onPagerAttached() {
        val adapter = TabPagerAdapter(childFragmentManager, lifecycle)

        adapter.addFragment(MemoryCleanFragment())
        adapter.addFragment(ConsentFragment())
        adapter.addFragment(EnergyCleanFragment())
        adapter.addFragment(JunkCleanFragment())

        binding?.pager?.adapter = adapter

        // With no attached activity the callback is cleared, not built. The `!!` throws if the
        // binding or its navigation bar is missing.
        if (activity != null) {
            pageChangeCallback = TabMediator(activity!!, binding?.navigation!!, getTabTitleIds())
        } else {
            pageChangeCallback = null
        }
    }

    override fun onLayoutReady() {
        // A null tint list lets the menu icons keep their own colours.
        binding?.navigation?.itemIconTintList = null
        binding?.navigation?.inflateMenu(R.menu.menu_cm)
        binding?.navigation?.setOnNavigationItemSelectedListener(navListener)
    }
}
