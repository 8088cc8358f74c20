/*
 * Returns a new empty list for any context it is given.
 */
package app.preferences

import android.content.Context

object ContextAction : (Context) -> List<*> {
    override fun invoke(context: Context): List<*> {
        return emptyList<Any>()
    }
}
