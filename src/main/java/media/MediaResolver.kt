package media

/** Resolves the media of a source. */
interface MediaResolver
