package media

/**
 * The kind of a media item on a cast receiver, in the order of the Cast metadata types.
 */
enum class MediaType {
    GENERIC,
    MOVIE,
    TV_SHOW,
    MUSIC,
}
