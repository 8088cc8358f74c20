package theme

import androidx.compose.runtime.Composable

/**
 * The app's colours in the current composition.
 */
@Composable
fun appColors(): AppColors = LocalAppColors.current
