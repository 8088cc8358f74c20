package app.strings

import app.activation.ViewEvent
import app1001.common.domain.model.Media

/** The user may play this media: play it. */
data class ContentPlay(val media: Media) : ViewEvent
