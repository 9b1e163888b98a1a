/*
 * One breach record, filled from JSON by a Moshi-generated adapter that maps the capitalized keys
 * onto these fields, and Parcelable so it can travel in Android bundles. The parcel constructor
 * reads seven strings and then the string list in the same order that writeToParcel writes them,
 * so changing one order without the other mixes up the fields.
 */
package com.lanbelix.features.solvalor

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Breach
    (
    @Json(name = "Name")
    val name: String,
    @Json(name = "Title")
    val title: String,
    @Json(name = "Domain")
    val domain: String,
    @Json(name = "BreachDate")
    val date: String,
    @Json(name = "PwnCount")
    val pwnCount: String,
    @Json(name = "Description")
    val description: String,
    @Json(name = "LogoPath")
    val iconUrl: String,
    @Json(name = "DataClasses")
    val leaks: List<String>,
) :
    Parcelable {
    // All fields are non-null, so writeToParcel never writes null, and each !! relies on that.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(title)
        parcel.writeString(domain)
        parcel.writeString(date)
        parcel.writeString(pwnCount)
        parcel.writeString(description)
        parcel.writeString(iconUrl)
        parcel.writeStringList(leaks)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Android finds a Parcelable's factory through a static field named CREATOR, so the companion
    // object keeps that name.
    companion object CREATOR : Parcelable.Creator<Breach> {
        override fun createFromParcel(parcel: Parcel): Breach {
            return Breach(parcel)
        }

        override fun newArray(size: Int): Array<Breach?> {
            return arrayOfNulls(size)
        }
    }

}
