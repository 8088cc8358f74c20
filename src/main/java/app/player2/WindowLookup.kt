package app.player2

import androidx.media3.common.Timeline

/** The window of the source with [sourceId] in the timeline; throws when it has none. */
fun findWindow(timeline: Timeline, sourceId: String): Timeline.Window = TimelineUtils.requireWindowBySourceId(timeline, sourceId)

/** The window of the source with [sourceId] in the timeline, or null. */
fun findWindowOrNull(timeline: Timeline, sourceId: String): Timeline.Window? = TimelineUtils.findWindowBySourceId(timeline, sourceId)
