package app.video.quality

import app.quality.VideoQuality

/** The video quality that lets the player choose: no fixed bitrate or size. */
val autoVideoQuality = VideoQuality("auto", "auto", -1, -1, -1, null, -1.0f, -1, -1)
