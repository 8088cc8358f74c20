// Stands in for media3's BitmapUtil.decode (a bitmap from encoded image data) under the name the app's code gives it.
package imaging

import android.graphics.Bitmap
import androidx.media3.datasource.BitmapUtil

object BitmapDecoder {
    /** The bitmap that the first [length] bytes of [data] encode, at full size. */
    @JvmStatic fun decode(length: Int, data: ByteArray): Bitmap = BitmapUtil.decode(data, length, null, -1)
}
