/*
 * Mirrors Cast connection, session and remote playback state into owner.uiState, a
 * MutableStateFlow changed through atomic copy updates. Session start and resume store the session
 * and attach its RemoteMediaClient. Session end clears the session and detaches the client, while
 * suspend only detaches it. Attaching registers this object for status callbacks and for progress
 * ticks every 1000 ms. After that, onStatusUpdated rebuilds player state and the media item, and
 * onProgressUpdated writes position and duration. Cast state changes are mapped to CastState on
 * their own path.
 */
package app.cast

import media.MediaType

import cast.CastState
import castmodel.MediaItem
import castmodel.PlayerState

import android.util.Log

import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.cast.framework.CastState as CastFrameworkState

import kotlinx.coroutines.flow.update

import tc.p

import util.reasonName

class CastSessionListener(
    private val owner: CastDelegate
) : RemoteMediaClient.Callback(), CastStateListener, SessionManagerListener<CastSession>, RemoteMediaClient.ProgressListener {

    /**
     * The client this object is registered with. It is null before any session and after end or
     * suspend. setRemoteMediaClient compares against it to skip repeat attaches.
     */
    private var remoteMediaClient: RemoteMediaClient? = null

    override fun onProgressUpdated(progressMs: Long, durationMs: Long) {
        Log.d("VDKCastSession", "onProgressUpdated progressMs: $progressMs durationMs" +
                ": $durationMs"
        )

        // Only progress and duration are replaced; player state, media item and the other playback
        // fields set by updateMediaState are kept from the current value.
        owner.uiState.update { state ->
            state.copy(playbackState = state.playbackState.copy(
                progressMs = progressMs,
                durationMs = durationMs
            )
            )
        }
    }

    fun setRemoteMediaClient(remoteMediaClient: RemoteMediaClient?) {
        // The same client, including null twice in a row, returns early, so callbacks are never
        // registered twice on one client.
        if (this.remoteMediaClient == remoteMediaClient) return

        // The previous client is unregistered before the field changes, so status and progress
        // from an old session stop reaching uiState.
        this.remoteMediaClient?.also {
            it.unregisterCallback(this)
            it.removeProgressListener(this)
        }

        this.remoteMediaClient = remoteMediaClient

        if(remoteMediaClient != null) {
            Log.d("VDKCastSession", "setRemoteMediaClient not null")

            remoteMediaClient.registerCallback(this)
            remoteMediaClient.addProgressListener(this, 1000)
            // Pushes the client's current status at once instead of waiting for its first status
            // callback.
            updateMediaState()
        }
    }

    private fun updateMediaState() {

        remoteMediaClient?.also {
            // A null mediaStatus or an unlisted state falls to UNKNOWN. Idle is split by reason:
            // IDLE_REASON_FINISHED yields UNKNOWN and any other idle reason yields IDLE.
            val playerState = when (it.mediaStatus?.playerState) {
                MediaStatus.PLAYER_STATE_PLAYING ->
                    PlayerState.PLAYING

                MediaStatus.PLAYER_STATE_PAUSED ->
                    PlayerState.PAUSED

                MediaStatus.PLAYER_STATE_IDLE ->
                    if (it.mediaStatus?.idleReason == MediaStatus.IDLE_REASON_FINISHED)
                        PlayerState.UNKNOWN
                    else PlayerState.IDLE

                MediaStatus.PLAYER_STATE_BUFFERING -> PlayerState.BUFFERING
                MediaStatus.PLAYER_STATE_LOADING -> PlayerState.LOADING
                else -> PlayerState.UNKNOWN
            }


            // Without mediaInfo or metadata the item is MediaItem.Empty. Otherwise a missing
            // content id, title or subtitle becomes an empty string, and the image stays empty
            // when the metadata has no images.
            val mediaItem = it.mediaInfo?.metadata?.let { metadata ->
                MediaItem(
                    id = it.mediaInfo?.contentId ?: "",
                    type = when (metadata.mediaType) {
                        MediaMetadata.MEDIA_TYPE_MOVIE -> MediaType.MOVIE
                        MediaMetadata.MEDIA_TYPE_TV_SHOW -> MediaType.TV_SHOW
                        MediaMetadata.MEDIA_TYPE_MUSIC_TRACK -> MediaType.MUSIC
                        else -> MediaType.GENERIC
                    },
                    title = metadata.getString(MediaMetadata.KEY_TITLE).orEmpty(),
                    subtitle = metadata.getString(MediaMetadata.KEY_SUBTITLE).orEmpty(),
                    image = if (metadata.images.isNotEmpty()) {
                        p.L(metadata.images).url.toString()
                    } else ""
                )
            } ?: MediaItem.Empty

            Log.d("VDKCastSession", "updateMediaState mediaStatus: ${it.mediaStatus?.toJson()}")

            // Player state, live flag, media item and ad flag are written in a single update, so
            // each status lands as one state change; the progress fields are left alone.
            owner.uiState.update { state ->
                state.copy(
                    playbackState = state.playbackState.copy(
                        playerState = playerState,
                        isLiveStream = it.isLiveStream,
                        mediaItem = mediaItem,
                        isPlayingAd = it.isPlayingAd
                        )
                    )
            }
        }
    }

    override fun onCastStateChanged(state: Int) {
        Log.d("VDKCastSession", "onCastStateChanged $state")

        // Unrecognised framework codes map to UNKNOWN. For example, CONNECTED becomes
        // CastState.CONNECTED and all other uiState fields are copied unchanged.
        owner.uiState.update { current ->
            when (state) {
                CastFrameworkState.NO_DEVICES_AVAILABLE -> current.copy(castState = CastState.NO_DEVICES_AVAILABLE)
                CastFrameworkState.CONNECTING -> current.copy(castState = CastState.CONNECTING)
                CastFrameworkState.CONNECTED -> current.copy(castState = CastState.CONNECTED)
                CastFrameworkState.NOT_CONNECTED -> current.copy(castState = CastState.NOT_CONNECTED)
                else -> {
                    current.copy(castState = CastState.UNKNOWN)
                }
            }
        }
    }

    override fun onSessionEnded(session: CastSession, error: Int) {
        Log.d("VDKCastSession", "onSessionEnded. Reason: ${error.reasonName()}")

        // The session is cleared before the client is detached, so afterwards both the session and
        // remoteMediaClient are null.
        owner.uiState.update { state ->
            state.copy(session = null)
        }
        setRemoteMediaClient(null)
    }

    override fun onSessionEnding(session: CastSession) {
        Log.d("VDKCastSession", "onSessionEnding")
    }

    /**
     * A failed resume changes no state, so whatever session uiState held stays.
     */
    override fun onSessionResumeFailed(session: CastSession, error: Int) {
        Log.d("VDKCastSession", "onSessionResumeFailed. Reason: ${error.reasonName()}")

    }

    override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {
        Log.d("VDKCastSession", "onSessionResumed. wasSuspended $wasSuspended")

        // Resuming stores the session and attaches its client just as onSessionStarted does.
        owner.uiState.update { state ->
            state.copy(session = session)
        }

        setRemoteMediaClient(session.remoteMediaClient)
    }

    override fun onSessionResuming(session: CastSession, sessionId: String) {
        Log.d("VDKCastSession", "onSessionResuming")
    }

    override fun onSessionStartFailed(session: CastSession, error: Int) {
        Log.d("VDKCastSession", "onSessionStartFailed. Reason: ${error.reasonName()}")
    }

    override fun onSessionStarted(session: CastSession, sessionId: String) {
        Log.d("VDKCastSession", "onSessionStarted. Session Id: $sessionId")
        owner.uiState.update { state ->
            state.copy(session = session)
        }

        setRemoteMediaClient(session.remoteMediaClient)
    }

    override fun onSessionStarting(session: CastSession) {
        Log.d("VDKCastSession", "onSessionStarting")

    }

    override fun onSessionSuspended(session: CastSession, error: Int) {
        Log.d("VDKCastSession", "onSessionSuspended. Reason: ${error.reasonName()}")

        // Suspension only detaches the client. The session stays in uiState, and a later resume
        // attaches its client again.
        setRemoteMediaClient(null)
    }

    /** A session found connecting when the listener is bound is taken as starting. */
    fun handleConnectingSession(session: CastSession) = onSessionStarting(session)

    /** A session found connected when the listener is bound is taken as started. */
    fun handleConnectedSession(session: CastSession, sessionId: String) = onSessionStarted(session, sessionId)

    override fun onStatusUpdated() {
        Log.d("VDKCastSession", "onStatusUpdated")

        // Each status change rebuilds player state and the media item from the attached client.
        updateMediaState()
    }

}
