// Stands in for the Bitmovin player API style config (com.bitmovin.player.api.ui.StyleConfig): whether the player shows its own UI.
package com.bitmovin.player.api.ui

data class StyleConfig(val isUiEnabled: Boolean = true)
