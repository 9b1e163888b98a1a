/*
 * Holds one shared Android Context and hands it to registered listeners. setContext stores the
 * context first and then calls every listener in the set. addListener calls a new listener at once
 * if a context is already held, so listeners registered late still receive it. The set is
 * copy-on-write, so setContext loops over a snapshot.
 */
package DrareRio

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet

public class ContextProvider {
    private val listeners: MutableSet<ContextListener> = CopyOnWriteArraySet()

    @Volatile
    private var context: Context? = null

    fun addListener(listener: ContextListener) {
        val context = this.context
        if (context != null) {
            listener.onContextAvailable(context)
        }
        listeners.add(listener)
    }

    /**
     * Listeners are not notified. Later addListener calls simply skip the immediate callback until
     * setContext runs again.
     */
    fun clearContext() {
        context = null
    }

    fun getContext(): Context? {
        return context
    }

    fun removeListener(listener: ContextListener) {
        listeners.remove(listener)
    }

    fun setContext(context: Context) {
        this.context = context

        for (listener in listeners) {
            listener.onContextAvailable(context)
        }
    }
}
