package app.audio

import app.audio.quality.autoAudioQuality
import app.store.AudioSelection
import quality.AudioQuality

/** The audio quality of a selection; automatic while none is fixed. */
fun toAudioQuality(selection: AudioSelection): AudioQuality = selection.quality ?: autoAudioQuality
