// Stands in for the player SDK's copy of media3's DefaultDrmSession and DefaultDrmSessionManager (media3's session is package-private and its manager has no session hook), with the hooks the app's sessions override, and for the media3 types they take under the app's names.
package app.mediadrm

import android.os.Looper
import app.refresh.RefreshTrigger
import app.settings.PlayerId
import app.support2.PlayerAdSupport
import app.wrapper.ResponseHolder
import java.util.UUID

typealias MediaDrmApi = androidx.media3.exoplayer.drm.ExoMediaDrm
typealias MediaDrmProvider = androidx.media3.exoplayer.drm.ExoMediaDrm.Provider
typealias LicenseCallback = androidx.media3.exoplayer.drm.MediaDrmCallback

/** A DRM session of [uuid] over [mediaDrm]. */
open class DrmSessionBase(
    uuid: UUID,
    mediaDrm: MediaDrmApi,
    provisioningManager: RefreshTrigger,
    referenceCountListener: ResponseHolder,
    schemeData: List<*>?,
    mode: Int,
    playClearSamplesWithoutKeys: Boolean,
    isPlaceholderSession: Boolean,
    offlineLicenseKeySetId: ByteArray?,
    keyRequestParameters: HashMap<String, String>,
    callback: LicenseCallback,
    playbackLooper: Looper,
    loadErrorHandlingPolicy: PlayerAdSupport,
    playerId: PlayerId,
) {
    /** Whether the session's content needs a secure decoder. */
    open fun isSecure(): Boolean = false

    /** Whether the key request of [licenseServerManagerData] is skipped. */
    open fun shouldSkipKeyRequest(mode: Int, uuid: UUID, licenseServerManagerData: LicenseRequest?): Boolean = false
}

/** The DRM session manager of [uuid]; its sessions are made by [createSession]. */
abstract class DrmSessionManagerBase(
    uuid: UUID,
    exoMediaDrmProvider: MediaDrmProvider,
    licenseServerManager: LicenseCallback?,
    keyRequestParameters: HashMap<String, String>,
    multiSession: Boolean,
    useDrmSessionsForClearContentTrackTypes: IntArray,
    offlineMode: Boolean,
    loadErrorHandlingPolicy: PlayerAdSupport,
    sessionKeepaliveMs: Long,
) {
    /** Makes a session of the manager. */
    abstract fun createSession(
        uuid: UUID,
        mediaDrm: MediaDrmApi,
        provisioningManager: RefreshTrigger,
        referenceCountListener: ResponseHolder,
        schemeData: List<*>?,
        mode: Int,
        playClearSamplesWithoutKeys: Boolean,
        isPlaceholderSession: Boolean,
        offlineLicenseKeySetId: ByteArray?,
        keyRequestParameters: HashMap<String, String>,
        callback: LicenseCallback,
        playbackLooper: Looper,
        loadErrorHandlingPolicy: PlayerAdSupport,
        playerId: PlayerId,
    ): DrmSessionBase
}
