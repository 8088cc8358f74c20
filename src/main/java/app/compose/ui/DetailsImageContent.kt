/*
 * Draws a details-screen hero inside a Box: a full-size image with a tint drawn over it, an
 * optional progress bar at the bottom, then caller-supplied content. The class is itself a
 * composable lambda taking BoxScope. A caller can therefore pass an instance where Box content is
 * expected, and the scope it receives is reused for alignment and for the nested content.
 */
package app.compose.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.res.stringResource
import app.ui.cast.CastUtils
import theme.LocalAppColors
import app.ui.compose.DrawTintLambda
import app.ui.image.AppImage
import app1001.common.domain.model.Image
import com.google.accompanist.placeholder.material.placeholder

/**
 * Needed for the cast of the DrawTintLambda instance to a ContentDrawScope lambda inside remember.
 */
@Suppress("UNCHECKED_CAST")
class DetailsImageContent(
    private val image: Image,
    private val title: String,
    private val fraction: Float,
    private val showPlaceholder: Boolean,
    private val content: @Composable (BoxScope) -> Unit
) : @Composable (BoxScope) -> Unit {

    @Composable
    override fun invoke(modifier: BoxScope) {
        // Running in the BoxScope receiver is what makes align(Alignment.BottomCenter) available
        // to the progress bar below.
        modifier.run {
            val overlayColor = LocalAppColors.current.overlayColor
            AppImage(
                image = image,
                contentDescription = stringResource(
                    2131951788,
                    title
                ),
                modifier = androidx.compose.ui.draw.a_2.c(
                    Modifier.fillMaxSize(),
                    remember(overlayColor) {
                        // remember keyed on overlayColor builds a new tint lambda only when the
                        // theme's overlay colour changes.
                        DrawTintLambda(overlayColor.value.toLong(), 4) as (ContentDrawScope) -> Unit
                    }
                )
            )
            // The bar appears only for a fraction in (0, 1]: 0 hides it, 0.4 or 1.0 shows it, 1.3
            // hides it.
            if (fraction > 0.0F && fraction <= 1.0) {
                CastUtils.ProgressIndicator(
                    progress = fraction,
                    modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter).placeholder(
                        visible = showPlaceholder,
                        color = LocalAppColors.current.placeholderColor.copy(alpha = 0.5F)
                    )
                )
            }
            // Emitted after the image and the bar, so within the Box it is drawn above them.
            content(modifier)
        }
    }
}
