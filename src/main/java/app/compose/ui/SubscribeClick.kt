/*
 * Click handler that first calls contentFunction with the stored position, content type and asset,
 * then reports Action.Subscribe.
 */
package app.compose.ui

import app1001.common.domain.model.Action
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.subscription.PremiumContentType

class SubscribeClick(
    private val contentFunction: (Int, PremiumContentType, MediaAsset) -> Unit,
    private val position: Int,
    private val contentType: PremiumContentType,
    private val asset: MediaAsset,
    private val onSubscribe: (Action) -> Unit
) : () -> Unit {
    override fun invoke() {
        contentFunction(position, contentType, asset)
        // Runs only after contentFunction returns, so if that call throws, no subscribe action is
        // sent.
        onSubscribe(Action.Subscribe)
    }
}
