package app.navigation2

import androidx.compose.ui.graphics.Color

/** The colours of a container: its background and what is drawn on it. */
data class ContainerPalette(val container: Color, val content: Color)
