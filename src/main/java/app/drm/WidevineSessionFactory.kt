/*
 * A DrmSessionManagerBase whose sessions are WidevineDrmSession instances. All constructor
 * arguments except secure go to the base manager. secure is kept here and copied into each session
 * that createSession builds, so every session from one factory reports the same isSecure value.
 */
package app.drm

import android.os.Looper
import app.mediadrm.DrmSessionBase
import app.mediadrm.DrmSessionManagerBase
import app.mediadrm.LicenseCallback
import app.mediadrm.MediaDrmApi
import app.mediadrm.MediaDrmProvider
import app.refresh.RefreshTrigger
import app.settings.PlayerId
import app.support2.PlayerAdSupport
import app.wrapper.ResponseHolder
import java.util.UUID

class WidevineSessionFactory(
    uuid: UUID,
    exoMediaDrmProvider: MediaDrmProvider,
    licenseServerManager: LicenseCallback?,
    keyRequestParameters: HashMap<String, String>,
    multiSession: Boolean,
    useDrmSessionsForClearContentTrackTypes: IntArray,
    offlineMode: Boolean,
    loadErrorHandlingPolicy: PlayerAdSupport,
    sessionKeepaliveMs: Long,

    val secure: Boolean,
) : DrmSessionManagerBase(
    uuid,
    exoMediaDrmProvider,
    licenseServerManager,
    keyRequestParameters,
    multiSession,
    useDrmSessionsForClearContentTrackTypes,
    offlineMode,
    loadErrorHandlingPolicy,
    sessionKeepaliveMs,
) {

    /**
     * The method only forwards its parameters, so mode, the offline key set id, the looper and the
     * rest are whatever the caller supplies for that session.
     */
    override fun createSession(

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
    ): DrmSessionBase {
        // Named arguments keep the long parameter list from being shifted by mistake. this.secure
        // is the factory's flag, not a per-call value.
        return WidevineDrmSession(
            uuid = uuid,
            mediaDrm = mediaDrm,
            provisioningManager = provisioningManager,
            referenceCountListener = referenceCountListener,
            schemeData = schemeData,
            mode = mode,
            playClearSamplesWithoutKeys = playClearSamplesWithoutKeys,
            isPlaceholderSession = isPlaceholderSession,
            offlineLicenseKeySetId = offlineLicenseKeySetId,
            keyRequestParameters = keyRequestParameters,
            callback = callback,
            playbackLooper = playbackLooper,
            loadErrorHandlingPolicy = loadErrorHandlingPolicy,
            playerId = playerId,

            secure = this.secure
        )
    }
}
