package castmodel

import media.MediaType

/**
 * The media item a cast receiver plays, as shown in the cast controls.
 */
data class MediaItem(
    val id: String,
    val type: MediaType,
    val title: String,
    val subtitle: String,
    val image: String,
) {
    companion object {
        /** No media item: nothing is loaded on the receiver. */
        val Empty = MediaItem(id = "", type = MediaType.GENERIC, title = "", subtitle = "", image = "")
    }
}
