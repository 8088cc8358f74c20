package app.config

/** How the player's load-error policy falls back: the one mode the code knows keeps media3's default decisions. */
enum class FallbackType { NONE }
