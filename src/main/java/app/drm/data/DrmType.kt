package app.drm.data

/**
 * What the bytes of a [DrmData] are: a PSSH box or a key id.
 */
enum class DrmType {
    PSSH,
    KEY_ID,
}
