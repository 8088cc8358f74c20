/*
 * Lays out a bottom sheet body as a padded, full-width column holding one close button, and sends
 * back and close to separate callbacks.
 */
package ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app1001.R
import lowered.composeIn

/** A bottom sheet's body: its close button hides the sheet ([onHide]); the back key dismisses it ([onDismiss]). */
fun SheetBody(onDismiss: () -> Unit, onHide: () -> Unit, composer: Composer, changed: Int) = composeIn(composer, changed) {
    // While this body is in the composition, the back key goes to onDismiss instead of the default
    // back handling.
    BackHandler(onBack = onDismiss)
    Column(Modifier.fillMaxWidth().padding(16.dp).testTag("sheet_body")) {
        TextButton(onClick = onHide) { Text(stringResource(R.string.close)) }
    }
}
