/*
 * Base for drawers that compute an integer per decoration once and reuse it. Its draw does
 * nothing, so subclasses that only set offsets need not override it, but they must still supply
 * getOffsets.
 */
package app.recycler.decoration

import android.graphics.Canvas
import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class CachedDecorationDrawer<T : Decoration> : DecorationDrawer<T> {
    override fun draw(c: Canvas, view: View, parent: RecyclerView, state: RecyclerView.State, decoration: T) {
    }

    private val cachedValues = mutableMapOf<Decoration, Int>()

    protected fun getCachedValue(decoration: T, ifEmpty: () -> Int): Int {
        // The map uses the decoration's equals and hashCode, so equal decorations share one value,
        // and entries are never removed.
        return cachedValues[decoration] ?: run {
            val newValue = ifEmpty()
            cachedValues[decoration] = newValue
            newValue
        }
    }
}
