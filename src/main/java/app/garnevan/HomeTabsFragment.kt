/*
 * Hosts a five-page swipe pager tied to a bottom navigation bar, with one child fragment per page.
 * onCreateView inflates the binding that every other method reaches through nullable calls.
 * onPagerAttached fills the pager and hooks up TabMediator, and onLayoutReady loads the menu and
 * routes taps to the pager. Menu ids, page order, title ids and getTitleResId all rely on the same
 * index order, 0 to 4.
 */
package app.garnevan

import app.solvalor.SolvalorIntroFragment
import app.consent.ConsentFragment
import app.jalvodex.WhiteStartFragment
import app.offer.ui.GeneralFlowFragment
import app.ui.binding.MainContentBinding
import app.wifi2.WifiFragment
import app.tabs.TabMediator
import app.tabs.TabPagerAdapter
import com.alterel.ultra.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomnavigation.BottomNavigationView

class HomeTabsFragment : GeneralFlowFragment() {

    /**
     * Turns a menu tap into a page change by index. Returning true marks the tapped item as
     * selected, while an unknown id returns false and leaves the selection as it was.
     */
    private val navListener = BottomNavigationView.OnNavigationItemSelectedListener { item: MenuItem ->
        when (item.itemId) {
            R.id.navigation_consent -> {
                binding?.pager?.setCurrentItem(0)
                true
            }
            R.id.navigation_energy -> {
                binding?.pager?.setCurrentItem(1)
                true
            }
            R.id.navigation_stepper -> {
                binding?.pager?.setCurrentItem(2)
                true
            }
            R.id.navigation_pixels -> {
                binding?.pager?.setCurrentItem(3)
                true
            }
            R.id.navigation_wifi -> {
                binding?.pager?.setCurrentItem(4)
                true
            }
            else -> false
        }
    }

    /**
     * Listed in page order, so index i names the fragment added i-th in onPagerAttached.
     */
    private fun tabTitleIds(): List<Int> = listOf(
        R.string.tab_consent,
        R.string.tab_energy,
        R.string.tab_stepper,
        R.string.tab_pixels,
        R.string.tab_wifi,
    )

    override fun getTitleResId(): Int =
        when (binding?.pager?.currentItem) {
            0 -> R.string.tab_consent
            1 -> R.string.tab_energy
            2 -> R.string.tab_stepper
            3 -> R.string.tab_pixels
            4 -> R.string.tab_wifi
            else -> R.string.white_flow_title
        }

    override fun onPagerAttached() {
        val adapter = TabPagerAdapter(childFragmentManager, lifecycle)
        adapter.addFragment(ConsentFragment())
        adapter.addFragment(WhiteStepperEnergyFragment())
        adapter.addFragment(SolvalorIntroFragment())
        adapter.addFragment(WhiteStartFragment())
        adapter.addFragment(WifiFragment())
        binding?.pager?.adapter = adapter
        // With five pages, a limit of 4 keeps every page alive from whichever page is shown.
        binding?.pager?.offscreenPageLimit = 4
        pageChangeCallback = activity?.let {
            TabMediator(it, binding?.navigation!!, tabTitleIds())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = MainContentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onLayoutReady() {
        binding?.navigation?.inflateMenu(R.menu.main_navigation)
        binding?.navigation?.itemIconTintList = null
        binding?.navigation?.setOnNavigationItemSelectedListener(navListener)
    }
}
