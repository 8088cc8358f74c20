package app.compose.ui

import androidx.compose.ui.unit.dp

/** The gaps of a details page. */
object Spacing {
    /** Between two items that belong together. */
    val Small = 8.dp

    /** Between sections. */
    val Medium = 16.dp

    /** The page's side margin. */
    val horizontal = 16.dp

    /** Below a label. */
    val labelBottom = 8.dp

    /** Above the title. */
    val titleTop = 16.dp

    /** Above the badge and the title of a section. */
    val titleGap = titleTop

    /** Above the description. */
    val descriptionTop = 16.dp
}
