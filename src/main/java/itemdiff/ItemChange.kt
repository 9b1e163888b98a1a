/*
 * Holds the old and new item as the change payload from ItemDiffCallback.
 */
package itemdiff

data class ItemChange(
    val oldItem: DiffItem,
    val newItem: DiffItem
)
