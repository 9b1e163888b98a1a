/*
 * Diffs DiffItem lists with ItemDiffCallback, and addDelegates registers each given view delegate
 * with the manager.
 */
package itemdiff

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class DelegatingListAdapter :
    AsyncListDifferDelegationAdapter<DiffItem>(ItemDiffCallback()) {

    fun addDelegates(vararg delegates: AdapterDelegate<List<DiffItem>>) {
        delegates.forEach { delegatesManager.addDelegate(it) }
    }
}
