/*
 * Event requesting auto-play of the asset with the given id.
 */
package app.activation

internal data class OnAutoPlay(val assetId: String) : ViewEvent
