/*
 * Sends a DRM licence request as an HTTP POST and returns the whole response body; a failure while
 * reading becomes the exception the media DRM callback reports.
 */
package app.http

import android.net.Uri
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSourceInputStream
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.StatsDataSource
import androidx.media3.exoplayer.drm.MediaDrmCallbackException

/** HTTP posts of the DRM's licence requests. */
object ClassLoading {
    /** Posts [data] to [url] with [headers] through [dataSource] and reads the whole answer. */
    @JvmStatic
    fun executePost(dataSource: DataSource, url: String, data: ByteArray?, headers: Map<String, String>?): ByteArray {
        // Wrapping the source keeps the last opened URI, the response headers and the byte count
        // at hand for the error.
        val stats = StatsDataSource(dataSource)
        val dataSpec = DataSpec.Builder()
            .setUri(url)
            .setHttpRequestHeaders(headers ?: emptyMap())
            .setHttpMethod(DataSpec.HTTP_METHOD_POST)
            .setHttpBody(data)
            .setFlags(DataSpec.FLAG_ALLOW_GZIP)
            .build()
        val input = DataSourceInputStream(stats, dataSpec)
        try {
            return input.readBytes()
        } catch (exception: Exception) {
            // When no URI was opened, the requested URL stands in its place.
            throw MediaDrmCallbackException(dataSpec, stats.lastOpenedUri ?: Uri.parse(url), stats.responseHeaders, stats.bytesRead, exception)
        } finally {
            input.close()
        }
    }
}
