package app.serializers

import android.graphics.Bitmap
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * The written form of a subtitle cue as the web UI gets it with CueEnter and CueExit; the image
 * goes both as a bitmap and as a data URL.
 */
@Serializable
class CueExitSurrogate(
    val startTime: Double,
    val text: String?,
    val spannedText: String? = null,
    val html: String? = null,
    @Contextual val bitmap: Bitmap? = null,
    val imageUrl: String? = null,
    val alt: String? = null,
    val id: String? = null,
)
