package app.preference

data class Preference(
    /** name of the preference. */
    val key: String,
    /** value of the preference. */
    val value: Long?
) {
    /**
     * Stores true as 1 and false as 0.
     */
    constructor(key: String, value: Boolean) : this(key, if (value) 1L else 0L)
}
