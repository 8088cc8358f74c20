/*
 * Forwards the account calls to the middleware's gateway and wraps each outcome in a Result
 * through call, so a thrown exception reaches the caller as a failure instead. Operations that
 * have no gateway endpoint return a failure from unavailable straight away. userFlow re-reads the
 * stored credentials each time authState emits, and starts from the credentials held at
 * construction. updateProgress writes the local list first and the video service second, so a
 * failure at the service still leaves the new position stored locally.
 */
package repository

import android.app.Application
import app.account.AccountRepository
import app1001.common.data.local.datasource.LocalDataSourceImpl
import app.account.session.ServiceFactory
import app.coroutine.ContinueWatchingService
import app1001.common.domain.model.Asset
import app1001.common.domain.model.consent.ConsentUserResponse
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Movie
import app1001.common.domain.model.account.UserCredentials
import app1001.common.domain.model.device.DeviceInfo
import app1001.common.domain.model.isp.ISPResponse
import app1001.common.domain.model.rating.Rating
import app1001.common.domain.model.subscription.SubscriptionData
import datasource.UserAuthDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.withContext
import middleware.MiddlewareDataSource
import preferences.PreferencesStorage
import timber.log.Timber
import usecase.MiddlewareUseCase

/**
 * The account at the backend, through the middleware. Calls for which the gateway has no
 * endpoint fail.
 */
class AccountRepositoryImpl(
    private val middlewareDataSource: MiddlewareDataSource,
    private val localUserAuthDataSource: UserAuthDataSource,
    private val localDataSource: LocalDataSourceImpl,
    private val sharedMiddlewareDataSource: MiddlewareDataSource,
    private val preferencesStorage: PreferencesStorage,
    private val middlewareUseCase: MiddlewareUseCase,
    private val application: Application,
    /** Who is signed in, as the session keeps it. */
    private val authState: Flow<AuthState>,
) : AccountRepository {

    /** Where the signed-in user's credentials are kept. */
    val credentialsStore: UserAuthDataSource get() = localUserAuthDataSource

    /** Who is signed in, as the device keeps it. */
    val userFlow: StateFlow<UserCredentials> = authState
        .map { localUserAuthDataSource.userCredentials }
        .stateIn(CoroutineScope(middlewareDataSource.dispatcher), SharingStarted.WhileSubscribed(), localUserAuthDataSource.userCredentials)

    /**
     * Runs block on the middleware data source's dispatcher. Anything block throws becomes a
     * failed Result, logged as a warning, so callers check the Result rather than catching.
     */
    private suspend fun <T> call(block: suspend () -> T): Result<T> = withContext(middlewareDataSource.dispatcher) {
        runCatching { block() }.onFailure { Timber.w(it, "account call failed") }
    }

    /**
     * Fails at once, without switching dispatcher or logging; Result<Nothing> fits every Result<T>
     * return type below because Nothing is a subtype of every type.
     */
    private fun unavailable(what: String): Result<Nothing> =
        Result.failure(UnsupportedOperationException("the gateway has no endpoint for $what"))

    override suspend fun fetchSubscriptions(): Result<SubscriptionData> = call { middlewareDataSource.gateway.fetchSubscriptions() }

    /**
     * deviceInfo is not used; the result is the same as fetchSubscriptions.
     */
    override suspend fun loadSubscriptionDetails(deviceInfo: DeviceInfo): Result<SubscriptionData> = fetchSubscriptions()

    override suspend fun activateOsn(): Result<Boolean> = unavailable("OSN activation")

    override suspend fun activateTod(): Result<Boolean> = unavailable("TOD activation")

    override suspend fun getIspActivation(): Result<ISPResponse> = call { middlewareDataSource.gateway.fetchIspActivation() }

    /**
     * The gateway's answer for ispName is returned as the activation URL string.
     */
    override suspend fun getIspActivationUrl(ispName: String): Result<String> = call { middlewareDataSource.gateway.activateViaIsp(ispName) }

    override suspend fun giveConsent(consentCode: String): Result<Boolean> = call { middlewareDataSource.gateway.giveConsent(consentCode) }

    override suspend fun fetchConsent(consentCode: String): Result<ConsentUserResponse> = call { middlewareDataSource.gateway.fetchConsent(consentCode) }

    override suspend fun setSafeMode(enabled: Boolean): Result<Boolean> = call { middlewareDataSource.gateway.setSafeMode(enabled) }

    override suspend fun fetchRating(contentId: String): Result<Rating> = call { middlewareDataSource.gateway.fetchRating(contentId) }

    override suspend fun submitRating(contentId: String, rating: Rating): Result<Boolean> =
        call { middlewareDataSource.gateway.submitRating(contentId, rating) }

    /**
     * Playback data has no gateway endpoint, so this always returns an
     * UnsupportedOperationException failure.
     */
    override suspend fun fetchPlaybackData(assetId: String): Result<String> = unavailable("playback data")

    /** The playheads of the signed-in user at the video service, through the gateway. */
    private val playheads by lazy { ContinueWatchingService(ServiceFactory.GATEWAY, { "" }, emptyMap(), localUserAuthDataSource) }

    /**
     * Saves the signed-in user's [position] in [asset] (of [duration], both in milliseconds): in
     * the local list, where continue watching reads it and a favourite stays one, then at the
     * video service. Fails without a signed-in user.
     */
    override suspend fun updateProgress(asset: Asset, position: Long, duration: Long): Result<Boolean> = call {
        // The user is read from the stored credentials at the time of the call, not from userFlow.
        val userId = localUserAuthDataSource.userCredentials.userId
        // A failed check throws IllegalStateException, which call turns into a failed Result
        // before anything is written.
        check(userId.isNotEmpty()) { "nobody is signed in" }
        // The row is rewritten below, so the current favourite flag is read first to keep it.
        val isFavorite = localDataSource.isFavorite(asset.id)
        // Only Movie and Episode carry a position and duration; any other asset is stored
        // unchanged.
        val watched = when (asset) {
            is Movie -> asset.copy(watchedPosition = position, duration = duration, isFavorite = isFavorite)
            is Episode -> asset.copy(watchedPosition = position, duration = duration, isFavorite = isFavorite)
            else -> asset
        }
        // The second argument is false for preserveDownloads, as in
        // ContentRepositoryImpl.updateAsset.
        localDataSource.updateList(listOf(watched), false)
        // The service takes whole seconds, so integer division truncates: 90500 ms becomes 90.
        playheads.saveProgress(userId, asset.id, position / 1000)
        // Reached only when both the local write and the service call returned.
        true
    }

    /**
     * Never emits and completes at once, so collectors see no rating.
     */
    override fun observeContentRating(assetId: String): Flow<String> = emptyFlow()

    override suspend fun deleteDownloads(): Result<Any?> = unavailable("downloads")

    override suspend fun deleteAllDownloads(): Result<Any?> = unavailable("downloads")

    override suspend fun loadItem(itemId: String): Result<Any?> = unavailable("catalogue items")

    override suspend fun reloadItem(itemId: String): Result<Any?> = unavailable("catalogue items")

    /**
     * Emits the session's AuthState values unchanged.
     */
    override val progress: Flow<Any?> get() = authState

    override suspend fun applyOffline(offline: Boolean): Result<Any?> = unavailable("offline use")

    override suspend fun loadSeasonItems(showId: String, seasonId: String): Result<Any?> = unavailable("seasons")

    override suspend fun saveEpisodeWatch(showId: String, episodeId: String, watched: Boolean): Result<Any?> = unavailable("watch progress")
}
