/*
 * A drawer that does nothing in either callback. getOffsets leaves outRect as it was passed, so
 * the item keeps the offsets it already had, and draw paints nothing. As an object, it is a single
 * instance shared by every decoration class mapped to it.
 */
package app.recycler.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

object NoopDecorationDrawer : DecorationDrawer<EmptyDecoration> {
    override fun getOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
        decoration: EmptyDecoration
    ) {
    }

    override fun draw(
        c: Canvas,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
        decoration: EmptyDecoration
    ) {
    }
}
