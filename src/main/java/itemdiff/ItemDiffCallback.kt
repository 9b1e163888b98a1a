/*
 * Routes DiffUtil comparisons to DiffItem's own methods. DiffUtil asks for a payload only when
 * items match but contents differ, and the payload then carries both versions.
 */
package itemdiff

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback : DiffUtil.ItemCallback<DiffItem>() {

    override fun areItemsTheSame(oldItem: DiffItem, newItem: DiffItem): Boolean =
        oldItem.isSameItem(newItem)

    override fun areContentsTheSame(oldItem: DiffItem, newItem: DiffItem): Boolean =
        oldItem.isContentSame(newItem)

    override fun getChangePayload(oldItem: DiffItem, newItem: DiffItem): Any? {
        return ItemChange(oldItem, newItem)
    }
}
