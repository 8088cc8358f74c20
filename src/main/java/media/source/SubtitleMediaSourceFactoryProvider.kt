package media.source

/**
 * Supplies the factory that builds the media sources of sideloaded subtitle tracks.
 */
interface SubtitleMediaSourceFactoryProvider
