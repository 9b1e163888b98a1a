/*
 * Callback interface through which code receives an Android Context once one is set.
 */
package DrareRio

import android.content.Context

public interface ContextListener {
    fun onContextAvailable(context: Context)
}
