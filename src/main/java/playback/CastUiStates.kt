package playback

import app.cast.CastUiState

/**
 * The cast state a player screen starts from: no session yet.
 */
val InitialVideoState = CastUiState()
