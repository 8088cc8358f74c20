// Stands in for media3's Log under its R8 name.
package q2

import androidx.media3.common.util.Log

object b_2 {
    @JvmStatic fun s(tag: String, message: String) = Log.i(tag, message)
}
