package translator

/** Turns the media player's audio formats into the player's audio qualities; a source's audio holder keeps it for the source. */
class AudioQualityTranslator
