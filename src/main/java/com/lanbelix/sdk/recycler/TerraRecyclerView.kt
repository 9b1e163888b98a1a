/*
 * A RecyclerView that sets up its own vertical LinearLayoutManager, item decoration and
 * DelegatingListAdapter. Callers register AdapterDelegates with addDelegates and push DiffItem
 * lists with setItems, and both calls are forwarded to that adapter.
 */
package com.lanbelix.sdk.recycler

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recycler.decoration.DecorationItemDecoration
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import itemdiff.DelegatingListAdapter
import itemdiff.DiffItem

class TerraRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        layoutManager = LinearLayoutManager(context)
        addItemDecoration(DecorationItemDecoration(context))
        // This goes through super because the overridden setAdapter below always throws, so this
        // is the only place an adapter gets installed.
        super.setAdapter(DelegatingListAdapter())
    }

    fun setItems(items: List<DiffItem>, commitCallback: (() -> Unit)? = null) {
        // The adapter always receives a callback, and that callback does nothing when
        // commitCallback is null.
        adapter.setItems(items) {
            commitCallback?.invoke()
        }
    }

    fun addDelegates(vararg delegates: AdapterDelegate<List<DiffItem>>) {
        adapter.addDelegates(*delegates)
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        throw IllegalArgumentException("TerraRecyclerView manages adapter itself")
    }

    override fun getAdapter(): DelegatingListAdapter {
        // The cast holds because init installs a DelegatingListAdapter and setAdapter refuses any
        // replacement.
        return super.getAdapter() as DelegatingListAdapter
    }
}
