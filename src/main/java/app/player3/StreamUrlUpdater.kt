/*
 * Reloads content for one media id and sets the overlay to match. Success shows cue points and
 * failure shows Error or Offline depending on network.
 */
package app.player3

import app1001.common.domain.model.StreamUrlResponse
import kotlinx.coroutines.flow.update
import playerstate.PlayerOverlayState
import timber.log.Timber

class StreamUrlUpdater(
  private val viewModel: PlayerViewModel,
  private val mediaId: String,
) {

  suspend fun update() {
    viewModel.contentLoader.loadAll(mediaId)
      .onSuccess { response: StreamUrlResponse ->
        viewModel.overlayStateFlow.update {
          val media = viewModel.viewState.value.media
          // The overlay comes from the viewState media and not from the returned response.
          viewModel.applyCuePoints(media?.asset)
        }
      }
      .onFailure { error ->
        viewModel.overlayStateFlow.update {
          if (viewModel.viewState.value.networkAvailable) PlayerOverlayState.Error else PlayerOverlayState.Offline
        }
        Timber.d(error)
      }
  }
}
