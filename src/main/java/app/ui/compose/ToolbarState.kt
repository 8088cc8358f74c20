package app.ui.compose

/** What a toolbar hands its callback when it is tapped; the code gives it no fields. */
data object ToolbarState
