/*
 * Builds the playable media source for one source id. It creates manifest and file data sources,
 * plus an HLS variant-playlist source for HLS, and routes all of them through an offline cache
 * when the config is offline. It then picks an HLS, DASH, Smooth or progressive factory and wraps
 * the result in ad and DRM error layers. Side-loaded text tracks are merged beside the main source
 * when both a text renderer and the parser factory handle their format; the rest raise a warning.
 */
package media.source

import android.net.Uri
import android.os.Handler
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.StreamKey
import androidx.media3.exoplayer.RendererCapabilities
import androidx.media3.exoplayer.source.BaseMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MergingMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.text.SubtitleExtractor
import androidx.media3.extractor.text.SubtitleParser
import callback.CallbackAdapter
import chunk.ChunkExtractorFactory
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.media.TrackType
import com.bitmovin.player.api.offline.OfflineSourceConfig
import com.bitmovin.player.api.source.SourceType
import dash.DashChunkSourceFactory
import dash.DashMediaSourceFactory
import dashmanifest.BitmovinDashManifestParser
import events.MediaSourceEventForwarder
import app.drm.DrmErrorListener
import exosource.DrmSessionProvider
import app.player2.PlayerMediaSource
import exosource.StreamMediaSourceFactory
import hls.BitmovinHlsExtractorFactory
import hls.HlsMediaSourceFactory
import hlsdata.HlsDataSourceFactoryAdapter
import invalidation.AdManager
import network.HttpRequestType
import offline.OfflineCacheProvider
import offlinedata.OfflineDataReader
import offlinekinds.OfflineTrackKinds
import playback.LiveConfigHelper
import app.playback.PlayerSource
import playback.PlayerSourceHolder
import app.player2.FallbackLoadErrorPolicy
import player.PlayerPropertyQuery
import player.RendererTypeQuery
import player.SingleSubtitleMediaSource
import playlist.PlaylistParserFactory
import quality.DownloadQualityTranslator
import smooth.SsChunkSourceFactory
import smooth.SsMediaSourceFactory
import app.store.EventBus
import store.SetTargetLatency
import util.createMediaItemBuilder
import util.toMilliseconds
import warnings.WarningCode
import java.io.FileNotFoundException
import java.util.regex.Pattern

/**
 * Each call to createMediaSource looks the source up again and rebuilds every data source and
 * factory from its current config.
 */
internal class BitmovinMediaSourceFactory(
  val sourceId: String,
  val playerConfig: PlayerConfig,
  val mainHandler: Handler,
  val sourceProvider: PlayerSource,
  val mediaSourceListener: PlayerMediaSource,
  val dataSourceFactoryHolderProvider: DataSourceFactoryHolderProvider,
  val mediaSourceFactoryProvider: SourceFactoryDependencies,
  val subtitleMediaSourceFactory: SubtitleSourceFactory,
  val downloadQualityTranslator: DownloadQualityTranslator,
  val bitmovinLoadErrorHandlingPolicy: FallbackLoadErrorPolicy,
  val subtitleParserFactory: SubtitleParser.Factory,
  val store: EventBus
) {

  @Throws(FileNotFoundException::class)
  fun createMediaSource(drmSessionManagerProvider: DrmSessionProvider): MediaSource {
    // Throws ClassCastException if the registered source is not a PlayerSourceHolder. Its config,
    // tag and event emitter drive every later step.
    val sourceItem = sourceProvider.getSourceById(sourceId) as PlayerSourceHolder

    val sourceCallback = CallbackAdapter(SourceReference(sourceItem), 22)
    val eventCallback = CallbackAdapter(sourceItem.eventEmitter, 8)

    val config = sourceItem.config

    // Only the manifest data source is tagged by stream type. Progressive sources, and the file
    // data source below, use Unknown.
    val manifestType = when (config.type) {
      SourceType.Smooth -> HttpRequestType.ManifestSmooth
      SourceType.Hls -> HttpRequestType.ManifestHlsMaster
      SourceType.Dash -> HttpRequestType.ManifestDash
      else -> HttpRequestType.Unknown
    }

    val dataSourceFactoryCreator = dataSourceFactoryHolderProvider.dataSourceFactoryCreator

    val manifestDataSource = dataSourceFactoryCreator.createDatasource(
      manifestType,
      config.httpConfig.httpUserAgent,
      sourceCallback,
      eventCallback
    )

    val fileDataSource = dataSourceFactoryCreator.createDatasource(
      HttpRequestType.Unknown,
      config.httpConfig.httpUserAgent,
      sourceCallback,
      eventCallback
    )

    // Only HLS has separate variant playlists, so other types leave this null and the offline
    // wrapping below skips it through the safe call.
    val manifestVariantDataSource = if (config.type == SourceType.Hls) {
      dataSourceFactoryCreator.createDatasource(
        HttpRequestType.ManifestHlsVariant,
        config.httpConfig.httpUserAgent,
        sourceCallback,
        eventCallback
      )
    } else {
      null
    }

    val bitmovinDataSource = BitmovinDataSource()
    bitmovinDataSource.manifestDataSource = manifestDataSource
    bitmovinDataSource.fileDataSource = fileDataSource
    bitmovinDataSource.manifestVariantDataSource = manifestVariantDataSource

    // All three sources are replaced before any factory is chosen, so every branch below reads
    // through the cache. Passing false keeps the cache writable.
    if (config is OfflineSourceConfig) {
      val cache = OfflineCacheProvider.getCache(
        dataSourceFactoryHolderProvider.context,
        config.cacheDirectory
      )

      bitmovinDataSource.manifestDataSource =
        bitmovinDataSource.manifestDataSource.createCacheDataSource(cache, false)

      bitmovinDataSource.manifestVariantDataSource =
        bitmovinDataSource.manifestVariantDataSource?.createCacheDataSource(cache, false)

      bitmovinDataSource.fileDataSource =
        bitmovinDataSource.fileDataSource.createCacheDataSource(cache, false)
    }

    val resolvedLiveConfig = LiveConfigHelper.resolve(config.liveConfig, playerConfig.liveConfig)

    // The when covers the four source types. Each branch decides which data source serves
    // manifests and which serves segments.
    val mediaSourceFactory: MediaSource.Factory = when (config.type) {
      SourceType.Hls -> {
        // Segments are read through fileDataSource, and bitmovinDataSource, holding all three data
        // sources, is given to the playlist tracker factory.
        HlsMediaSourceFactory(
          HlsDataSourceFactoryAdapter(bitmovinDataSource.fileDataSource, 1)
        ).apply {
          val tweaksConfig = mediaSourceFactoryProvider.configService.playerConfig.tweaksConfig
          useSessionKeys = tweaksConfig.hlsUseSessionKeys
          allowAudioOnly = tweaksConfig.hlsAllowAudioOnly
          allowChunklessPreparation = tweaksConfig.hlsAllowChunklessPreparation
          extractorFactory = BitmovinHlsExtractorFactory(tweaksConfig.hlsExtractorFlag)
          metadataType = mediaSourceFactoryProvider.configService.playerConfig.tweaksConfig.hlsMetadataType
          setCompositeSequenceableLoaderFactory(mediaSourceFactoryProvider.loaderFactory)
          playlistTrackerFactory = CallbackAdapter(bitmovinDataSource, 5)
          playlistParserFactory = PlaylistParserFactory(22)
        }
      }
      SourceType.Dash -> {
        // Negative values from the tweaks config are ignored
        val minLivePresentationDelayMs = mediaSourceFactoryProvider.configService.playerConfig
          .tweaksConfig.dashLivePresentationDelay
          ?.takeUnless { it < 0.0 }
          ?.let { toMilliseconds(it).toInt() }

        DashMediaSourceFactory(
          DashChunkSourceFactory(ChunkExtractorFactory(3), bitmovinDataSource.fileDataSource, 1),
          bitmovinDataSource.manifestDataSource
        ).apply {
          // With a target latency, the manifest's live timing is ignored, the time delegate is
          // installed and the fallback delay is 100 instead of 5000. For example, a tweak of -1.0
          // is dropped, so with a target latency the delay becomes 100.
          if (mediaSourceFactoryProvider.liveConfig.targetLatency != null) {
            useManifestLiveTiming = false
            livePresentationDelayMs = minLivePresentationDelayMs ?: 100
            timeDelegate = mediaSourceFactoryProvider.bitmovinDashMediaSourceTimeDelegate
          } else {
            useManifestLiveTiming = true
            livePresentationDelayMs = minLivePresentationDelayMs ?: 5000
          }
          manifestParser = BitmovinDashManifestParser(CallbackAdapter(mediaSourceFactoryProvider, 6))
          setCompositeSequenceableLoaderFactory(mediaSourceFactoryProvider.loaderFactory)
          baseUrlExclusionList = mediaSourceFactoryProvider.baseUrlExclusionList
        }
      }
      SourceType.Smooth -> {
        SsMediaSourceFactory(
          SsChunkSourceFactory(bitmovinDataSource.fileDataSource),
          bitmovinDataSource.manifestDataSource
        ).apply {
          setCompositeSequenceableLoaderFactory(mediaSourceFactoryProvider.loaderFactory)
          val livePresentationDelay =
            mediaSourceFactoryProvider.configService.playerConfig.liveConfig.livePresentationDelay
          // A negative player-level delay leaves the factory's own default in place. This branch
          // reads the player config, not resolvedLiveConfig.
          if (livePresentationDelay >= 0.0) {
            livePresentationDelayMs = toMilliseconds(livePresentationDelay)
          }
        }
      }
      SourceType.Progressive -> {
        if (config.url.startsWith("rtp://")) {
          RtpDataSourceUtils.createRtpMediaFactory()
        } else {
          val extractorsFactory = DefaultExtractorsFactory()
          extractorsFactory.setConstantBitrateSeekingEnabled(
            playerConfig.tweaksConfig.enableConstantBitrateSeeking
          )
          StreamMediaSourceFactory(bitmovinDataSource.fileDataSource, extractorsFactory)
        }
      }
    }

    // These settings are applied after the branch so they hold for whichever factory was chosen.
    // They must come before createMediaSource below to take effect.
    mediaSourceFactory.experimentalParseSubtitlesDuringExtraction(
      playerConfig.tweaksConfig.parseSubtitlesDuringExtraction
    )

    mediaSourceFactory.setDrmSessionManagerProvider(drmSessionManagerProvider)

    mediaSourceFactory.setSubtitleParserFactory(subtitleParserFactory)

    mediaSourceFactory.setLoadErrorHandlingPolicy(bitmovinLoadErrorHandlingPolicy)

    // Completely downloaded offline content only loads the stream keys stored with it
    val streamKeys: List<StreamKey>? = if (config is OfflineSourceConfig && config.sourceIsComplete) {
      // Entries whose key is not a StreamKey are dropped. For incomplete or online content the
      // list stays null.
      OfflineDataReader(config.trackStateFile, 8)
        .readTracks(*OfflineTrackKinds.DEFAULT)
        .filter { it.key is StreamKey }
        .map { it.key as StreamKey }
    } else {
      null
    }

    val mediaItemBuilder = createMediaItemBuilder(config, streamKeys, playerConfig)
    mediaItemBuilder.setTag(sourceItem.tag)

    // The factory's source is the innermost layer. AdManager wraps it and DrmErrorListener wraps
    // that, and only the outermost layer is returned or merged.
    val temporaryMediaSource = mediaSourceFactory.createMediaSource(mediaItemBuilder.build())

    // The resolved target latency is dispatched for this sourceId even when it is null.
    store.dispatcher.dispatch(SetTargetLatency(sourceId, resolvedLiveConfig.targetLatency))

    temporaryMediaSource.addEventListener(mainHandler, MediaSourceEventForwarder(sourceItem.eventEmitter))

    temporaryMediaSource.addDrmEventListener(mainHandler, downloadQualityTranslator)

    val invalidatePlayer = AdManager(temporaryMediaSource, mediaSourceListener)

    // The flag is true only when no target latency was resolved. SourceCallback passes it, with
    // the options, into each SourceOptionsTimeline it creates.
    val periodicCallbackHandler = SourceCallback(
      options = config.options,
      reliableLongMinMeasurementPeriod = resolvedLiveConfig.targetLatency == null
    )

    val retriableErrorHandler: MediaSource = DrmErrorListener(
      temporaryMediaSource,
      invalidatePlayer,
      mediaSourceListener,
      periodicCallbackHandler
    )

    val subtitleDataSource = bitmovinDataSource.fileDataSource
    val parseSubtitlesDuringExtraction = playerConfig.tweaksConfig.parseSubtitlesDuringExtraction

    // Tracks are mapped in order, so subtitleFormats and the merged sources keep matching
    // positions. Non-text tracks and tracks without a URL are dropped without a warning.
    val subtitleMediaSources: List<Pair<Format, BaseMediaSource>> = config.subtitleTracks.mapNotNull { track ->
      if (track.type != TrackType.Text) {
        return@mapNotNull null
      }

      val subtitlePath = track.url
      if (subtitlePath.isNullOrEmpty()) {
        return@mapNotNull null
      }

      // Without an explicit MIME type, it is derived from the file extension
      var subtitleMime: String? = track.mimeType
      if (subtitleMime == null) {
        // The extension must end the path or be followed by a query string, in any letter case.
        // For example, en.VTT?sig=1 gives text/vtt, captions.xml gives TTML, and subs.srt gives
        // null, which leads to the warning below.
        val vttPattern = Pattern.compile("\\.vtt($|\\?.*$)", Pattern.CASE_INSENSITIVE)
        val ssaPattern = Pattern.compile("\\.ssa($|\\?.*$)", Pattern.CASE_INSENSITIVE)
        val ttmlPattern = Pattern.compile("\\.(ttml|xml)($|\\?.*$)", Pattern.CASE_INSENSITIVE)
        subtitleMime = if (vttPattern.matcher(subtitlePath).find()) {
          "text/vtt"
        } else if (ssaPattern.matcher(subtitlePath).find()) {
          "text/x-ssa"
        } else if (ttmlPattern.matcher(subtitlePath).find()) {
          "application/ttml+xml"
        } else {
          null
        }
      }

      val subtitleConfig = if (subtitleMime != null) {
        // Default tracks get the default selection flag and all others autoselect. Forced tracks
        // get a separate role flag in place of the subtitle role.
        MediaItem.SubtitleConfiguration.Builder(Uri.parse(subtitlePath))
          .setId(track.id)
          .setMimeType(subtitleMime)
          .setLanguage(track.language)
          .setLabel(track.label)
          .setSelectionFlags(if (track.isDefault) C.SELECTION_FLAG_DEFAULT else C.SELECTION_FLAG_AUTOSELECT)
          .setRoleFlags(if (track.isForced) 1048576 else C.ROLE_FLAG_SUBTITLE)
          .build()
      } else {
        null
      }

      if (subtitleConfig != null) {
        // This Format copies the configuration's fields and is used for the capability checks, the
        // extractor and subtitleFormats.
        val subtitleFormat = Format.Builder()
          .setSampleMimeType(subtitleConfig.mimeType)
          .setLanguage(subtitleConfig.language)
          .setSelectionFlags(subtitleConfig.selectionFlags)
          .setRoleFlags(subtitleConfig.roleFlags)
          .setLabel(subtitleConfig.label)
          .setId(subtitleConfig.id)
          .build()

        // The subtitle is only used if a text renderer of the player can handle its format
        val exoPlayer = subtitleMediaSourceFactory.exoPlayer
        // The first query's result is used as the renderer count and the later one as capabilities
        // indexed by renderer, so both must describe the same renderer list.
        val rendererCount = (exoPlayer.query(PlayerPropertyQuery(exoPlayer, 1)) as Number).toInt()
        for (rendererIndex in 0 until rendererCount) {
          if ((exoPlayer.query(RendererTypeQuery(exoPlayer, rendererIndex)) as Number).toInt() == C.TRACK_TYPE_TEXT &&
            (exoPlayer.query(PlayerPropertyQuery(exoPlayer, 22)) as Array<RendererCapabilities>)[rendererIndex]
              .supportsFormat(subtitleFormat) >= C.FORMAT_HANDLED
          ) {
            // A parser gap ends the whole search instead of trying later text renderers, so the
            // track falls through to the warning.
            if (!subtitleParserFactory.supportsFormat(subtitleFormat)) {
              break
            }

            // Both variants read from fileDataSource, so offline subtitles also come through the
            // cache, and both use the fallback load error policy.
            val subtitleMediaSource: BaseMediaSource = if (parseSubtitlesDuringExtraction) {
              val subtitleExtractor = SubtitleExtractor(subtitleParserFactory.create(subtitleFormat), subtitleFormat)
              ProgressiveMediaSource.Factory(
                subtitleDataSource,
                ExtractorsFactory { arrayOf<Extractor>(subtitleExtractor) }
              )
                .setLoadErrorHandlingPolicy(bitmovinLoadErrorHandlingPolicy)
                .createMediaSource(MediaItem.fromUri(subtitleConfig.uri.toString()))
            } else {
              SingleSubtitleMediaSource(subtitleConfig, subtitleDataSource, bitmovinLoadErrorHandlingPolicy)
            }

            // The first text renderer that handles the format wins, and returning here skips the
            // warning.
            return@mapNotNull Pair(subtitleFormat, subtitleMediaSource)
          }
        }
      }

      // Reached when no MIME type is known, no text renderer handles the format, or the parser
      // cannot. The track is then left out.
      subtitleMediaSourceFactory.deficiencyService.report(WarningCode.UnsupportedCodecOrFormat, subtitlePath)
      null
    }

    // Set before returning so the listener's formats line up, index for index, with the merged
    // subtitle sources.
    mediaSourceListener.subtitleFormats = subtitleMediaSources.map { it.first }

    val mediaSourcesToMerge = subtitleMediaSources.map { it.second }

    if (mediaSourcesToMerge.isNotEmpty()) {

      // The wrapped main source comes first, followed by one source per accepted subtitle track.
      return MergingMediaSource(retriableErrorHandler, *mediaSourcesToMerge.toTypedArray())

    } else {

      return retriableErrorHandler
    }
  }
}
