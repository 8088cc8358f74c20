/*
 * Loads the continue-watching videos for the stored user and maps each to a MediaAsset with the
 * image resizer URL from the app config, returning any logged error as the Result's failure.
 */
package app.account.session

import app1001.common.domain.model.MediaAsset
import timber.log.Timber

class ResizeVideoImagesContinuation(private val receiver: UserRepository) {
    suspend operator fun invoke(): Result<List<MediaAsset>> = try {
        val userId = receiver.localUserAuthDataSource.userCredentials.userId
        // An empty userId throws before any service call, so the catch below logs it and returns
        // it as a failure.
        if (userId.isNotEmpty()) {
            val videos = receiver.continueWatchingService.value.fetchContinueWatching(userId)
            // The config is fetched once per video, and a mapped value that is not a MediaAsset
            // fails the cast and the whole call.
            Result.success(videos.map { receiver.videoMapper.toAsset(it, receiver.getApiService().fetchAppConfig().services.imageResizerServiceUrl) as MediaAsset })
        } else throw IllegalStateException()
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
