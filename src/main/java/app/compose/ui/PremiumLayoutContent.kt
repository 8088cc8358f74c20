/*
 * Shows a full-width row holding a content bar. The bar's main slot wraps the given content, and
 * its overlay is a SubscribeBannerContent built from the remaining fields. Nothing is emitted when
 * isHidden is true.
 */
package app.compose.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.ads.ImaAdsComponents
import app.ui.box.ActionSlotContent
import app.ui.density.Density2
import app1001.common.domain.model.Action
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.subscription.PremiumContentType

class PremiumLayoutContent(
    private val isHidden: Boolean,
    private val content: () -> Unit,
    private val showBadge: Boolean,
    private val contentType: PremiumContentType,
    private val style: Density2,
    private val asset: MediaAsset,
    private val isHighlighted: Boolean,
    private val onAction: (Action) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        if (!(isHidden)) {
            Row(
                modifier = (Modifier.fillMaxWidth())
            ) {
                // The badge, content type, style, asset, highlight and action fields are only
                // forwarded to the banner; this class reads none of them itself.
                ImaAdsComponents.ContentBar((Modifier.fillMaxWidth()), content = ActionSlotContent(content, 11),
                    overlay = SubscribeBannerContent(
                        showBadge,
                        contentType,
                        style,
                        asset,
                        isHighlighted,
                        onAction
                    )
                )
            }
        }
    }
}
