package schedule

import android.content.Context

/** Gives the size of the display of [context]. */
class DisplayInfoProvider(val context: Context)
