/*
 * A DialogFragment whose texts and three callbacks all come from setActions. Agree and the given
 * disagree label map to the dialog's two buttons, and cancelling the dialog runs the close action.
 */
package analytics2

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.offer.core.Action
import com.alterel.ultra.R

/** Asks for consent to scan the installed apps: agree, disagree, or dismiss. */
class ConsentDialog : DialogFragment() {
    private var titleRes = 0
    private var textRes = 0
    private var disagreeRes = 0
    /**
     * Nullable so an action that was never set is skipped instead of called.
     */
    private var disagreeAction: Action? = null
    private var agreeAction: Action? = null
    private var closeAction: Action? = null

    /** Call before the dialog is shown. */
    fun setActions(title: Int, text: Int, disagree: Int, onDisagree: Action, onAgree: Action, onClose: Action) {
        titleRes = title
        textRes = text
        disagreeRes = disagree
        disagreeAction = onDisagree
        agreeAction = onAgree
        closeAction = onClose
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(titleRes)
            .setMessage(textRes)
            .setPositiveButton(R.string.consent_agree) { _, _ -> agreeAction?.invoke() }
            .setNegativeButton(disagreeRes) { _, _ -> disagreeAction?.invoke() }
            .create()

    /**
     * Back or a tap outside cancels the dialog. A button press dismisses it without cancelling, so
     * only one of the three actions runs.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        closeAction?.invoke()
    }
}
