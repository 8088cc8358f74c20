/*
 * Sets up the Json that the player's web UI bridge writes with. A SerializersModule registers each
 * listed Event subclass under the Event base, AdBreakSurrogate and two ad config surrogate
 * classes, three ID3 frame kinds, one fallback serializer for any Source, and contextual
 * serializers for the value types inside events and configs. The module is built when the object
 * initialises, while the Json that reads it is made only on the first access of codec. The
 * file-wide unchecked-cast suppression covers the casts that retype a serializer to KSerializer of
 * a player type.
 */
@file:Suppress("UNCHECKED_CAST")

package app.serialization

import android.graphics.Bitmap
import android.net.Uri
import app.ads.ima.DefaultImaAdData
import app.drm.data.DrmData
import app.offline.OfflineWarningCode
import app.serializers.*
import app.vtt.VttLine
import com.bitmovin.player.api.BandwidthEstimationMode
import com.bitmovin.player.api.DeviceDescription
import com.bitmovin.player.api.LoadErrorFallbackConfig
import com.bitmovin.player.api.advertising.AdBreak
import com.bitmovin.player.api.advertising.AdConfig
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.advertising.AdvertisingConfig
import com.bitmovin.player.api.decoder.DecoderConfig
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.event.data.CastPayload
import com.bitmovin.player.api.drm.DrmConfig
import com.bitmovin.player.api.live.LiveConfig
import com.bitmovin.player.api.live.LowLatencyConfig
import com.bitmovin.player.api.live.SynchronizationConfigEntry
import com.bitmovin.player.api.live.TargetSynchronizationConfig
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack
import com.bitmovin.player.api.source.SourceAdaptationConfig
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceNetworkConfig
import com.bitmovin.player.api.vr.VrViewingWindowConfig
import com.bitmovin.player.api.live.SourceLiveConfig
import com.bitmovin.player.api.media.MediaTrackRole
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.metadata.emsg.EventMessage
import com.bitmovin.player.api.metadata.id3.ApicFrame
import com.bitmovin.player.api.metadata.id3.UrlLinkFrame
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.api.source.TimelineReferencePoint
import com.bitmovin.player.api.vr.VrConfig
import frames.Id3Frame
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass
import model.id3.GeobFrame

/**
 * The Json the player's web UI bridge writes events with. Events are written by their class
 * (the serial name goes under "class"), and every value type an event or config carries is
 * written by its serializer from app.serializers. Defaults are written too, so the web UI always
 * sees every field.
 */
object JsonCodecHolder {
    /**
     * Registering one class twice under the same base, or one contextual class twice, makes the
     * builder throw when the object initialises. Each class therefore appears once per block, and
     * adding an event means adding its line here with its serializer.
     */
    val module: SerializersModule = SerializersModule {
        // When a value is encoded as Event, its runtime class is looked up in this list. An event
        // whose class is missing fails with a SerializationException instead of being skipped. The
        // name written under the discriminator key is the serial name of the matched serializer's
        // descriptor.
        polymorphic(Event::class) {
            subclass(PlayerEvent.AdBreakStarted::class, AdBreakStartedEventSerializer)
            subclass(PlayerEvent.AdClicked::class, AdClickedSerializer)
            subclass(PlayerEvent.AdError::class, AdErrorSerializer)
            subclass(PlayerEvent.AdFinished::class, AdFinishedEventSerializer)
            subclass(PlayerEvent.AdManifestLoaded::class, AdManifestLoadedSerializer)
            subclass(PlayerEvent.AdQuartile::class, AdQuartileEventSerializer)
            subclass(PlayerEvent.AdSkipped::class, AdSkippedSerializer)
            subclass(PlayerEvent.CastAvailable::class, CastAvailableSerializer)
            subclass(PlayerEvent.CastPaused::class, CastPausedEventSerializer)
            // CastStarted here and Ready below use the serializer the plugin generated for the
            // class itself; every other event line names a separate serializer object.
            subclass(PlayerEvent.CastStarted::class, PlayerEvent.CastStarted.serializer())
            subclass(PlayerEvent.CastStopped::class, CastStoppedSerializer)
            subclass(PlayerEvent.CastTimeUpdated::class, CastTimeUpdatedSerializer)
            subclass(PlayerEvent.CastWaitingForDevice::class, CastWaitingForDeviceEventSerializer)
            subclass(PlayerEvent.CueEnter::class, CueEnterSerializer)
            subclass(PlayerEvent.CueExit::class, CueExitSerializer)
            subclass(PlayerEvent.Destroy::class, PlayerDestroyEventSerializer)
            subclass(PlayerEvent.Error::class, ErrorSerializer)
            subclass(PlayerEvent.FullscreenEnabled::class, FullscreenEnabledSerializer)
            subclass(PlayerEvent.FullscreenExit::class, FullscreenExitSerializer)
            subclass(PlayerEvent.Inactive::class, InactiveSerializer)
            subclass(PlayerEvent.Metadata::class, MetadataSerializer2)
            subclass(PlayerEvent.Muted::class, MutedSerializer)
            subclass(PlayerEvent.Paused::class, PausedEventSerializer)
            subclass(PlayerEvent.PictureInPictureEnter::class, PictureInPictureEnterEventSerializer)
            subclass(PlayerEvent.PictureInPictureExit::class, PictureInPictureExitEventSerializer)
            subclass(PlayerEvent.Ready::class, PlayerEvent.Ready.serializer())
            subclass(PlayerEvent.RenderFirstFrame::class, RenderFirstFrameEventSerializer)
            subclass(PlayerEvent.ScalingModeChanged::class, ScalingModeChangedSerializer)
            subclass(PlayerEvent.Seeked::class, SeekedSerializer)
            subclass(PlayerEvent.SourceAdded::class, SourceAddedSerializer)
            subclass(PlayerEvent.StallStarted::class, StallStartedEventSerializer)
            subclass(PlayerEvent.Unmuted::class, UnmutedEventSerializer)
            subclass(PlayerEvent.VideoSizeChanged::class, VideoSizeChangedSerializer)
            subclass(PlayerEvent.VrStereoChanged::class, VrStereoChangedEventSerializer)
            subclass(PlayerEvent.VrViewingDirectionChange::class, VrViewingDirectionChangeSerializer)
            subclass(PlayerEvent.VrViewingDirectionChanged::class, VrViewingDirectionChangedSerializer)
            // Source events share the Event base with player events, so one polymorphic lookup
            // covers both. PlayerEvent.Error and SourceEvent.Error are different classes, and each
            // keeps its own line.
            subclass(SourceEvent.AudioChanged::class, AudioChangedSerializer)
            subclass(SourceEvent.AudioDownloadQualityChanged::class, AudioDownloadQualityChangedEventSerializer)
            subclass(SourceEvent.AudioQualityChanged::class, AudioQualityChangedSerializer)
            subclass(SourceEvent.AudioRemoved::class, AudioRemovedSerializer)
            subclass(SourceEvent.AudioTrackAdded::class, AudioTrackAddedSerializer)
            subclass(SourceEvent.DownloadFinished::class, DownloadFinishedSerializer)
            subclass(SourceEvent.DrmDataParsed::class, DrmDataParsedSerializer)
            subclass(SourceEvent.DurationChanged::class, DurationChangedEventSerializer)
            subclass(SourceEvent.Error::class, SourceErrorEventSerializer)
            subclass(SourceEvent.Load::class, SourceLoadEventSerializer)
            subclass(SourceEvent.SubtitleAdded::class, SubtitleAddedSerializer)
            subclass(SourceEvent.SubtitleRemoved::class, SubtitleRemovedSerializer)
            subclass(SourceEvent.SubtitleTrackAdded::class, SubtitleTrackAddedSerializer)
            subclass(SourceEvent.SubtitleTrackChanged::class, SubtitleTrackChangedSerializer)
            subclass(SourceEvent.SubtitleTrackRemoved::class, SubtitleTrackRemovedEventSerializer)
            subclass(SourceEvent.VideoQualitiesChanged::class, VideoQualitiesChangedSerializer)
            subclass(SourceEvent.VideoQualityAdded::class, VideoQualityAddedSerializer)
            subclass(SourceEvent.VideoQualityRemoved::class, VideoQualityRemovedSerializer)
        }
        // Only AdBreakSurrogate is known under AdBreak, so an AdBreak property holding any other
        // class fails to encode.
        polymorphic(AdBreak::class) {
            subclass(AdBreakSurrogate::class, AdBreakSurrogateSerializer)
        }
        // Two AdConfig classes are known: the default config surrogate through its generated
        // serializer, and the IMA ad break config surrogate through its own serializer object.
        polymorphic(AdConfig::class) {
            subclass(DefaultAdConfigSurrogate::class, DefaultAdConfigSurrogate.serializer())
            subclass(DefaultImaAdBreakConfigSurrogate::class, DefaultImaAdBreakConfigSurrogateSerializer)
        }
        // ID3 frames encode only as one of these three kinds; any other Id3Frame class fails in
        // the same way as an unlisted event.
        polymorphic(Id3Frame::class) {
            subclass(ApicFrame::class, ApicFrameSerializer)
            subclass(GeobFrame::class, GeobFrameSerializer)
            subclass(UrlLinkFrame::class, UrlLinkFrameSerializer)
        }
        // No subclass is registered under Source, so this default is used for every Source encoded
        // polymorphically, whatever its runtime class. The cast gives the serializer the
        // KSerializer<Source> type the lambda must return.
        polymorphicDefaultSerializer(Source::class) { DefaultSourceSerializer as KSerializer<Source> }
        // Contextual entries are used only where a property or type is resolved contextually, and
        // they are matched by exact class. They play no part in the polymorphic lookups above.
        contextual(AdItem::class, AdItemSerializer)
        contextual(AdvertisingConfig::class, AdvertisingConfigSerializer as KSerializer<AdvertisingConfig>)
        contextual(AudioTrack::class, AudioTrackSerializer)
        contextual(DrmConfig::class, DrmConfigSerializer)
        // LowLatencyConfig and several configs below register the serializer the plugin generated
        // for them; the rest use separate serializer objects.
        contextual(LowLatencyConfig::class, LowLatencyConfig.serializer())
        contextual(SourceAdaptationConfig::class, SourceAdaptationConfig.serializer())
        contextual(SourceConfig::class, SourceConfigSerializer)
        contextual(SourceNetworkConfig::class, SourceNetworkConfig.serializer())
        contextual(SubtitleTrack::class, SubtitleTrack.serializer())
        contextual(SynchronizationConfigEntry::class, SynchronizationConfigEntry.serializer())
        contextual(TargetSynchronizationConfig::class, TargetSynchronizationConfig.serializer())
        contextual(ThumbnailTrack::class, ThumbnailTrack.serializer())
        contextual(VrViewingWindowConfig::class, VrViewingWindowConfig.serializer())
        // BitmapSerializer, like AdvertisingConfigSerializer above, is cast to the serializer type
        // of its class, since contextual needs a KSerializer of exactly that type.
        contextual(Bitmap::class, BitmapSerializer as KSerializer<Bitmap>)
        contextual(CastPayload::class, CastPayloadSerializer)
        contextual(DecoderConfig::class, DecoderConfigSerializer)
        contextual(DefaultImaAdData::class, DefaultImaAdDataSerializer)
        contextual(DeviceDescription.ModelName::class, ModelNameSerializer)
        contextual(DrmData::class, DrmDataSerializer)
        contextual(EventMessage::class, EventMessageSerializer)
        // Nested subtypes are registered one by one. Because the match is by exact class, a
        // property typed as the outer BandwidthEstimationMode or LoadErrorFallbackConfig does not
        // reach these serializers.
        contextual(BandwidthEstimationMode.ExponentialWeightedAverage::class, ExponentialWeightedAverageSerializer)
        contextual(LoadErrorFallbackConfig.Custom::class, CustomLoadErrorFallbackSerializer)
        contextual(LoadErrorFallbackConfig.HttpStatusCode::class, HttpStatusCodeSerializer)
        contextual(LiveConfig::class, LiveConfigSerializer)
        contextual(MediaTrackRole::class, MediaTrackRoleSerializer)
        contextual(OfflineWarningCode::class, OfflineWarningCodeSerializer)
        contextual(SourceErrorCode::class, SourceErrorCodeSerializer)
        contextual(SourceLiveConfig::class, SourceLiveConfigSerializer)
        contextual(TimelineReferencePoint::class, TimelineReferencePointSerializer)
        contextual(Uri::class, UriSerializer)
        contextual(VrConfig::class, VrConfigSerializer)
        contextual(VttLine::class, VttLineSerializer)
    }

    /**
     * The Json is built once, on the first read of codec.value, and shared afterwards; lazy's
     * default mode synchronises that first build across threads.
     */
    val codec: Lazy<Json> = lazy {
        Json {
            serializersModule = module
            encodeDefaults = true
            // A serialized class with its own property named "class" would clash with this
            // discriminator and fail to encode polymorphically.
            classDiscriminator = "class"
            // Many event descriptors are built without their element serializers, so keys are
            // matched by element name only, never through alternative names.
            useAlternativeNames = false
        }
    }
}
