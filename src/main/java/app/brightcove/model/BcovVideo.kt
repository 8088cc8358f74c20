package app.brightcove.model

/**
 * A Brightcove video in the viewer's language: texts, duration in milliseconds, offline flag,
 * dates, reference id, custom fields, and the playlist it was listed in ("" when none).
 */
data class BcovVideo(
    val id: String,
    val name: String,
    val description: String,
    val longDescription: String,
    val duration: Long,
    val offlineEnabled: Boolean,
    val publishedAt: String,
    val updatedAt: String,
    val referenceId: String,
    val customFields: Map<String, String>,
    val playlistId: String,
)
