package app.dispatch2

/** A text field's value (its text and selection) as the sign-in screens name it. */
typealias BoxConstraints = androidx.compose.ui.text.input.TextFieldValue
