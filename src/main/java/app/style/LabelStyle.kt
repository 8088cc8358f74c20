package app.style

import androidx.compose.ui.text.TextStyle

/** How an item label is written. */
data class LabelStyle(val textStyle: TextStyle = TextStyle.Default)
