/*
 * Supplies a persistent identifier. The first get() creates a random UUID and saves it in private
 * preferences, and later calls return the saved string.
 */
package app.analytics

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.provider.ValueProvider
import java.util.UUID

class UuidStore(context: Context) : ValueProvider<String> {

    private val prefs: SharedPreferences =
        context.getSharedPreferences("uuid_prefs", Context.MODE_PRIVATE)

    // Returns the stored UUID, generating and persisting one on first access
    override fun get(): String {
        // Only a missing key triggers generation.
        val stored = prefs.getString("uuid_string", null)
        return if (stored != null) {
            stored
        } else {
            val newValue = UUID.randomUUID().toString()
            // By default edit applies asynchronously, so the value is returned before the disk
            // write is guaranteed.
            prefs.edit { putString("uuid_string", newValue) }
            newValue
        }
    }

    companion object
}
