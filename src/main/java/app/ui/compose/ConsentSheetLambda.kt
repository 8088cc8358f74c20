package app.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app1001.common.domain.model.consent.ConsentUserResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lowered.composeIn

/**
 * The consent sheet's content; [kind] selects the variant. Kind 1: the consent [text], a
 * button [label]led that hands [response] to [onAction], then hides the sheet and, once hidden,
 * hands [onResult] whether it is still visible, and a decline button that only hides it so.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class ConsentSheetLambda(
    private val response: ConsentUserResponse,
    private val label: String,
    private val onAction: (Any?) -> Any?,
    private val text: String,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onResult: (Any?) -> Any?,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(columnScope: Any?, composer: Any?, changed: Any?): Any? {
        columnScope as ColumnScope
        composeIn(composer as Composer, (changed as Number).toInt()) {
            Text(text, Modifier.padding(16.dp))
            Button(
                onClick = {
                    onAction(response)
                    scope.launch { sheetState.hide() }.invokeOnCompletion { onResult(sheetState.isVisible) }
                },
                modifier = Modifier.fillMaxWidth().padding(16.dp),
            ) { Text(label) }
            // Declining hides the sheet alone.
            TextButton(
                onClick = { scope.launch { sheetState.hide() }.invokeOnCompletion { onResult(sheetState.isVisible) } },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).testTag("consent_decline"),
            ) { Text(stringResource(app.R.string.consent_decline)) }
        }
        return Unit
    }
}
