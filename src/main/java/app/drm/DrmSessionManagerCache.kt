package app.drm

import androidx.media3.exoplayer.drm.DrmSession
import androidx.media3.exoplayer.drm.DrmSessionManager

/** The DRM session managers the player made, by key, each with the sessions it opened. */
class DrmSessionManagerCache {
    val managers: MutableMap<String, CachedDrmSessionManager> = LinkedHashMap()
}

/** A DRM session manager with the sessions acquired from it. */
class CachedDrmSessionManager(val manager: DrmSessionManager) {
    val sessions: MutableList<DrmSession> = ArrayList()

    fun release() = manager.release()
}
