package context

import android.content.Context
import android.content.res.Resources

/** The application context, as the string overrides read their resources through it. */
class AppContext(val context: Context) {
    val resources: Resources get() = context.resources
}
