package context

import android.content.Context

/** The application context, as the string overrides read their resources through it. */
class AppContext(val context: Context)
