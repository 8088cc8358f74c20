package app.ui.compose3

/** A text field's kind of decoration: filled, or outlined. */
enum class Mode { Filled, Outlined }

/** A text field's input phase, which its label animates between. */
enum class Kind { Focused, UnfocusedEmpty, UnfocusedNotEmpty }
