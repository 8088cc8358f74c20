package metadata

/**
 * Timed metadata as the player reports it: its entries (ID3 frames, event messages, ...) and the
 * playback time, in seconds, they belong to.
 */
data class MetadataType(val entries: List<Any>, val startTime: Double)
