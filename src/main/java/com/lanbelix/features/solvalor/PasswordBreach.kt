/*
 * Holds a single hash string. It can be read from JSON under the key "hash", and it can be passed
 * between Android components as a Parcelable by writing and reading that one string.
 */
package com.lanbelix.features.solvalor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class PasswordBreach(
    @Json
    val hash: String
) : Parcelable {
    /**
     * Writes only hash, which createFromParcel reads back as the first and only value.
     */
    override fun writeToParcel(dest: Parcel?, flags: Int) = with(dest) {
        this!!.writeString(hash)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PasswordBreach> {
        /**
         * The !! throws if the parcel held a null string at this position.
         */
        override fun createFromParcel(parcel: Parcel): PasswordBreach =
            PasswordBreach(parcel.readString()!!)

        override fun newArray(size: Int): Array<PasswordBreach?> = arrayOfNulls(size)
    }
}
