/*
 * Bridges RecyclerView's decoration callbacks to decorations declared by list models. For each
 * child view it finds the adapter position, reads that model from the DelegatingListAdapter's
 * items and, if the model implements HasDecorations, hands each decoration to a drawer chosen by
 * the decoration's runtime class. With any other adapter type, both callbacks do nothing. Drawers
 * are kept in a map, so later lookups for a class reuse the same instance.
 */
package app.recycler.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import itemdiff.DelegatingListAdapter

class DecorationItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Keyed by runtime class, so every instance of one decoration class shares one drawer.
     */
    private val drawers = mutableMapOf<Class<Decoration>, DecorationDrawer<Decoration>>()

    @Suppress("UNCHECKED_CAST")
    private fun getDrawer(decoration: Decoration): DecorationDrawer<Decoration> {
        val decorationClass = decoration.javaClass

        return drawers.getOrPut(decorationClass) {

            // No list item carries a decoration with a drawer of its own, so every class gets
            // the no-op drawer.
            NoopDecorationDrawer as DecorationDrawer<Decoration>
        }
    }

    // Falls back to the holder's old position when the adapter position is unknown.
    private fun getChildPosition(parent: RecyclerView, view: View): Int {
        var position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            val oldPosition = parent.getChildViewHolder(view).oldPosition
            // The bound check keeps the fallback index inside items. For example, oldPosition 5
            // with itemCount 5 is rejected and NO_POSITION is returned. With no adapter the count
            // is 0, so no fallback is accepted.
            if (oldPosition >= 0 && oldPosition < (parent.adapter?.itemCount ?: 0)) {
                position = oldPosition
            }
        }
        return position
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapter = parent.adapter
        if (adapter is DelegatingListAdapter) {
            val position = getChildPosition(parent, view)

            // A view with neither position gets nothing added, and outRect stays as it was passed
            // in.
            if (position == RecyclerView.NO_POSITION) {
                return
            }

            val model = adapter.items[position]

            if (model is HasDecorations) {
                // Decorations run in list order on the same outRect, so each one sees what earlier
                // ones wrote and may add to it or overwrite it.
                model.decorations.forEach {
                    it.applyItemOffsets(outRect, view, parent, state)
                }
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter
        if (adapter !is DelegatingListAdapter) return

        // Only attached children are visited, not every adapter item.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)

            val position = getChildPosition(parent, child)

            if (position == RecyclerView.NO_POSITION) {
                continue
            }

            // Models that do not implement HasDecorations draw nothing.
            when (val model = adapter.items[position]) {
                is HasDecorations -> model.decorations.forEach {
                    it.drawDecoration(c, parent, state, child)
                }
            }
        }
    }

    private fun Decoration.applyItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The drawer is looked up on every call; after the first call for a class, the lookup is a
        // map hit.
        getDrawer(this).getOffsets(outRect, view, parent, state, this)
    }


    private fun Decoration.drawDecoration(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State,
        view: View
    ) {
        getDrawer(this).draw(canvas, view, parent, state, this)
    }
}
