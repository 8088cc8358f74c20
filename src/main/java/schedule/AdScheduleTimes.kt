package schedule

import ads.AdBreakConfig
import ads.AdItemState

/**
 * An ad in a final state is done with: it played, failed or was taken off the schedule.
 */
fun isFinalState(state: AdItemState): Boolean =
    state == AdItemState.FINISHED || state == AdItemState.ERROR || state == AdItemState.DESTROYED

/**
 * The content time in seconds at which an ad break is due, or null while it cannot be known.
 *
 * The position is "pre" (or -1) for the start, "post" (or -2) for the end, a share of the content
 * such as "25%", a time such as "00:01:30.5", or seconds such as "90". The end and shares need
 * [contentDuration]; without it they are null.
 */
fun resolveScheduledTime(config: AdBreakConfig, contentDuration: Double?): Double? {
    val position = config.position.trim()
    val duration = contentDuration?.takeIf { it > 0 }
    return when {
        position.equals("pre", ignoreCase = true) -> 0.0
        position.equals("post", ignoreCase = true) -> duration
        position.endsWith("%") -> position.dropLast(1).toDoubleOrNull()?.let { share -> duration?.let { it * share / 100.0 } }
        ':' in position -> position.split(':').fold(0.0 as Double?) { total, part ->
            val value = part.toDoubleOrNull()
            if (total == null || value == null) null else total * 60 + value
        }
        else -> when (val seconds = position.toDoubleOrNull()) {
            null -> null
            -1.0 -> 0.0
            -2.0 -> duration
            else -> seconds.takeIf { it >= 0 }
        }
    }
}
