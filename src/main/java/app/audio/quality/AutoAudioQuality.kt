package app.audio.quality

import quality.AudioQuality

/** The audio quality that lets the player choose: no fixed bitrate. */
val autoAudioQuality = AudioQuality("auto", "auto", -1, -1, -1, null)
