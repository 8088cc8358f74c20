package app.drm

/** Built new, with no arguments, by app.result.ServiceFactory (type 26); the code calls no member of it. */
class DrmSession
