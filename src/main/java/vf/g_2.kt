/*
 * Holds the resend-code button's content as one shared composable lambda that shows the localized
 * resend-code title.
 */
package vf

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The resend-code button's content: its label. */
object g_2 {
    @JvmField
    val a: @Composable RowScope.() -> Unit = { Text(stringResource(app.R.string.resend_code_title)) }
}
