package app.ui.state

import androidx.compose.runtime.MutableState

/** An on/off state a screen reads and sets. */
typealias ToggleState = MutableState<Boolean>
