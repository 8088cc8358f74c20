package app.activation

import cast.CastState

/**
 * View event carrying a CastState value.
 */
data class SetCastStateError(val state: CastState): ViewEvent
