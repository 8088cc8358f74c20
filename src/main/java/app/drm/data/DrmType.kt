package app.drm.data

/**
 * Where the DRM init data of a DrmData came from: a PSSH box in the media, or the manifest.
 */
enum class DrmType {
    Pssh,
    Manifest,
}
