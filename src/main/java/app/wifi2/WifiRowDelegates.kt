/*
 * Builds the two adapter delegates for the Wi-Fi result list, both from one generic Rows class
 * that inflates TwoTextItemBinding rows. Each delegate claims items of a single class and fills
 * the row through the lambda it was created with.
 */
package app.wifi2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TwoTextItemBinding
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import itemdiff.DiffItem

/** Row delegates of the Wi-Fi result: network rows (name, colored risk) and detail rows (label, value). */
object WifiRowDelegates {

    fun defaultDelegates(): AdapterDelegate<List<DiffItem>> = Rows(WifiItemMapper.WifiListItem::class.java) { item, b ->
        b.titleText.text = item.name
        b.subtitleText.setText(item.labelResId)
        b.subtitleText.setTextColor(item.color)
    }

    fun successDelegates(): AdapterDelegate<List<DiffItem>> = Rows(WifiItemMapper.WifiDetailsItem::class.java) { item, b ->
        b.titleText.setText(item.labelResId)
        b.subtitleText.text = item.value
    }

    private class Rows<T : DiffItem>(private val type: Class<T>, private val bind: (T, TwoTextItemBinding) -> Unit) :
        AbsListItemAdapterDelegate<T, DiffItem, Rows.Holder>() {

        class Holder(val binding: TwoTextItemBinding) : RecyclerView.ViewHolder(binding.root)

        /**
         * Class.isInstance also matches subclasses of type, so a subclass item is claimed by this
         * delegate too.
         */
        override fun isForViewType(item: DiffItem, items: MutableList<DiffItem>, position: Int) = type.isInstance(item)

        override fun onCreateViewHolder(parent: ViewGroup) =
            Holder(TwoTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        /**
         * payloads are ignored, so every bind, partial or full, rewrites the row through the full
         * lambda.
         */
        override fun onBindViewHolder(item: T, holder: Holder, payloads: MutableList<Any>) = bind(item, holder.binding)
    }
}
