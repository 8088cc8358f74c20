/*
 * Starts casting the media now shown in the player activity. It reads the view state, fetches a
 * content token for protected streams, builds metadata and a payload, and asks the cast delegate
 * to load the media at the current playback position. If the load does not succeed, the activity
 * is closed.
 */
package app.player3

import app.cast.MediaInfoFactory
import app.player.compose.CastPayloadFactory
import castresult.CastResult
import mobile.feature.player.brightcove.BitmovinPlayerActivity
import timber.log.Timber

class CastSessionStarter(
    private val activity: BitmovinPlayerActivity,
) {

    suspend fun start() {
        // The cast expects viewState to hold a PlayerViewState; with no media, nothing is cast and
        // the activity stays open.
        val state = activity.playerViewModel.viewState.value as PlayerViewState
        val media = state.media ?: return
        val asset = media.asset

        val contentId = state.cdnUrl
        val kid = state.kid
        // A content token is only fetched for protected streams
        val contentToken = if (state.isProtected) {
            // A protected stream without stream details, or a failed lookup, leaves the token
            // null.
            state.mpegStreamDetails?.let {
                (activity.getStarzplayContentToken.lookup(it.protectionScheme, it.pid) as Result<String?>).getOrNull()
            }
        } else {
            null
        }

        val delegate = activity.castDelegate
        val player = activity.playerView.player
        // Scaling happens before truncation, so 12.7 becomes 12_700; with no player, casting
        // starts at 0.
        val position = player?.currentTime?.times(1_000)?.toLong() ?: 0L

        val metadata = media.toMediaMetadata(activity.stringResourceProvider)
        val payload = CastPayloadFactory.create(
            kid = kid,
            contentToken = contentToken,
            isStarzplay = media.asset.premiumContentType.isStarzplay(),
            isWide = media.asset.premiumContentType.isWide(),
        )
        val castMedia = MediaInfoFactory.buildMediaInfo(
            asset = asset,
            contentId = contentId,
            metadata = metadata,
            payload = payload
        )
        val result = delegate.loadMedia(castMedia, position, true)
        Timber.d("VDKCastSession cast result $result")

        // Only a failed load closes the activity; on success, it stays open.
        if (result != CastResult.Success) activity.finish()
    }
}
