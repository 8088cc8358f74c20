/*
 * Puts a bottom sheet's single button at the end of a full-width row. The button takes its label
 * from the action's content and uses the action itself as its click handler, which runs the
 * action's onDismiss.
 */
package sheetui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import lowered.composeIn
import sheetactions.ActionEffect

/** A bottom sheet's button row: its one button, labelled by the sheet's content, runs [action]. */
@JvmName("ButtonRowComposable")
@Composable
fun ButtonRow(action: ActionEffect) {
    Row(Modifier.fillMaxWidth().testTag("sheet_button_row"), horizontalArrangement = Arrangement.End) {
        TextButton(action) { Text(action.content.buttonLabel) }
    }
}

/**
 * This overload lets callers that hold a composer and changed flags reach the composable through
 * composeIn.
 */
@Suppress("FunctionName")
fun ButtonRow(action: ActionEffect, composer: Composer, changed: Int) = composeIn(composer, changed) { ButtonRow(action) }
