package app.loader

import android.net.Uri
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSourceUtil
import androidx.media3.datasource.DataSpec
import app.buffer.Resolution
import app.coroutine.CoroutineScopeProvider
import com.bitmovin.player.api.deficiency.SourceWarningCode
import hls.ImageStreamInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import u7.Warning
import A7.TileFrame

/** Loads manifests and images through the player's data sources. */
class Loader(
    private val dataSourceFactory: DataSource.Factory,
    private val scope: CoroutineScopeProvider,
) {
    /** The dispatcher that loading runs on. */
    val dispatcher: CoroutineDispatcher get() = scope.io

    fun fetchManifest(url: String): LoadResult = try {
        LoadSuccess(String(read(Uri.parse(url)), Charsets.UTF_8))
    } catch (e: Exception) {
        LoadFailure(Warning(SourceWarningCode.General, "Could not load $url: ${e.message}"))
    }

    /** Starts downloading [uri]; the result is null when the download fails. */
    fun startDownload(uri: Uri): Deferred<ByteArray?> = scope.async(scope.io) {
        try {
            read(uri)
        } catch (e: Exception) {
            null
        }
    }

    private fun read(uri: Uri): ByteArray {
        val dataSource = dataSourceFactory.createDataSource()
        try {
            dataSource.open(DataSpec(uri))
            return DataSourceUtil.readToEnd(dataSource)
        } finally {
            dataSource.close()
        }
    }
}

sealed class LoadResult

data class LoadSuccess(val data: String) : LoadResult()

data class LoadFailure(val warning: Warning) : LoadResult()

/** An image track: its playlist address and the image streams it offers. */
internal data class ImageRequest(val url: String, val streams: List<ImageStreamInfo>)

/** The timed tiles of an image stream of the given resolution. */
data class TileImage(val tiles: List<TileFrame>, val resolution: Resolution)
