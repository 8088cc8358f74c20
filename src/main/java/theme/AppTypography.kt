package theme

import androidx.compose.material.Typography
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

/** The typography that [AppTheme] applies, held in [current] so that a change of language swaps it. */
class AppTypography(val current: MutableState<Typography>) {
    /** The body text's styles: small (body2) and medium (body1). */
    val body: TextSizes get() = TextSizes(current.value.body2, current.value.body1)

    companion object {
        /** The system sans-serif styles. */
        val defaultTypography = Typography(defaultFontFamily = FontFamily.SansSerif)

        /** The Arabic fonts, used when the app's language is Arabic ("ar"). */
        val arabicFontFamily = FontFamily(
            Font(app.R.font.arabic_regular, FontWeight.Normal),
            Font(app.R.font.arabic_bold, FontWeight.Bold),
        )

        /** The styles of [defaultTypography] in the Arabic fonts. */
        val arabicTypography = Typography(defaultFontFamily = arabicFontFamily)

        /** The holder that the activity's root theme reads. */
        val holder = AppTypography(mutableStateOf(defaultTypography))
    }
}

/** One text role's styles, by size. */
class TextSizes(val small: TextStyle, val medium: TextStyle)
