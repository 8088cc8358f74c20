package app.player3

import app1001.common.domain.model.StreamUrlResponse
import kotlinx.coroutines.flow.update
import timber.log.Timber

class StreamUrlUpdater(
  private val viewModel: PlayerViewModel,
  private val mediaId: String,
) {

  suspend fun update() {
    // Success rebuilds cue points from the current media. Failure shows the ad error when online
    // and the generic error when offline.
    viewModel.contentLoader.loadAll(mediaId)
      .onSuccess { response: StreamUrlResponse ->
        viewModel.overlayState.update {
          val media = viewModel.stateHolder().flow.value.media
          viewModel.buildCuePoints(media?.asset)
        }
      }
      .onFailure { error ->
        viewModel.overlayState.update {
          if (viewModel.stateHolder().flow.value.networkAvailable) AdErrorState else GenericErrorState
        }
        Timber.d(error)
      }
  }
}
