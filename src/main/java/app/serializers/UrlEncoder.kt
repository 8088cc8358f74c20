package app.serializers

import android.graphics.Bitmap
import android.util.Base64
import com.bitmovin.player.api.media.subtitle.Cue
import java.io.ByteArrayOutputStream

/**
 * Turns a cue's image into a data URL the web UI can show.
 */
object UrlEncoder {
    /** The cue image as "data:image/png;base64,...", or null when the cue has no image. */
    fun convertCue(cue: Cue): String? {
        val image: Bitmap = cue.image ?: return null
        val output = ByteArrayOutputStream()
        image.compress(Bitmap.CompressFormat.PNG, 100, output)
        return "data:image/png;base64," + Base64.encodeToString(output.toByteArray(), Base64.NO_WRAP)
    }
}
