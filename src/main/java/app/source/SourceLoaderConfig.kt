package app.source

/** The settings the source loader is built with; the player's services pass it on. */
class SourceLoaderConfig
