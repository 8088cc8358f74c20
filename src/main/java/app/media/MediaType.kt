package app.media

import model.label.Labeled

/** The kind of media a buffer holds. */
enum class MediaType(private val label: String) : Labeled {
    Audio("audio"),
    Video("video");

    override fun getLabel(): String = label
}
