package app.mediadrm

import android.media.UnsupportedSchemeException
import androidx.media3.common.DrmInitData
import androidx.media3.exoplayer.drm.ExoMediaDrm
import androidx.media3.exoplayer.drm.FrameworkMediaDrm
import androidx.media3.exoplayer.drm.UnsupportedDrmException
import java.util.UUID

/**
 * The platform's media DRM for one scheme, as the media player's framework DRM gives it, with a
 * hook that may rewrite the init data of each key request before it reaches the platform.
 */
open class PlatformMediaDrm private constructor(
    private val uuid: UUID,
    private val delegate: ExoMediaDrm,
) : ExoMediaDrm by delegate {

    @Throws(UnsupportedSchemeException::class)
    constructor(uuid: UUID) : this(uuid, newFrameworkMediaDrm(uuid))

    /** The init data sent for a key request; this one sends it unchanged. */
    open fun adjustRequestData(uuid: UUID, initData: ByteArray): ByteArray = initData

    override fun getKeyRequest(
        scope: ByteArray,
        schemeDatas: List<DrmInitData.SchemeData>?,
        keyType: Int,
        optionalParameters: HashMap<String, String>?,
    ): ExoMediaDrm.KeyRequest {
        val adjusted = schemeDatas?.map { schemeData ->
            val data = schemeData.data ?: return@map schemeData
            DrmInitData.SchemeData(schemeData.uuid, schemeData.licenseServerUrl, schemeData.mimeType, adjustRequestData(uuid, data))
        }
        return delegate.getKeyRequest(scope, adjusted, keyType, optionalParameters)
    }
}

private fun newFrameworkMediaDrm(uuid: UUID): ExoMediaDrm = try {
    FrameworkMediaDrm.newInstance(uuid)
} catch (e: UnsupportedDrmException) {
    throw e.cause as? UnsupportedSchemeException ?: UnsupportedSchemeException(e.message)
}
