// Stands in for Google Cast's MediaTrack: an audio, video or text track of a media item.
package com.google.android.gms.cast

class MediaTrack(
    val id: Long,
    val type: Int,
    val contentId: String? = null,
    val contentType: String? = null,
    val name: String? = null,
    val language: String? = null,
    val subtype: Int = SUBTYPE_NONE,
) {
    companion object {
        const val TYPE_UNKNOWN = 0
        const val TYPE_TEXT = 1
        const val TYPE_AUDIO = 2
        const val TYPE_VIDEO = 3
        const val SUBTYPE_NONE = 0
        const val SUBTYPE_SUBTITLES = 1
        const val SUBTYPE_CAPTIONS = 2
    }
}
