package app.navigation.main

import androidx.fragment.app.Fragment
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
     * Get theme cho fragment này
     */
    open fun getThemeResId(): Int {
        // Default theme resource; subclasses override to use another.
        return 2131951727
    }
    /**
     * Get MainActivity instance, null nếu activity không phải CmuMainActivity
     */
    @get:JvmName("mainActivityOrNull")
    val mainActivity: CmuMainActivity?
        get() = activity as? CmuMainActivity

    // Subclasses also call it as getMainActivity() and mainActivity().
    fun getMainActivity(): CmuMainActivity? = mainActivity
    fun mainActivity(): CmuMainActivity? = mainActivity
}
