/*
 * Loads the user's favorites and maps each to a MediaAsset using the image resizer URL from the
 * app config, returning a Result that carries the logged error on failure.
 */
package app.account.session

import app1001.common.domain.model.MediaAsset
import timber.log.Timber

class ResizeFavoriteImagesContinuation(private val receiver: UserRepository) {
    suspend operator fun invoke(): Result<List<MediaAsset>> = try {
        val favorites = receiver.getFavoritesApi.value.getFavorites()
        Result.success(favorites.map {
            // The app config is fetched again for each favorite, so ten favorites make ten config
            // calls, and an empty list makes none.
            receiver.favoriteItemMapper.toMediaAsset(it, receiver.getApiService().fetchAppConfig().services.imageResizerServiceUrl)
        })
    } catch (e: Throwable) {
        try {
            Timber.tag("runCatchingWithLog")
            Timber.e(e, "Error: %s", e.message)
            Result.failure(e)
        } catch (logError: Throwable) {
            Result.failure(logError)
        }
    }
}
