/*
 * Timed metadata entry with a key and optional value, typed "SCTE".
 */
package app.scte

import metadata.TimedMetadata

data class ScteMessage(
    val key: String,
    val value: String?
) : TimedMetadata {
    override val type: String get() = "SCTE"
}
