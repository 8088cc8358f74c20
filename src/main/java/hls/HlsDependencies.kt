/*
 * Bundles the services that every HLS continuation here receives as one dependency object.
 */
package hls

import android.net.Uri
import app.buffer.HlsManifestParser
import app.buffer.ViewContainer
import app.coroutine.CoroutineScopeProvider
import app.loader.Loader
import app.offline.OfflineContentRepository

class HlsDependencies(
    val coroutineScope: CoroutineScopeProvider,
    val loader: Loader,
    val deficiencyService: OfflineContentRepository,
    val hlsManifestParser: HlsManifestParser,
    val deviceInformationProvider: ViewContainer,
) {
    /**
     * Per playlist URI, holds the first program-date-time value parsed, and entries are never
     * overwritten.
     */
    val programDateTimes = mutableMapOf<Uri, Long>()
}
