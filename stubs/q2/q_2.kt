// Stands in for media3's ParsableByteArray (reset, readLine) under its R8 name.
package q2

import androidx.media3.common.util.ParsableByteArray
import java.nio.charset.Charset

fun ParsableByteArray.F(data: ByteArray, limit: Int) = reset(data, limit)

fun ParsableByteArray.i(charset: Charset): String? = readLine(charset)
