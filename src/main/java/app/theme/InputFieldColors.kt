package app.theme

import androidx.compose.ui.graphics.Color
import theme.AppColors

/** The background of the app's input fields. */
val InputFieldBackground: Color get() = AppColors.Default.searchBackground
