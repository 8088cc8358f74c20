package player

import app1001.common.domain.model.Media

/** Ask the player to play this media. */
data class PlayMedia(val media: Media)
