package app.subtitle

import com.bitmovin.player.api.media.subtitle.SubtitleTrack

/** The track that stands for "no subtitles": listed first, and selecting it clears the subtitle. */
val offSubtitleTrack = SubtitleTrack(null, null, "off", "off", false, null)
