package app.buffer

/** The adaptive streaming manifests, by their MIME type. */
enum class ManifestFormat(val mimeType: String) {
    Dash("application/dash+xml"),
    Hls("application/x-mpegURL"),
}

/** The media containers, by their MIME type. */
enum class ContainerFormat(val mimeType: String) {
    Mp4("video/mp4"),
    WebM("video/webm"),
    H263("video/3gpp"),
}

/** The progressive media files, by their MIME type. */
enum class FileFormat(val mimeType: String) {
    Mp4("video/mp4"),
    Mpeg("video/mpeg"),
}

/** Seconds to milliseconds. */
fun Double.toMilliseconds(): Double = this * 1000.0
