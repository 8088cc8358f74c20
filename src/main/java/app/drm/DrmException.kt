package app.drm

/** The source's DRM can't be set up on this device. */
class DrmException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
