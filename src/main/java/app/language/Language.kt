/*
 * One language entry: country code, two display strings, drawable resource id.
 */
package app.language

data class Language(
    val country: String,
    var icon: String,
    val langName: String,
    val iconRes: Int
)
