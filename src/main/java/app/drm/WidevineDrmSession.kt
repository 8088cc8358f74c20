/*
 * A DrmSessionBase that reports a fixed security flag and can decide to skip the key request. The
 * factory supplies secure, and every other argument goes unchanged to the base class.
 */
package app.drm

import android.os.Looper
import app.mediadrm.DrmSessionBase
import app.mediadrm.LicenseCallback
import app.mediadrm.LicenseRequest
import app.mediadrm.MediaDrmApi
import app.player2.DeleteAllCommand
import app.refresh.RefreshTrigger
import app.settings.PlayerId
import app.support2.PlayerAdSupport
import app.wrapper.ResponseHolder
import java.util.UUID

class WidevineDrmSession(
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

    val secure: Boolean,
) : DrmSessionBase(
    uuid,
    mediaDrm,
    provisioningManager,
    referenceCountListener,
    schemeData,
    mode,
    playClearSamplesWithoutKeys,
    isPlaceholderSession,
    offlineLicenseKeySetId,
    keyRequestParameters,
    callback,
    playbackLooper,
    loadErrorHandlingPolicy,
    playerId
) {
    /**
     * Returns the flag given at construction; it does not change for the life of the session.
     */
    override fun isSecure(): Boolean = secure

    override fun shouldSkipKeyRequest(
        mode: Int,
        uuid: UUID,
        licenseServerManagerData: LicenseRequest?
    ): Boolean {
        // Returns true only when all of these hold: the request is non-null, mode is 1, the uuid
        // equals DeleteAllCommand.getStartScreen, and either requestType is 3 or data is the
        // DEFAULT_CHALLENGE array. For example, mode 1 with requestType 2 and other data returns
        // false.
        return licenseServerManagerData != null &&
            mode == 1 &&
            DeleteAllCommand.getStartScreen == uuid &&
            (licenseServerManagerData.requestType == 3 ||
                ChallengeData.DEFAULT_CHALLENGE == licenseServerManagerData.data)
    }
}
