/*
 * Keeps a language choice as a country code under the "country" key of a named SharedPreferences
 * file and applies it to contexts. showLanguageDialog lists the LanguageList entries; picking one
 * stores that entry's code and recreates the activity. wrapContext reads the code through
 * getSavedLocale, makes the mapped Locale the default and returns a context built with it. If no
 * code is stored, the current default locale is used.
 */
package app.language

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.SharedPreferences
import android.content.res.Configuration
import androidx.appcompat.app.AlertDialog
import com.lanbelix.legacy.language.R
import java.util.Locale

object LocaleHelper {
    /**
     * Sets the saved locale and its layout direction on the configuration returned by the
     * context's resources and returns that same object.
     */
    fun createConfiguration(context: Context, sharedName: String): Configuration {
        val savedLocale = getSavedLocale(context, sharedName)
        val configuration = context.resources.configuration
        configuration.setLocale(savedLocale)
        configuration.locale = savedLocale
        configuration.setLayoutDirection(savedLocale)

        return configuration
    }

    fun showLanguageDialog(context: Activity, sharedName: String) {
        val sharedPreferences = context.getSharedPreferences(sharedName, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        // Dialog items keep the list's order, so the clicked index picks the same entry in
        // onLanguageSelected.
        val langArray = LanguageList.getInstance(context).languages
        val size = langArray.size
        val array = arrayOfNulls<CharSequence>(size)
        for (i in 0 until size) {
            val icon = langArray[i].icon
            val langName = langArray[i].langName
            // Each label is the icon string, a space, then langName; iconRes is not used here.
            array[i] = "$icon $langName"
        }

        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.languageStringOne)
        // which is the index of the tapped item.
        builder.setItems(array) { dialog, which ->
            onLanguageSelected(
                editor,
                langArray,
                context,
                dialog,
                which
            )
        }

        builder.create()
        // show() builds and displays the dialog from this builder.
        builder.show()
    }

    /**
     * Makes the saved locale the default, then wraps a context created with the updated
     * configuration.
     */
    fun wrapContext(context: Context, sharedName: String): ContextWrapper {
        val res  = context.resources
        val configuration = createConfiguration(context, sharedName)

        val savedLocale = getSavedLocale(context, sharedName)
        Locale.setDefault(savedLocale)

        val localeContext = context.createConfigurationContext(configuration)
        // Also pushes the configuration into the original resources, so strings read through the
        // passed context change language too.
        res.updateConfiguration(configuration, res.displayMetrics)


        return ContextWrapper(localeContext)
    }


    // Maps a stored country code to its language code; unknown codes are used as they are.
    private fun mapCountryToLanguage(country: String): String {
        var result = country

        // Example: stored "UA" gives "uk"; an unlisted code such as "FR" passes through lowercased
        // as "fr".
        if ("US" == country) {
            result = "en"
        }

        if ("RU" == country) {
            result = "ru"
        }

        if ("KZ" == country) {
            result = "kk"
        }

        if ("UA" == country) {
            result = "uk"
        }

        if ("ES" == country) {
            result = "es"
        }

        return result.lowercase(Locale.getDefault())
    }

    private fun getSavedLocale(context: Context, sharedName: String): Locale {
        val sharedPreferences = context.getSharedPreferences(sharedName, Context.MODE_PRIVATE)
        // With no stored code, the current default locale is returned unchanged.
        val country = sharedPreferences.getString("country", null) ?: return Locale.getDefault()
        val language = mapCountryToLanguage(country)

        // Builds a language-only Locale with no region, for example stored "KZ" gives
        // Locale("kk").
        return Locale(language)
    }

    private fun onLanguageSelected(editor: SharedPreferences.Editor, langArray: ArrayList<Language>, context: Activity, dialog: DialogInterface, intPosition: Int) {
        // clear() removes every key in this preferences file, not only "country", before the new
        // code is written.
        editor.clear()
        editor.putString("country", langArray[intPosition].country)
        // apply() updates the in-memory value at once, so reads made after the recreate see the
        // new code.
        editor.apply()
        context.recreate()
    }
}
