/*
 * Builds one shared list of language entries by pairing, index by index, three string-array
 * resources with a fixed table of drawable ids. getInstance creates the list on its first call
 * only and returns the same instance afterwards.
 */
package app.language

import android.annotation.SuppressLint
import android.content.Context
import com.lanbelix.legacy.language.R

class LanguageList private constructor(context: Context) {
    /**
     * Filled once in init and never rebuilt; every caller gets this same mutable list.
     */
    val languages: ArrayList<Language> = ArrayList()

    init {
        val lang = context.resources.getStringArray(R.array.languageArrayTwo)
        val country = context.resources.getStringArray(R.array.languageArrayOne)
        val languagesName = context.resources.getStringArray(R.array.languageArrayThree)
        val languageIcons = intArrayOf(
            R.drawable.languageDrawableThirteen,
            R.drawable.languageDrawableFive,
            R.drawable.languageDrawableThree,
            R.drawable.languageDrawableFour,
            R.drawable.languageDrawableEleven,
            R.drawable.languageDrawableTwo,
            R.drawable.languageDrawableNine,
            R.drawable.languageDrawableTwelve,
            R.drawable.languageDrawableSeven,
            R.drawable.languageDrawableSix,
            R.drawable.languageDrawableEight,
            R.drawable.languageDrawableOne,
            R.drawable.languageDrawableTen
        )

        // The loop runs over the country array's length, so the other three arrays need at least
        // as many items or indexing throws; items at the same index form one entry.
        for (i in country.indices) {
            // Arguments are positional: languageArrayThree fills icon and languageArrayTwo fills
            // langName, the two strings the dialog joins into a label.
            val language = Language(
                country[i],
                languagesName[i],
                lang[i],
                languageIcons[i]
            )

            languages.add(language)
        }
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: LanguageList? = null

        /**
         * Synchronized so concurrent first calls cannot build two lists.
         */
        @Synchronized
        fun getInstance(context: Context): LanguageList {
            // Only the first call builds the list, from the strings its resources resolve to then;
            // later calls ignore the context passed.
            if (instance == null) {
                instance = LanguageList(context.applicationContext)
            }

            return instance as LanguageList
        }
    }
}
