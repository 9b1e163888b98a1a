package app.navigation.main

import androidx.fragment.app.Fragment
import com.alterel.ultra.R
import com.alterel.ultra.cmu_activities.CmuMainActivity

/**
 * Base Fragment cho navigation
 * Kế thừa từ Fragment chuẩn
 */
abstract class BaseFragment : Fragment() {
    /**
     * Lấy ScreenConfig cho fragment này
     * Implement method này để config toolbar/banner
     */
    abstract fun getScreenConfig(): ScreenConfig
    /**
     * The toolbar title (a string resource) of this fragment
     */
    open fun getTitleResId(): Int {
        // The app name by default; subclasses override it with their screen title.
        return R.string.app_name
    }
    /**
     * Get MainActivity instance, null nếu activity không phải CmuMainActivity
     */
    val mainActivity: CmuMainActivity?
        get() = activity as? CmuMainActivity
}
