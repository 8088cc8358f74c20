/*
 * Marker holding an asset id and whether login returns to content details.
 */
package app.activation

internal data class LoginFlow(val assetId: String, val backToContentDetails: Boolean) : ViewModelMarker
