package app1001.common.domain.model

import kotlinx.serialization.Serializable

/**
 * A marked time in an asset (an ad break, an intro end), in milliseconds.
 */
@Serializable
data class CuePoint(val type: String = "", val time: Long = 0L) : java.io.Serializable
