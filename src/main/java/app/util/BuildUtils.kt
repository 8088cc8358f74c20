package app.util

import android.content.Context
import android.content.pm.ApplicationInfo

object BuildUtils {
    /** True for a debuggable build (android:debuggable, set for debug builds). */
    fun isDebuggable(context: Context): Boolean = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
