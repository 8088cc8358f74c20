package app.account

import app1001.common.domain.model.Asset
import app1001.common.domain.model.consent.ConsentUserResponse
import app1001.common.domain.model.device.DeviceInfo
import app1001.common.domain.model.isp.ISPResponse
import app1001.common.domain.model.rating.Rating
import app1001.common.domain.model.subscription.SubscriptionData
import kotlinx.coroutines.flow.Flow

/**
 * The user's account at the backend: subscriptions, ISP and provider (OSN, TOD) activations,
 * consents, ratings, watch progress and the age rating of contents.
 */
interface AccountRepository {
    suspend fun fetchSubscriptions(): Result<SubscriptionData>

    suspend fun loadSubscriptionDetails(deviceInfo: DeviceInfo): Result<SubscriptionData>

    suspend fun activateOsn(): Result<Boolean>

    suspend fun activateTod(): Result<Boolean>

    suspend fun getIspActivation(): Result<ISPResponse>

    suspend fun getIspActivationUrl(ispName: String): Result<String>

    suspend fun giveConsent(consentCode: String): Result<Boolean>

    suspend fun fetchConsent(consentCode: String): Result<ConsentUserResponse>

    suspend fun setSafeMode(enabled: Boolean): Result<Boolean>

    suspend fun fetchRating(contentId: String): Result<Rating>

    suspend fun submitRating(contentId: String, rating: Rating): Result<Boolean>

    suspend fun fetchPlaybackData(assetId: String): Result<String>

    suspend fun updateProgress(asset: Asset, position: Long, duration: Long): Result<Boolean>

    fun observeContentRating(assetId: String): Flow<String>

    /** Removes the user's downloads (deleteAllDownloads: every user's on the device). */
    suspend fun deleteDownloads(): Result<Any?>

    suspend fun deleteAllDownloads(): Result<Any?>

    /** An item of the catalogue by its id; reloadItem reads it again from the backend. */
    suspend fun loadItem(itemId: String): Result<Any?>

    suspend fun reloadItem(itemId: String): Result<Any?>

    /** The user's sign-in state (AuthState) as it changes: the detail pages read it. */
    val progress: Flow<Any?>

    /** Switches the account to offline use (downloads only) and back. */
    suspend fun applyOffline(offline: Boolean): Result<Any?>

    /** The episodes of a season, with the user's progress. */
    suspend fun loadSeasonItems(showId: String, seasonId: String): Result<Any?>

    /** Marks an episode watched or not. */
    suspend fun saveEpisodeWatch(showId: String, episodeId: String, watched: Boolean): Result<Any?>
}
