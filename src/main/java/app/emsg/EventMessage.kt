package app.emsg

import metadata.MetadataType

/**
 * Timed metadata a tracker holds for one chunk, with the type it is reported under ("EMSG", ...).
 */
data class EventMessage(val metadata: MetadataType, val type: String)
