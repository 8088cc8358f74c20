package app.cards

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The width of a portrait card in a row: the container tile width for portrait items. */
@Composable
fun portraitCardWidth(): Dp = 112.dp

/** The width of a landscape (wide) card in a row: the container tile width for wide items. */
@Composable
fun landscapeCardWidth(): Dp = 182.dp
