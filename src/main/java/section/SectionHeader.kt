/*
 * Lays out a page header through composeIn as a full-width column with 16dp padding: a 22sp title
 * in the theme's onBackground colour, then optional content and action lines.
 */
package section

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import lowered.composeIn
import theme.LocalAppColors

/**
 * A page's header: its [title] and [contentText], and the [actionText] that runs [onAction] when
 * tapped (shown only when it is not empty).
 */
fun SectionHeader(onAction: () -> Unit, title: String, contentText: String, actionText: String, composer: Composer, changed: Int) =
    composeIn(composer, changed) {
        val colors = LocalAppColors.current
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text(title, color = colors.onBackground, fontSize = 22.sp)
            // An empty contentText draws nothing, so the title sits directly above the action.
            if (contentText.isNotEmpty()) {
                Text(contentText, color = colors.textSecondary)
            }
            if (actionText.isNotEmpty()) {
                // clickable comes before padding, so the 8dp vertical padding lies inside the tap
                // area and enlarges it.
                Text(actionText, color = colors.accent, modifier = Modifier.clickable(onClick = onAction).padding(vertical = 8.dp))
            }
        }
    }
