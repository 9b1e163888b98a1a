package itemdiff

import adapters.DiffDelegatesAdapter
import adapters.ListItemDelegate

class DelegatingListAdapter :
    DiffDelegatesAdapter<DiffItem>(ItemDiffCallback()) {

    /**
     * Each delegate is added to delegateManager in the order given.
     */
    fun addDelegates(vararg delegates: ListItemDelegate<List<DiffItem>>) {
        delegates.forEach { delegateManager.addDelegate(it) }
    }
}
