package app.home

import androidx.compose.runtime.State
import app.catalog.ModuleViewState
import app.interaction.reportAssetClick
import app.tracking.tracker
import app1001.common.domain.model.Asset
import app1001.common.domain.model.LiveStatus
import app1001.common.domain.model.cms.Container

/**
 * Handles asset clicks within a container.
 *
 * In a live container, assets that are live right now go to [onLiveClick] and the rest to
 * [onVodClick]. Outside live containers, Continue Watching items go to [onLiveClick] and all
 * other items to [onVodClick]. Every click is then reported and tracked.
 *
 * @param onLiveClick Handler for live and Continue Watching clicks.
 * @param onVodClick Handler for all other clicks.
 * @param stateHolder State of the container the asset belongs to.
 */
internal class AssetClickHandler(
    private val onLiveClick: (Asset) -> Unit,
    private val onVodClick: (Asset) -> Unit,
    private val stateHolder: State<ModuleViewState>,
) : (Asset) -> Unit {
    override operator fun invoke(asset: Asset) {
        // Read at click time, so routing follows the container state current when the tap happens.
        val module = stateHolder.value
        // The live check comes first, so in a live container even Continue Watching items are
        // routed by live status.
        if (module.container.isLiveContent) {
            if (asset.liveStatus == LiveStatus.LIVE_ACTIVE) {
                onLiveClick(asset)
            } else {
                onVodClick(asset)
            }
        } else if (stateHolder.value.container.template.itemType is Container.ItemType.ContinueWatching) {
            onLiveClick(asset)
        } else {
            onVodClick(asset)
        }
        // Reporting and tracking run after routing on every branch, using the container's current
        // title.
        reportAssetClick(stateHolder.value.container.title, asset)
        // Passes the State holder itself, not a snapshot of its value.
        tracker().track { assetClicked(asset, stateHolder) }
    }
}
