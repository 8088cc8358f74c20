/*
 * Works out the start parameters for casting a playlist and launches the restoration service's
 * loadQueue in that service's scope. Explicit arguments take priority. Otherwise autoplay comes
 * from the player config, the index from the current source's position in the playlist, and the
 * start position from that source's start offset. Nothing is loaded when there is no current cast
 * session or the session is not connected.
 */
package app.cast2

import app.cast.extensions.currentSession
import app.playback.ActiveSourceResolver
import app.playback.PlayerSource
import app.playlist.PlaylistConfig
import app.util.sourcesOf
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.source.TimelineReferencePoint
import com.google.android.gms.cast.framework.CastContext
import kotlinx.coroutines.launch

class CastPlaylistLoader(
    private val playerConfig: PlayerConfig,
    dependencyCreator: DependencyCreator,
    private val sourceProvider: ActiveSourceResolver,
    private val castContext: CastContext,
    private val castMediaLoader: PlaybackRestorationService,
    castSourcesMapper: CastSourcesMapper
) {


    fun loadPlaylist(
        playlistConfig: PlaylistConfig,
        alreadyBuffered: Double,
        autoplay: Boolean? = null,
        startIndex: Int? = null,
        startPosition: Double? = null,
        freshlyAddedItem: Boolean = false,
    ) {
        val source = sourceProvider.getCurrentSource()
        val session = castContext.currentSession() ?: return
        val sources = sourcesOf(playlistConfig)
        val mediaInfo = playerConfig.remoteControlConfig
        val detectedAutoplay = autoplay ?: playerConfig.playbackConfig.isAutoplayEnabled
        // indexOf gives -1 when the current source is not in the playlist, and the coercion turns
        // that into index 0.
        val detectedIndex = startIndex ?: playlistConfig.sources.indexOf<Any?>(source).coerceAtLeast(0)
        val detectedPosition = startPosition
            ?: (source as PlayerSource?)?.config?.options
                ?.let {
                    // An offset measured from the timeline's end is not passed on, so the position
                    // stays null.
                    if(it.startOffsetTimelineReference == TimelineReferencePoint.End) null
                else
                    it.startOffset
                }

        val queueItemFactory = CastQueueItemFactory(sources, mediaInfo, castMediaLoader.dependencyCreator)
        if (session.isConnected)
            castMediaLoader.scope.launch {
                castMediaLoader.loadQueue(
                    session, freshlyAddedItem, queueItemFactory, detectedIndex,
                    alreadyBuffered, detectedAutoplay, detectedPosition,
                )
            }
    }
}
