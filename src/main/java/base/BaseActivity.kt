/*
 * Every subclass activity gets its base context passed through LocaleHelper.wrapContext with the
 * "MyLanguage" key before anything uses it.
 */
package base

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.language.LocaleHelper

/** Every screen of the app shows in the language chosen in the language dialog. */
open class BaseActivity : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.wrapContext(newBase, "MyLanguage"))
    }
}
