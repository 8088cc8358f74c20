/*
 * Draws one details line as "label: text", shown dimmed under a placeholder while its data loads.
 */
package app.ui.label

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.material.placeholder
import theme.LocalAppColors

/** A details line: the label [labelRes], then [text]; nothing when [text] is empty; under a placeholder while [showPlaceholder]. */
@Composable
fun titleLabel(text: String, @StringRes labelRes: Int, showPlaceholder: Boolean) {
    // With empty text, it returns before anything is composed, so the line takes no space at all.
    if (text.isEmpty()) return
    val colors = LocalAppColors.current
    // The label resource and the text are joined with ": ". The placeholder uses the theme's
    // placeholder colour at half alpha.
    Text(
        text = stringResource(labelRes) + ": " + text,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
            .placeholder(visible = showPlaceholder, color = colors.placeholderColor.copy(alpha = 0.5f)),
        color = colors.textSecondary,
    )
}
