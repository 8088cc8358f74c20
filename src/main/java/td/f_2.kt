/*
 * Draws one selectable language row. The compiled entry c runs Row in the given composer, and Row
 * lays a radio button beside the language name. A tap anywhere on the row, or on the button, hands
 * the same data to onSelect.
 */
package td

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app1001.common.domain.model.cms.LocaleData
import lowered.composeIn
import theme.LocalAppColors

/** A language row of the language selection. */
object f_2 {
    /** The row of [data], marked when [selected]; choosing it gives [data] to [onSelect]. Compiled form. */
    @JvmStatic
    fun c(data: LocaleData, selected: Boolean, onSelect: Function1<Any?, Any?>, composer: Composer, changed: Int) =
        composeIn(composer, changed) { Row(data, selected, onSelect) }

    /**
     * The inner Row call takes a Modifier first, so it resolves to Compose's layout Row and not
     * back to this function.
     */
    @Composable
    fun Row(data: LocaleData, selected: Boolean, onSelect: (Any?) -> Any?) {
        val colors = LocalAppColors.current
        // The test tag carries data.code, so a row for code "ar" is tagged "language_ar".
        Row(
            Modifier.fillMaxWidth().clickable { onSelect(data) }.padding(vertical = 8.dp).testTag("language_${data.code}"),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RadioButton(selected, { onSelect(data) }, colors = RadioButtonDefaults.colors(selectedColor = colors.accent))
            Text(data.name, color = colors.onBackground)
        }
    }
}
