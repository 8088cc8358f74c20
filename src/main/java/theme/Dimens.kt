package theme

import androidx.compose.ui.unit.dp

/** The spacing of the poster grids. */
object Dimens {
    val horizontalPadding = 16.dp
    val gridVerticalPadding = 16.dp
    val gridRowSpacing = 12.dp
    val gridColumnSpacing = 8.dp
}
