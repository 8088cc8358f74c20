/*
 * Encodes an Android Bitmap as one string, a PNG data URI carrying the Base64 of the compressed
 * bytes; decoding always throws.
 */
package app.serializers

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import re.*
import android.graphics.Bitmap
import android.util.Base64
import cast.CastStateReducer
import java.io.ByteArrayOutputStream

internal object BitmapSerializer : oe.b_2<Any> {
  override val descriptor = CastStateReducer.primitiveDescriptor("bitmap", qe.e_2.p)

  override fun serialize(encoder: Encoder, value: Any) {
    val bitmap = value as Bitmap
    val outputStream = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
    val byteArray = outputStream.toByteArray()
    // Base64.DEFAULT breaks its output into lines, so for larger images the string after the comma
    // contains newlines.
    val base64 = Base64.encodeToString(byteArray, Base64.DEFAULT)

    encoder.r("data:image/png;base64,$base64")
  }

  override fun deserialize(decoder: Decoder): Any {
    throw sc.l("Deserializing Bitmap not implemented", 0)
  }
}
