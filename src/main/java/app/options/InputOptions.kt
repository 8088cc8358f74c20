package app.options

/** How an input field is set up: its label and whether it hides what is typed. */
data class InputOptions(val label: String = "", val isPassword: Boolean = false)
