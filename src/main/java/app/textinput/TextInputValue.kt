package app.textinput

import androidx.compose.ui.text.AnnotatedString

/** The text of an input field, as the field's state holds it. */
data class TextInputValue(val text: AnnotatedString) {
    constructor(text: String) : this(AnnotatedString(text))

    /** The same text, under the name the search state's readers give it. */
    val annotatedString: AnnotatedString get() = text
}
