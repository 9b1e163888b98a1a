package itemdiff

/**
 * Базовый класс для DiffItem, обеспечивающий стандартную реализацию
 */
abstract class DiffItemBase : DiffItem {
    /**
     * Идентификатор элемента, по которому сравниваются элементы одного типа.
     */
    abstract fun getItemId(): String

    override fun isSameItem(other: DiffItem): Boolean {
        // По умолчанию считаем что элементы одинаковы, если:
        // 1. Это одинаковые типы объектов
        // 2. Имеют одинаковый itemId
        return if (other is DiffItemBase) {
            // Requires the exact runtime class, so subclasses sharing an itemId are still
            // different items.
            javaClass == other.javaClass && getItemId() == other.getItemId()
        } else {
            false
        }
    }
}
