package itemdiff

/**
 * DiffUtil asks isContentSame only for pairs where isSameItem returned true.
 */
interface DiffItem {
    /**
     * Checks if two items represent the same entity.
     */
    fun isSameItem(other: DiffItem): Boolean

    /**
     * Checks if the content of two items is the same. Default implementation uses equals().
     * Override for custom equality logic.
     */
    fun isContentSame(other: DiffItem): Boolean = this == other
}
