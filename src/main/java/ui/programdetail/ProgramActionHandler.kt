/*
 * Maps each detail-screen Action to a callback or a view-model call. Because the class is itself a
 * function of Action, it can be handed straight to the action dispatcher. Login and WatchForFree
 * both go to onLoginChanged, with false and true respectively. Download, PlayTrailer,
 * SeasonAndEpisode and ComingSoon do nothing here.
 */
package ui.programdetail

import android.content.Context
import app1001.common.domain.model.Action
import app1001.common.domain.model.Media
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.createMedia
import app1001.common.domain.model.Program
import app1001.common.domain.model.isp.ContentProviderMetadata
import analytics.ShareSource
import base.shareAsset
import app.programdetails.ProgramDetailsViewModel

internal class ProgramActionHandler(
    private val onLoginChanged: (Boolean) -> Unit,
    private val onPlayMedia: (Media) -> Unit,
    private val onSubscribe: () -> Unit,
    private val context: Context,
    private val onExternalPlay: (type: ContentProviderMetadata) -> Unit,
    private val onRestrictedPlay: (asset: MediaAsset) -> Unit,
    private val viewModel: ProgramDetailsViewModel
) : (Action) -> Unit {
    override operator fun invoke(action: Action) {
        when (action) {
            is Action.Favorite -> {
                // A Favorite with a null asset is ignored. Otherwise the current flag is inverted,
                // so an asset already marked favorite is sent as false.
                action.asset?.let { asset ->
                    val newFavoriteState = !asset.isFavorite
                    // The asset is cast to MediaAsset, so it is expected to be one.
                    viewModel.setFavorite(asset as MediaAsset, newFavoriteState)
                }
            }

            is Action.Login -> onLoginChanged(false)

            is Action.Play -> {
                // Play expects a Program asset. createMedia turns it into Media before it reaches
                // onPlayMedia.
                val media = createMedia(action.asset as Program)
                onPlayMedia(media)
            }

            is Action.Download -> {
                // Not handled here
            }

            is Action.Subscribe -> onSubscribe()

            is Action.PlayTrailer -> {
                // Not handled here
            }

            is Action.Share -> {
                // Sharing always reports ShareSource.SERIES as the source and uses the Context
                // captured at construction.
                shareAsset(action.asset as MediaAsset, context, ShareSource.SERIES)
            }

            is Action.ExternalContentPlay -> onExternalPlay(action.type)

            is Action.WatchForFree -> onLoginChanged(true)

            is Action.RestrictedContentPlay -> onRestrictedPlay(action.asset)

            is Action.SeasonAndEpisode -> {
                // Not handled here
            }

            is Action.ComingSoon -> {
                // Not handled here
            }
        }
    }
}
