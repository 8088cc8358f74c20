/*
 * The search field's close icon, tinted with the app's icon colour. It is wrapped as a
 * ComposableLambda for code that invokes composables with an explicit composer.
 */
package app.ui.search

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import app.R
import theme.LocalAppColors

/** The search screen's icons, as composable content. */
object SearchIcons {
    /**
     * The close string resource serves as the icon's content description.
     */
    private val close: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, stringResource(R.string.close), tint = LocalAppColors.current.iconColor)
    }

    /** The close icon of the search field. */
    val closeIcon: ComposableLambda = composableLambdaInstance(-1480145170, false, close)
}
