/*
 * Keeps two row-scoped composable slots as shared values. Each reads its text from string
 * resources and its colour from themeColors() each time it composes, so both follow the current
 * theme.
 */
package app.account.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The account cards' contents (SlotContentLambda): the close icon, and the cancel label. */
object SlotContents {
    /**
     * The close string is the icon's content description, which accessibility services read aloud;
     * it is never drawn on screen.
     */
    val firstContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Close, stringResource(app.R.string.close), tint = themeColors().iconColor)
    }

    val secondContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(app.R.string.cancel), color = themeColors().text)
    }
}
