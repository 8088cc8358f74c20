/*
 * Puts a premium button in a row for subscribable content; pressing it sends Action.Login through
 * onAction.
 */
package app.compose.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.button.PremiumButton
import app.ui.density.Density2
import app1001.common.domain.model.Action
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.subscription.PremiumContentType
import app1001.ui.util.getProviderDisplayName

class SubscribeBannerContent(
    private val showPremium: Boolean,
    private val contentType: PremiumContentType,
    private val style: Density2,
    private val asset: MediaAsset,
    private val highlighted: Boolean,
    private val onAction: (Action) -> Unit
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(modifier: RowScope) {
        modifier.run {
            // Both conditions must hold: when showPremium is false, or when contentType.isOsn() is
            // true, the row is left empty.
            if (showPremium && !contentType.isOsn()) {

                PremiumButton(
                    text = getProviderDisplayName(
                        asset,
                        asset.premiumContentType
                    ),
                    state = style,
                    modifier = androidx.compose.foundation.layout.c_2.s(Modifier, null, 3),
                    onClick = remember(onAction) { LoginAction(onAction) },
                    isHighlighted = highlighted
                )
            }
        }
    }
}
