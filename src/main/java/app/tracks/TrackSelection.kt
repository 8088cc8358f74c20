package app.tracks

import androidx.media3.exoplayer.source.MediaSource

/** The period now playing: its player id ([key]) and the id its manifest gives it ([periodId]). */
data class TrackSelection(val key: MediaSource.MediaPeriodId, val periodId: String?)
