package app.ui.programs

import androidx.compose.ui.unit.dp

/** Sizes of the programme guide. */
object Dimens {
    val ChannelLogoSize = 48.dp
}
