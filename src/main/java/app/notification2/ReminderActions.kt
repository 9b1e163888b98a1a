/*
 * Three reminder hooks, each acting on a nullable Context.
 */
package app.notification2

import android.content.Context

interface ReminderActions {
    fun scheduleReminder(context: Context?)
    fun cancelReminder(context: Context?)
    fun refreshReminder(context: Context?)
}
