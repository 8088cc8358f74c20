package app.mediadrm

import androidx.media3.exoplayer.drm.MediaDrmCallbackException
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.drm.ExoMediaDrm
import androidx.media3.exoplayer.drm.MediaDrmCallback
import app.http.ClassLoading
import java.util.UUID

/**
 * The DRM's licence requests over HTTP: provisioning goes to the DRM's own URL, key requests to
 * the licence server the request names, or to [defaultLicenseUrl] when it names none or
 * [forceDefaultLicenseUrl] is set. Subclasses change a request or how it is posted.
 */
open class HttpLicenseCallback(
    val defaultLicenseUrl: String,
    val forceDefaultLicenseUrl: Boolean,
    val dataSourceFactory: DataSource.Factory,
) : MediaDrmCallback {
    /** Headers sent with the key requests. */
    var optionalKeyRequestParameters: HashMap<String, String>? = null

    override fun executeProvisionRequest(uuid: UUID, request: ExoMediaDrm.ProvisionRequest): ByteArray {
        // The signed request travels in the URL; the body is empty.
        val url = request.defaultUrl + "&signedRequest=" + Util.fromUtf8Bytes(request.data)
        return executePost(uuid, ProvisioningRequest(url, ByteArray(0)))
    }

    override fun executeKeyRequest(uuid: UUID, request: ExoMediaDrm.KeyRequest): ByteArray {
        val url = request.licenseServerUrl.takeUnless { forceDefaultLicenseUrl || it.isEmpty() } ?: defaultLicenseUrl
        return provideKeyResponse(uuid, LicenseRequest(url, request.data, null, request.requestType))
    }

    /** Posts the request to its URL and gives the server's answer. */
    @Throws(MediaDrmCallbackException::class)
    open fun executePost(callbackUuid: UUID, url: ProvisioningRequest): ByteArray =
        ClassLoading.executePost(dataSourceFactory.createDataSource(), url.url, url.data, null)

    /** Posts the key request to its licence server and gives the licence. */
    @Throws(MediaDrmCallbackException::class)
    open fun provideKeyResponse(uuid: UUID, response: LicenseRequest): ByteArray =
        executePost(uuid, ProvisioningRequest(response.licenseServerUrl, response.data))

    /** Hands an offline licence's key set id to the data source of its session. */
    open fun setSessionKey(session: DataSource, keySetId: ByteArray) {}
}
