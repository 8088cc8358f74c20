/*
 * Holds a serializable source configuration that adds presentation, track, DRM, VR, codec,
 * metadata, live, network and adaptation settings on top of SourceConfig2. The first constructor
 * rebuilds an instance from a presence bitmask, seen1, where bit n marks element n as present. It
 * checks the required bits, passes the first five elements to the superclass and fills every
 * absent optional field with a default. The second constructor takes the values directly with no
 * presence checks. The companion array supplies lazily created serializers indexed by the same
 * element numbers.
 */
package app.serializers

import app.serializers.SerializerFactory
import com.bitmovin.player.api.drm.DrmConfig
import com.bitmovin.player.api.live.SourceLiveConfig
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack
import com.bitmovin.player.api.source.SourceAdaptationConfig
import com.bitmovin.player.api.source.SourceNetworkConfig
import com.bitmovin.player.api.source.SourceOptions
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.api.vr.VrConfig
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Serializable(with = SourceConfig3Serializer::class)
class SourceConfig3 : SourceConfig2 {
    val title: String?
    val description: String?
    val posterUrl: String?
    val loadOnStart: Boolean
    val subtitleTracks: List<*>
    val thumbnailTrack: ThumbnailTrack?
    val drmConfig: DrmConfig?
    val vrConfig: VrConfig
    val videoCodecPriority: List<*>
    val audioCodecPriority: List<*>
    val metadata: Map<*, *>?
    val liveConfig: SourceLiveConfig?
    val networkConfig: SourceNetworkConfig
    val adaptationConfig: SourceAdaptationConfig
    companion object {
        /**
         * The 19 slots line up with the 19 seen1 bits, so slots 9, 10 and 12 to 18 cover
         * subtitleTracks, thumbnailTrack, and vrConfig through adaptationConfig. PUBLICATION mode
         * may run a factory more than once under concurrent first access, but every reader gets
         * the one published value.
         */
        @JvmField
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(null, null, null, null, null, null, null, null, null, lazy(
            LazyThreadSafetyMode.PUBLICATION, SerializerFactory(17)
        ),
            lazy(LazyThreadSafetyMode.PUBLICATION, SerializerFactory(18)),
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION, SerializerFactory(19)),
            lazy(LazyThreadSafetyMode.PUBLICATION, SerializerFactory(20)),
            lazy(LazyThreadSafetyMode.PUBLICATION, SerializerFactory(21)),
            lazy(LazyThreadSafetyMode.PUBLICATION, SerializerFactory(22)),
            lazy(LazyThreadSafetyMode.PUBLICATION, SerializerFactory(23)),
            lazy(LazyThreadSafetyMode.PUBLICATION, SerializerFactory(24)),
            lazy(LazyThreadSafetyMode.PUBLICATION, SerializerFactory(25))
        )
    }
    constructor(
        seen1: Int,
        url: String,
        type: String,
        mimeType: String?,
        trackingUrl: String?,
        startTime: SourceOptionsSurrogate?,
        title: String?,
        description: String?,
        posterUrl: String?,
        loadOnStart: Boolean,
        subtitleTracks: List<*>?,
        thumbnailTrack: ThumbnailTrack?,
        drmConfig: DrmConfig?,
        vrConfig: VrConfig?,
        videoCodecPriority: List<*>?,
        audioCodecPriority: List<*>?,
        metadata: Map<*, *>?,
        liveConfig: SourceLiveConfig?,
        networkConfig: SourceNetworkConfig?,
        adaptationConfig: SourceAdaptationConfig?
    ) : super(
        // title (bit 5) and thumbnailTrack (bit 10) are required
        seen1 = seen1.also {
            // For example, seen1 = 0x421 (url, title, thumbnailTrack) passes. By contrast, seen1 =
            // 0x21 gives 0x21 and 0x420 = 0x20, so the call throws and reports the element at bit
            // 10 as missing.
            if (1056 != (it and 0x420)) throwMissingFieldException(it, 1056, SourceConfig3Serializer.descriptor)
        },
        url = url,
        type = type,
        mimeType = mimeType,
        trackingUrl = trackingUrl,
        startTime = startTime
    ) {
        // Required fields are taken as given: their presence is enforced, but the value itself may
        // still be null.
        this.title = title
        this.description = if ((seen1 and 0x40) == 0) null else description
        this.posterUrl = if ((seen1 and 0x80) == 0) null else posterUrl
        // Each optional field tests its own bit; for instance, seen1 without 0x100 yields
        // loadOnStart = false whatever value was passed.
        this.loadOnStart = if ((seen1 and 0x100) == 0) false else loadOnStart
        // When the bit is set, the list is dereferenced with !!, so a present element carrying
        // null throws NullPointerException. The same holds for vrConfig, both codec lists,
        // networkConfig and adaptationConfig.
        this.subtitleTracks = if ((seen1 and 0x200) == 0) emptyList<Any?>() else subtitleTracks!!
        this.thumbnailTrack = thumbnailTrack
        this.drmConfig = if ((seen1 and 0x800) == 0) null else drmConfig
        this.vrConfig = if ((seen1 and 0x1000) == 0) VrConfig() else vrConfig!!
        this.videoCodecPriority = if ((seen1 and 0x2000) == 0) emptyList<Any?>() else videoCodecPriority!!
        this.audioCodecPriority = if ((seen1 and 0x4000) == 0) emptyList<Any?>() else audioCodecPriority!!
        this.metadata = if ((seen1 and 0x8000) == 0) null else metadata
        this.liveConfig = if ((seen1 and 0x10000) == 0) null else liveConfig
        this.networkConfig = if ((seen1 and 0x20000) == 0) SourceNetworkConfig() else networkConfig!!
        this.adaptationConfig = if ((seen1 and 0x40000) == 0) SourceAdaptationConfig(null) else adaptationConfig!!
    }
    /**
     * Builds from API values: the SourceType is handed to the superclass together with posterUrl,
     * loadOnStart and trackingConfig. Every field here is stored as passed, without defaults or
     * checks.
     */
    constructor(
        url: String,
        type: SourceType,
        title: String?,
        description: String?,
        posterUrl: String?,
        loadOnStart: Boolean,
        trackingConfig: SourceOptions?,
        subtitleTracks: List<*>,
        thumbnailTrack: ThumbnailTrack?,
        drmConfig: DrmConfig?,
        vr: VrConfig,
        videoCodecPriority: List<*>,
        audioCodecPriority: List<*>,
        metadata: Map<*, *>?,
        liveConfig: SourceLiveConfig?,
        networkConfig: SourceNetworkConfig,
        adaptationConfig: SourceAdaptationConfig
    ) : super(url = url, type = type, posterUrl = posterUrl, loadOnStart = loadOnStart, trackingConfig = trackingConfig) {
        this.title = title
        this.description = description
        this.posterUrl = posterUrl
        this.loadOnStart = loadOnStart
        this.subtitleTracks = subtitleTracks
        this.thumbnailTrack = thumbnailTrack
        this.drmConfig = drmConfig
        this.vrConfig = vr
        this.videoCodecPriority = videoCodecPriority
        this.audioCodecPriority = audioCodecPriority
        this.metadata = metadata
        this.liveConfig = liveConfig
        this.networkConfig = networkConfig
        this.adaptationConfig = adaptationConfig
    }
}
