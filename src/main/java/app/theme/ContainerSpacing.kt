package app.theme

import androidx.compose.ui.unit.dp

/** The gap below every container of a page. */
val ContainerSpacing = 24.dp
