package media

/** Supplies the media of a source. */
interface MediaProvider
