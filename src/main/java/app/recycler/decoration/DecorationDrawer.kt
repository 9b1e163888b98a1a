/*
 * Contract for rendering one decoration type: getOffsets writes the item's insets into outRect,
 * and draw paints onto the canvas for one child view.
 */
package app.recycler.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

interface DecorationDrawer<T : Decoration> {
    fun getOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State, decoration: T)
    fun draw(c: Canvas, view: View, parent: RecyclerView, state: RecyclerView.State, decoration: T)
}
