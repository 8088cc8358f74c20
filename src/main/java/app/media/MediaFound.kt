package app.media

import app1001.common.domain.model.Media

/** The [media] to play was found. */
data class MediaFound(val media: Media)
