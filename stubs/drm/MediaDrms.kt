// Stands in for media3's DRM pieces under the names the app's code gives them: ExoMediaDrm, its provider (in the form the app's code implements: the scheme may be null), FrameworkMediaDrm, DummyExoMediaDrm and DrmSessionReference.
package drm

import java.util.UUID

typealias MediaDrmHandle = androidx.media3.exoplayer.drm.ExoMediaDrm

/** The platform's MediaDrm for [uuid]; throws where the platform does not support the scheme. */
fun PlatformMediaDrm(uuid: UUID?): MediaDrmHandle = androidx.media3.exoplayer.drm.FrameworkMediaDrm.newInstance(uuid!!)

/** Gives the media DRM for a scheme. */
interface MediaDrmProvider {
    fun acquireExoMediaDrm(schemeUuid: UUID?): MediaDrmHandle
}
