/*
 * Keeps the bottom navigation and the toolbar title in step with the pager: each selected page
 * position indexes both the menu items and titleIds, so both must follow page order.
 */
package app.tabs

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.alterel.ultra.cmu_activities.CmuMainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView

/** Keeps the bottom navigation and the toolbar title on the page the pager shows. */
class TabMediator(
    private val activity: FragmentActivity,
    private val navigation: BottomNavigationView,
    private val titleIds: List<Int>
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        // A position at or past titleIds.size makes the title lookup throw.
        navigation.menu.getItem(position).isChecked = true
        (activity as? CmuMainActivity)?.setToolbarTitle(titleIds[position])
    }
}
