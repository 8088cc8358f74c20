package content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app1001.R
import lowered.composeIn
import theme.LocalAppColors

/**
 * The content form: its [title], the two inputs the user edits ([onFirstChange],
 * [onSecondChange]; side by side when [columnCount] is more than one), the two read-only values
 * under them and the send button ([onSubmit]).
 */
fun ContentForm(
    modifier: Modifier,
    title: String,
    firstInput: String,
    secondInput: String,
    thirdInput: String,
    fourthInput: String,
    onSubmit: () -> Any?,
    onFirstChange: (Any?) -> Any?,
    onSecondChange: (Any?) -> Any?,
    columnCount: Int,
    composer: Composer,
    changed: Int,
) = composeIn(composer, changed) {
    val colors = LocalAppColors.current
    Column(modifier.testTag("content_form"), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, color = colors.onBackground, fontSize = 22.sp)
        val inputs: @Composable (Modifier) -> Unit = { inputModifier ->
            OutlinedTextField(firstInput, { onFirstChange(it) }, inputModifier.testTag("content_form_first"), singleLine = true)
            OutlinedTextField(secondInput, { onSecondChange(it) }, inputModifier.testTag("content_form_second"), singleLine = true)
        }
        if (columnCount > 1) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) { inputs(Modifier.weight(1f)) }
        } else {
            inputs(Modifier.fillMaxWidth())
        }
        listOf(thirdInput, fourthInput).filter { it.isNotEmpty() }.forEach { Text(it, color = colors.textSecondary) }
        TextButton(onClick = { onSubmit() }, modifier = Modifier.testTag("content_form_submit")) { Text(stringResource(R.string.confirm)) }
    }
}

/** The content screen's slots around its containers: a header and the loading placeholder. */
object ContentScreenSlots {
    /** Above the containers: the page's title. */
    val header: @Composable (String) -> Unit = { title -> Text(title, color = LocalAppColors.current.onBackground, fontSize = 22.sp) }

    /** While no container has loaded. */
    val loading: @Composable () -> Unit = { androidx.compose.material3.CircularProgressIndicator() }
}

/** The content screen's slot under its containers. */
object ContentScreenExtraSlots {
    /** Under the containers: nothing more to show. */
    val footer: @Composable () -> Unit = {}
}
