/*
 * Tries each image stream in a ResolutionOrder built from the view size. It downloads on the io
 * scope, parses on the default scope and returns the first successful parse as a TileImage.
 */
package hls

import android.net.Uri
import app.buffer.FormatProvider
import app.loader.ImageRequest
import app.loader.TileImage
import kotlinx.coroutines.withContext

/** Loads the image streams in order of preference and parses the first usable playlist into timed tiles. */
internal class TileLoadContinuation(private val source: ImageRequest, private val deps: HlsDependencies) {
    suspend operator fun invoke(): TileImage? {
        val baseUri = FormatProvider.toUri(source.url).directory
        val preferred = deps.deviceInformationProvider.viewSize.value
        val candidates = source.streams.sortedWith(ResolutionOrder(preferred))
        candidates.forEach { stream ->
            val streamUri = Uri.parse(stream.uri).toAbsolute(baseUri)
            // A null download skips to the next stream without reporting anything.
            val data = withContext(deps.coroutineScope.io) { deps.loader.startDownload(streamUri) }.await() ?: return@forEach
            val tiles = withContext(deps.coroutineScope.default) {
                PlaylistParseContinuation(data, deps, Uri.parse(stream.uri).directory.toAbsolute(baseUri), stream.resolution)()
            }
            // A parse failure is reported and the loop moves on to the next candidate.
            when (tiles) {
                is ParseFailure -> deps.deficiencyService.report(tiles.warning)
                is ParseSuccess -> return TileImage(tiles.tiles, stream.resolution)
            }
        }
        // Null when every stream failed to download or parse.
        return null
    }
}
