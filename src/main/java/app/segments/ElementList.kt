package app.segments

// Holds no element, a single element, or an ArrayList of elements.
@JvmInline
value class ElementList<E>(private val holder: Any? = null) {

    @Suppress("UNCHECKED_CAST")
    fun addElement(element: E): ElementList<E> = when (holder) {
        null -> ElementList(element)
        is ArrayList<*> -> {
            (holder as ArrayList<Any?>).add(element)
            // The list is changed in place, so the old and new wrappers share it.
            ElementList(holder)
        }
        else -> ElementList(ArrayList<Any?>(4).apply {
            add(holder)
            add(element)
        })
    }
}
