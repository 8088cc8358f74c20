/*
 * Changes how an HttpLicenseCallback sends DRM requests. For the uuid equal to
 * DeleteAllCommand.getStartScreen, executePost sends the request through ClassLoading with a new
 * data source from the factory, and other uuids go to the parent. provideKeyResponse can rewrite a
 * license request's body into a JSON envelope built from licenseHolder's request transformer
 * before passing it to the parent. licenseHolder must therefore be set before that call for the
 * rewrite to happen. setSessionKey records the key set id on SessionDataSource instances.
 */
package app.drm

import androidx.media3.exoplayer.drm.MediaDrmCallbackException
import androidx.media3.datasource.DataSource.Factory
import androidx.media3.datasource.DataSource
import app.http.ClassLoading
import app.license.ClassIdResult
import app.mediadrm.HttpLicenseCallback
import app.mediadrm.LicenseRequest
import app.mediadrm.ProvisioningRequest
import app.player2.DeleteAllCommand
import app.player3.DrmRequestBuilder
import app.session.SessionDataSource
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.nio.charset.StandardCharsets
import java.util.UUID

class ClearKeyDrmCallback(
    defaultLicenseUrl: String,
    forceDefaultLicenseUrl: Boolean,
    dataSourceFactory: Factory,

    ) : HttpLicenseCallback(
    defaultLicenseUrl,
    forceDefaultLicenseUrl,
    dataSourceFactory,
) {

    /**
     * While this is null, provideKeyResponse passes every request to the parent unchanged.
     */
    var licenseHolder: ClassIdResult? = null

    @Throws(MediaDrmCallbackException::class)
    override fun executePost(
        callbackUuid: UUID,
        url: ProvisioningRequest,
    ): ByteArray {
        // Only this uuid takes the ClassLoading path, which also forwards the inherited
        // optionalKeyRequestParameters.
        return if (callbackUuid == DeleteAllCommand.getStartScreen) {
            ClassLoading.executePost(
                (dataSourceFactory as Factory).createDataSource(),
                url.url,
                url.data,
                optionalKeyRequestParameters as HashMap<String, String>?,
            )
        } else {
            super.executePost(callbackUuid, url)
        }
    }

    @Throws(MediaDrmCallbackException::class, JSONException::class)
    override fun provideKeyResponse(
        uuid: UUID,
        response: LicenseRequest,
    ): ByteArray {
        var request = response
        if (licenseHolder != null) {
            var newResponseData: ByteArray = response.data
            (licenseHolder!!.requestTransformer as DrmRequestBuilder?)?.run {
                val interceptedResponse: ByteArray = state.run {
                    val jsonObject = JSONObject()
                    val drm = JSONArray()
                    // Each signed byte becomes an unsigned int in drm_info: byte -1 becomes 255,
                    // and 0x7F stays 127.
                    newResponseData.map { it.toInt() }.map { tack ->
                        drm.put((tack and 0xFF))
                    }
                    jsonObject.put("token", token)
                    jsonObject.put("drm_info", drm)
                    jsonObject.put(
                        "kid",
                        kid
                    )
                    jsonObject.toString().toByteArray(StandardCharsets.UTF_8)
                }
                newResponseData = interceptedResponse
            }
            // A new LicenseRequest is built only when the bytes differ, and it keeps the original
            // URL, extraData and requestType.
            if (!newResponseData.contentEquals(response.data)) {
                request = LicenseRequest(response.licenseServerUrl, newResponseData, response.extraData, response.requestType)
            }
        }
        return super.provideKeyResponse(uuid, request)
    }



    override fun setSessionKey(
        session: DataSource,
        keySetId: ByteArray,
    ) {
        // Other DataSource types are ignored, so the key set id is kept only on SessionDataSource.
        if (session is SessionDataSource)
            session.sessionKey = keySetId
    }
}
