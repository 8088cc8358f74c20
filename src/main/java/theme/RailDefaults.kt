package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The horizontal padding of a content rail. */
val RailHorizontalPadding: Dp = 16.dp

/** The space between the items of a content rail. */
val RailItemSpacing: Dp = 8.dp

/** The border of a search field that has no focus. */
val SearchFieldBorder: Color = Color(0x33FFFFFF)
