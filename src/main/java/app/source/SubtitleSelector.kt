package app.source

import app.store.EventBus

/**
 * Picks a forced subtitle in the audio language for the source [sourceId] when the one chosen
 * does not fit that language; the choice goes to [store].
 */
class SubtitleSelector(val store: EventBus, val sourceId: String)
