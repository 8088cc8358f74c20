package app.ui.text

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import theme.LocalAppColors

/** A content's description, in the secondary text colour. */
@Composable
fun DescriptionText(modifier: Modifier, text: String) {
    Text(text = text, modifier = modifier, color = LocalAppColors.current.textSecondary, fontSize = 16.sp)
}
