// Stands in for media3's MediaDrmCallbackException, under the name the app's code gives it.
package app.mediadrm

typealias LicenseCallbackException = androidx.media3.exoplayer.drm.MediaDrmCallbackException
