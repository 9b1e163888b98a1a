/*
 * Holds display text either as a string resource with optional format arguments or as a literal
 * string. It is Parcelable so it can be carried in bundles, and it becomes a String only when
 * resolve is given a Context.
 */
package com.lanbelix.sdk.utils

import android.content.Context
import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

sealed class Text : Parcelable {

    abstract fun resolveCharSequence(context: Context): CharSequence

    fun resolve(context: Context): String {
        return resolveCharSequence(context).toString()
    }

    @Parcelize
    data class ResText(
        @StringRes
        val resId: Int,
        val formatArgs: List<@RawValue Any?>?
    ) : Text() {

        override fun resolveCharSequence(context: Context): CharSequence {
            // A null list uses the unformatted lookup, while an empty list still goes through the
            // formatting overload.
            if (formatArgs == null) {
                return context.resources.getString(resId)
            }
            // Nested Text arguments are resolved first with the same Context, so one ResText can
            // embed other Text values; other arguments reach the format unchanged.
            return context.resources.getString(resId, *(formatArgs.map {
                if (it is Text) {
                    it.resolve(context)
                } else {
                    it
                }
            }.toTypedArray()))
        }
    }

    @Parcelize
    data class PlainText(
        val value: String
    ) : Text() {

        override fun resolveCharSequence(context: Context): CharSequence {
            return value
        }

        companion object {
            private val EMPTY = PlainText("")
        }
    }
}
