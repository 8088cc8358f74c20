package metadata

/**
 * One entry of the timed metadata a stream carries, tagged with its kind ("SCTE", ...).
 */
interface TimedMetadata {
    val type: String
}
