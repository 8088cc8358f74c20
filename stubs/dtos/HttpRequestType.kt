// Stands in for the analytics SDK's request kinds (com.bitmovin.analytics.dtos.HttpRequestType), under the name the app's code gives it.
package dtos

enum class HttpRequestType {
    DRM_LICENSE_WIDEVINE,
    MEDIA_THUMBNAILS,
    MANIFEST_DASH,
    MANIFEST_HLS_MASTER,
    MANIFEST_HLS_VARIANT,
    MANIFEST_SMOOTH,
    MANIFEST,
    MEDIA_VIDEO,
    MEDIA_AUDIO,
    MEDIA_SUBTITLES,
    KEY_HLS_AES,
    DRM_OTHER,
    UNKNOWN,
}
