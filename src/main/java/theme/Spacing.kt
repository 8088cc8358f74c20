package theme

import androidx.compose.runtime.Composer

/** The app's spacing as code holding a composer reads it. */
object Spacing {
    /** A screen's side margin, in dp ([Dimens.horizontalPadding]). */
    @JvmStatic
    fun horizontalPadding(composer: Composer): Float = Dimens.horizontalPadding.value
}
