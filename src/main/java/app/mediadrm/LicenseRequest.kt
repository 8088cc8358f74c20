package app.mediadrm

/** A key request for the licence server at [licenseServerUrl]: the DRM's [data] and its [requestType]. */
class LicenseRequest(
    val licenseServerUrl: String,
    val data: ByteArray,
    val extraData: ByteArray?,
    val requestType: Int,
)

/** A request to post [data] to [url]. */
class ProvisioningRequest(val url: String, val data: ByteArray)
