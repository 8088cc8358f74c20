package media

/** Makes the media of a source. */
interface MediaFactory
