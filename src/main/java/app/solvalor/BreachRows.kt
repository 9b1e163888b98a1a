/*
 * Turns breaches into list rows and shows one breach in a dialog. fromList wraps each breach as a
 * BreachItem, breachDelegate draws those items and passes the tapped breach to its callback, and
 * BreachDetailDialog shows the description as plain text followed by the exposed data kinds.
 */
package app.solvalor

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TwoTextItemBinding
import com.alterel.ultra.R
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.lanbelix.features.solvalor.Breach
import itemdiff.DiffItem
import itemdiff.DiffItemBase

/** One row of the leaks list. */
data class BreachItem(val breach: Breach) : DiffItemBase() {
    /**
     * The id is the breach name, so two breaches with the same name report the same id.
     */
    override fun getItemId(): String = breach.name

    companion object {
        /**
         * Keeps the input order; an empty list maps to an empty list.
         */
        fun fromList(breaches: List<Breach>): List<DiffItem> = breaches.map { BreachItem(it) }
    }
}

/** Breach rows: title, then date and size; a tap hands the breach to [onClick]. */
fun breachDelegate(onClick: (Breach) -> Unit): AdapterDelegate<List<DiffItem>> =
    object : AbsListItemAdapterDelegate<BreachItem, DiffItem, BreachHolder>() {
        override fun isForViewType(item: DiffItem, items: MutableList<DiffItem>, position: Int) = item is BreachItem

        override fun onCreateViewHolder(parent: ViewGroup) =
            BreachHolder(TwoTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(item: BreachItem, holder: BreachHolder, payloads: MutableList<Any>) {
            holder.binding.titleText.text = item.breach.title
            // date and pwnCount fill the format arguments of leak_details, in that order.
            holder.binding.subtitleText.text =
                holder.itemView.context.getString(R.string.leak_details, item.breach.date, item.breach.pwnCount)
            // Set on every bind so a recycled holder reports the breach it shows now, not one it
            // showed earlier.
            holder.itemView.setOnClickListener { onClick(item.breach) }
        }
    }

class BreachHolder(val binding: TwoTextItemBinding) : RecyclerView.ViewHolder(binding.root)

/** A breach's description and the kinds of data it exposed. */
class BreachDetailDialog(private val breach: Breach) : DialogFragment() {
    /**
     * Builds a new AlertDialog on each call; fromHtml followed by toString keeps only the text and
     * drops markup and styling, and the leak kinds follow after a blank line, joined by commas, so
     * a list of "Email" and "Password" reads "Email, Password".
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(breach.title)
            .setMessage(
                HtmlCompat.fromHtml(breach.description, HtmlCompat.FROM_HTML_MODE_LEGACY).toString() +
                    "\n\n" + breach.leaks.joinToString(", ")
            )
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
