package common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import lowered.composeIn
import theme.LocalAppColors

/** The footer text under a section of the screen named [screenName]; nothing when [text] is empty. */
fun SectionFooter(text: String, screenName: String, composer: Composer, changed: Int) = composeIn(composer, changed) {
    if (text.isNotEmpty()) {
        Text(
            text,
            color = LocalAppColors.current.textSecondary,
            modifier = Modifier.fillMaxWidth().padding(16.dp).testTag(screenName + "_footer"),
        )
    }
}
