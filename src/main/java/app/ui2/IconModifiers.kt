package app.ui2

import androidx.compose.ui.Modifier

/** The modifier chain of a preview slot's icon. */
object IconModifiers {
    /** The icon's modifier as it is drawn: its size modifier, with nothing added. */
    fun decorate(modifier: Modifier): Modifier = modifier
}
