package app.ui.compose

import androidx.media3.common.Player

/** Holds the player ([scaffold]) a screen sets the volume of. */
class DeepLinkHelper(val scaffold: Player)
