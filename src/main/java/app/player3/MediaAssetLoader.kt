package app.player3

import app1001.common.domain.model.MediaAsset
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

class MediaAssetLoader(
  private val owner: PlayerViewModel,
  private val asset: MediaAsset,
) {

  suspend fun load() {
    // If loadStreamDetails throws, resolveAndPlay is skipped and the error only logged; cancellation is rethrown.
    runCatching {
      owner.loadStreamDetails()
      owner.fetchRoyaStream(asset.id)
    }.onFailure {
      if (it is CancellationException) throw it
      Timber.tag("runCatchingWithLog")
      Timber.e(it, "Error: %s", it.message)
    }
  }
}
