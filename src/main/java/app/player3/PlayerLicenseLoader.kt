/*
 * Looks up a widevine authorization token for the current stream's pid, resolves a content URL on
 * the IO dispatcher, then sets the player overlay from the outcome. When it succeeds, the token
 * and content URL go into uiState and the overlay is rebuilt from the media's cue points.
 * Otherwise the overlay shows Loading, Error or Offline.
 */
package app.player3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import playerstate.PlayerOverlayState
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.CancellationException

class PlayerLicenseLoader(
  private val owner: PlayerViewModel,
  private val autoPlay: Boolean,
) {

  suspend fun load() {
    val state = owner.viewState
    val mpegStreamDetails = state.value.mpegStreamDetails

    // With no stream details the lookup runs with an empty id.
    val episodeId = mpegStreamDetails?.pid.orEmpty()
    val authorizationTokenResult = owner.playbackRepository.lookup(
      "widevine",
      episodeId,
    ) as Result<String?>

    if (authorizationTokenResult.isFailure) {
      // A failed Result always holds its exception, so the non-null assertion holds here.
      handleError(authorizationTokenResult.exceptionOrNull()!!)
      return
    }

    // The stream details are read again after the suspending lookup rather than reused.
    val streamUrl = state.value.mpegStreamDetails?.streamingUrl.orEmpty()
    val contentUrl = withContext(Dispatchers.IO) {
      PlaybackCoroutine(streamUrl)
    }

    val authorizationToken = authorizationTokenResult.getOrThrow()

    // With autoPlay true, token "abc", a non-empty streamUrl and an empty contentUrl, the first
    // branch still runs and stores the empty contentUrl.
    when {
      (contentUrl.isNotEmpty() || autoPlay) && !authorizationToken.isNullOrEmpty() && streamUrl.isNotEmpty() -> {
        owner.uiState.update {
          it.copy(
            authorizationToken = authorizationToken,
            streamUrl = contentUrl,
          )
        }
        owner.overlayStateFlow.update {
          owner.applyCuePoints(owner.uiState.value.media?.asset)
        }
      }

      // Only reached when autoPlay is false or streamUrl is empty.
      contentUrl.isEmpty() && !authorizationToken.isNullOrEmpty() -> {
        owner.overlayStateFlow.update { PlayerOverlayState.Loading }
      }

      else -> {
        owner.overlayStateFlow.update {
          if (state.value.networkAvailable) PlayerOverlayState.Error else PlayerOverlayState.Offline
        }
      }
    }
  }

  private fun handleError(error: Throwable) {
    // On cancellation the overlay is left as it was.
    if (error is CancellationException) return

    Timber.d(error)

    owner.overlayStateFlow.update {
      val hasNetwork = owner.viewState.value.networkAvailable
      if (hasNetwork) PlayerOverlayState.Error else PlayerOverlayState.Offline
    }
  }
}
