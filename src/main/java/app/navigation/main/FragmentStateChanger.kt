package app.navigation.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alterel.ultra.R

import com.alterel.ultra.cmu_navigations.CmuBaseKey
import com.zhuinden.simplestack.StateChange

/**
 * Fragment State Changer - Quản lý việc add/show/hide fragments
 */
class FragmentStateChanger(
    private val fragmentManager: FragmentManager,
    private val containerId: Int,
    private val listener: Listener?
) {
    /**
     * Apply fragment state changes
     * Core logic: add/show/hide fragments based on back stack
     */
    fun applyStateChange(stateChange: StateChange) {
        // No FragmentManager back stack is kept, so the keys are the only navigation history.
        val transaction = fragmentManager.beginTransaction()
            .disallowAddToBackStack()

        // Determine animation based on direction
        if (stateChange.direction == StateChange.FORWARD) {
            // Forward
            transaction.setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_right,
                R.anim.slide_out_left
            )
        } else if (stateChange.direction == StateChange.BACKWARD) {
            // Backward
            transaction.setCustomAnimations(
                R.anim.slide_in_left,
                R.anim.slide_out_right,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
        }
        
        // Get previous and new keys
        val previousKeys: List<CmuBaseKey> = stateChange.getPreviousKeys()
        val newKeys: List<CmuBaseKey> = stateChange.getNewKeys()
        
        // Last fragment looked up or created, passed to the listener
        var targetFragment: Fragment? = null
        
        // Update fragments of the previous keys
        for (key in previousKeys) {
            // Fragments are found by describe(), so each key needs a distinct describe() result.
            val fragment = fragmentManager.findFragmentByTag(key.describe())
            targetFragment = fragment
            
            if (fragment != null) {
                // Membership uses key equality, not fragment identity.
                if (!newKeys.contains(key)) {
                    // Key is no longer in the stack
                    transaction.remove(fragment)
                } else if (!fragment.isHidden) {
                    // Key stays in the stack but its fragment is visible
                    transaction.hide(fragment)
                }
            }
        }
        
        // Show or add the new active fragment
        for (key in newKeys) {
            val fragment = fragmentManager.findFragmentByTag(key.describe())
            targetFragment = fragment
            
            // Only the key equal to this result is shown or added; every other new key's fragment
            // is hidden.
            if (key == stateChange.topNewKey<CmuBaseKey>()) {
                // This is the new active fragment
                if (fragment != null) {
                    // A fragment still being removed is not reused; a fresh instance goes in under
                    // the same tag.
                    if (fragment.isRemoving) {
                        // Fragment is being removed, create a new one
                        targetFragment = key.toFragment()
                        transaction.replace(
                            containerId,
                            targetFragment,
                            key.describe()
                        )
                    } else if (fragment.isHidden) {
                        // Show existing fragment
                        transaction.show(fragment)
                    }
                } else {
                    // Fragment doesn't exist, create new one
                    targetFragment = key.toFragment()
                    // targetFragment only ends on this new instance when this key is the last of
                    // the new keys.
                    transaction.add(
                        containerId,
                        targetFragment,
                        key.describe()
                    )
                }
            } else if (fragment != null && !fragment.isHidden) {
                // Hide all other fragments
                transaction.hide(fragment)
            }
        }
        
        // Commit transaction
        transaction.commitNow()
        
        // Notify listener
        listener?.onFragmentChanged(targetFragment)
    }

    /**
     * Listener interface - notify when fragment changes
     */
    interface Listener {
        /**
         * Receives the fragment for the last new key, or null if none was found.
         */
        fun onFragmentChanged(fragment: Fragment?)
    }
}
