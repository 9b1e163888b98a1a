/*
 * Shows a star-rating dialog and sends high ratings to the Google Play in-app review flow.
 * Construction starts an asynchronous request for ReviewInfo, which onReviewInfoRequested stores
 * when it succeeds. Until then, or if the request fails, every submit takes the low-rating path.
 * Each outcome is logged as an event and recorded through rateState: markRated after a low rating
 * or a finished review flow, and trackDismiss when the user picks later or cancels.
 */
package analytics2

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.sdk.SdkBootstrap
import com.alterel.ultra.R
import logging.Logger
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

class InAppReviewHelper(private val context: Context) {

    private val reviewManager: ReviewManager = ReviewManagerFactory.create(context)
    private var reviewInfo: ReviewInfo? = null

    init {
        val request = reviewManager.requestReviewFlow()
        // The listener may fire after showRateDialog has run, and reviewInfo stays null until it
        // does.
        request.addOnCompleteListener { task: Task<ReviewInfo?> -> onReviewInfoRequested(task) }
    }

    fun showRateDialog(activity: Activity?) {
        SdkBootstrap.getInstance().sharedPrefs.logEvent("show_rate_dialog")
        val builder = AlertDialog.Builder(context)
        builder.setView(R.layout.rate_card_dialog)
        builder.setCancelable(true)
        val dialog = builder.create()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // show() comes before the findViewById calls because the AlertDialog builds its content
        // from the layout when it is first shown.
        dialog.show()

        // Holds the latest rating so the submit listener sees changes
        val currentRating = floatArrayOf(5f)

        val ratingBar = dialog.findViewById<RatingBar>(R.id.ratingBar)
        if (ratingBar != null) {
            // With whole-star steps, the > 4 test in onSubmitRating passes only for 5. Because the
            // rating starts at 5, submitting without touching the bar also passes.
            ratingBar.stepSize = 1f
        }
        ratingBar!!.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { ratingBar: RatingBar?, rating: Float, fromUser: Boolean ->
            this.onRatingChanged(
                currentRating,
                ratingBar,
                rating,
                fromUser
            )
        }

        val submitButton = dialog.findViewById<Button>(R.id.submitButton)
        submitButton?.setOnClickListener { it: View? ->
            this.onSubmitRating(
                currentRating,
                activity,
                dialog,
                it
            )
        }

        val cancelText = dialog.findViewById<TextView>(R.id.cancelText)
        cancelText?.setOnClickListener { it: View? -> this.onRateLaterClicked(dialog, it) }

        // Cancel fires for the back key or an outside touch. The dismiss() calls in the button
        // handlers do not trigger it, so "later" is not counted twice.
        dialog.setOnCancelListener { di: DialogInterface -> this.onRateDialogCancelled(di) }
    }

    private fun onReviewInfoRequested(task: Task<ReviewInfo?>) {
        if (task.isSuccessful) {
            reviewInfo = task.result
            Logger.tag("rate_dialog").log("showRateDialogSuccess: ${task.result}")
        } else {
            Logger.tag("rate_dialog")
                .log("showRateDialogError: ${task.exception?.message}")
            var bundle = Bundle()
            bundle.putString("rate_error", task.exception!!.message)
            SdkBootstrap.getInstance().sharedPrefs.logEvent("rate_dialog_error", bundle)
        }
    }

    private fun onRatingChanged(currentRating: FloatArray, ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        // The rating is stored on every change, whether it comes from the user or is set in code.
        currentRating[0] = rating
    }

    private fun onSubmitRating(currentRating: FloatArray, activity: Activity?, dialog: AlertDialog, view: View?) {
        // For example, a rating of 4 gives 4 > 4 false, so it takes the else branch even when
        // reviewInfo is ready.
        if (currentRating[0] > 4 && reviewInfo != null) {
            val flow = reviewManager.launchReviewFlow(activity!!, reviewInfo!!)
            // The rate dialog stays open while the Play flow runs and is dismissed in
            // onReviewFlowFinished.
            flow.addOnCompleteListener { task: Task<Void?> -> this.onReviewFlowFinished(dialog, task) }
        } else {
            val bundle = Bundle()
            bundle.putString("review_rating", currentRating[0].toString())
            SdkBootstrap.getInstance().sharedPrefs.logEvent("review_less_five", bundle)
            // A low rating also marks the prompt as rated, the same as a completed review flow.
            SdkBootstrap.getInstance().rateState.markRated()
            Toast.makeText(context, context.getString(R.string.low_rating_toast), Toast.LENGTH_LONG).show()
            dialog.dismiss()
        }
    }

    private fun onReviewFlowFinished(dialog: AlertDialog, task: Task<Void?>) {
        if (task.isSuccessful) {
            SdkBootstrap.getInstance().sharedPrefs.logEvent("open_rate_review")
            SdkBootstrap.getInstance().rateState.markRated()
            Logger.tag("rate_dialog").log("showRateDialog1: ")
            dialog.dismiss()
        } else {
            // On failure the dialog stays open and nothing is marked, so the user can submit again
            // or cancel.
            val bundle = Bundle()
            bundle.putString("rate_error_five_star", task.exception?.message)
            SdkBootstrap.getInstance().sharedPrefs.logEvent("rate_dialog_error_five_star", bundle)
        }
    }

    private fun onRateLaterClicked(dialog: AlertDialog, view: View?) {
        SdkBootstrap.getInstance().sharedPrefs.logEvent("rate_dialog_later")
        // Unlike submit, "later" counts as a dismissal rather than as a rating.
        SdkBootstrap.getInstance().rateState.trackDismiss()
        dialog.dismiss()
    }

    private fun onRateDialogCancelled(di: DialogInterface) {
        SdkBootstrap.getInstance().sharedPrefs.logEvent("rate_dialog_cancel")
        SdkBootstrap.getInstance().rateState.trackDismiss()
    }
}
