package media

/** The kind of track a codec or quality is picked for. */
enum class Label {
    Video,
    Audio,
}
