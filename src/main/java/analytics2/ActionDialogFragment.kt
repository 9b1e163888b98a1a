/*
 * Shows a card dialog with a title, a positive text, an optional negative text and an optional
 * close icon. Each control dismisses the dialog and then runs the Action stored for it. configure
 * must run before the view is created, because onViewCreated reads the stored resources and
 * actions once to fill the card and hide the controls that have no action. Releasing the back key
 * acts like the close icon.
 */
package analytics2

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.offer.core.Action
import app.ui.binding.ItemCardBinding2
import com.alterel.ultra.R

class ActionDialogFragment : DialogFragment() {
    private var positiveRes: Int? = null
    private var positiveAction: Action? = null
    private var closeAction: Action? = null
    private var negativeAction: Action? = null
    private var titleRes: Int? = null
    private var negativeRes: Int? = null

    private var binding: ItemCardBinding2? = null
    /**
     * Dismissal happens before the action runs, and the negative and close handlers use the same
     * order.
     */
    private fun onPositiveClicked(view: View?) {
        if (dialog != null) dialog!!.dismiss()
        if (positiveAction != null) positiveAction!!.invoke()
    }

    private fun onNegativeClicked(view: View?) {
        if (dialog != null) dialog!!.dismiss()
        if (negativeAction != null) negativeAction!!.invoke()
    }

    private fun onCloseClicked(view: View?) {
        if (dialog != null) dialog!!.dismiss()
        if (closeAction != null) closeAction!!.invoke()
    }

    fun configure(title: Int, negativeString: Int?, positiveString: Int, negativeAction: Action?, positiveAction: Action, closeAction: Action?) {
        titleRes  = title
        // A null negative or close argument leaves any earlier value in place, so a later
        // configure call cannot clear it.
        if(negativeString != null)  negativeRes  = negativeString
        positiveRes  = positiveString

        if(negativeAction != null)  this.negativeAction  = negativeAction
        this.positiveAction  = positiveAction

        if(closeAction != null)  this.closeAction  = closeAction
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if(dialog != null) {
            val window = dialog!!.window
            window?.setBackgroundDrawableResource(R.drawable.area_shadowzero)
        }
        // attachToRoot is false because the fragment attaches the returned root itself. The
        // binding stays non-null until releaseBinding.
        binding = ItemCardBinding2.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        // The window is 85% of the screen width (a 1080 px screen gives 918 px), and its height
        // wraps the card.
        val width = (resources.displayMetrics.widthPixels * 0.85).toInt()
        if(dialog != null) {
            dialog!!.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout's fields are reused: timeText holds the title, title holds the positive label
        // and summary holds the negative label. A null resource sets the text to null.
        binding!!.timeText.text = titleRes?.let { getString(it) }
        binding!!.title.text = positiveRes?.let { getString(it) }
        binding!!.summary.text = negativeRes?.let { getString(it) }

        binding!!.title.setOnClickListener{ v: View? -> this.onPositiveClicked(v) }
        // Visibility follows the action, not the label, so a negative label without a negative
        // action stays hidden.
        if (negativeAction != null) {
            binding!!.summary.setOnClickListener{ v: View? -> this.onNegativeClicked(v) }
        } else {
            binding!!.summary.visibility = View.GONE
        }
        if (closeAction != null) {
            binding!!.icon.setOnClickListener{ v: View? -> this.onCloseClicked(v) }
        } else {
            binding!!.icon.visibility = View.GONE
        }
        if(dialog != null) {
            dialog!!.setOnKeyListener { dialog1: DialogInterface, keyCode: Int, event: KeyEvent ->
                this.onBackKeyPressed(
                    dialog1,
                    keyCode,
                    event
                )
            }
        }
        // Touching outside does not close the dialog, so the user leaves through the card controls
        // or the back key.
        if(dialog != null) dialog!!.setCanceledOnTouchOutside(false)
    }

    fun releaseBinding() {
        if(dialog != null) dialog!!.dismiss()
        // Dropping the binding releases the view references, and any later binding!! access in
        // this class throws.
        binding = null
    }

    // Back key release behaves like the close button
    private fun onBackKeyPressed(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // Only the back key's release is handled. Returning true consumes it, and other events,
        // including the back press itself, return false for default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            if (this.dialog != null) this.dialog!!.dismiss()
            if (closeAction != null) closeAction!!.invoke()
            return true
        }
        return false
    }
}
