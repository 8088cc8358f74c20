// Stands in for the Facebook SDK's Logger statics under its R8 name (m: log a formatted message for a behaviour).
package Bf

import android.util.Log

object a_2 {
    @JvmStatic fun m(behavior: wa.y_2, tag: String, format: String, vararg args: Any?) {
        Log.d(tag, "$behavior " + String.format(format, *args))
    }
}
