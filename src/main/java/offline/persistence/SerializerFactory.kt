/*
 * Maps a small integer to a serializer for the persistence and ad types. It is used as the
 * initializer passed to lazy, as the surrogate's slot 3 does with selector 0. Each call builds a
 * new object and nothing is cached here, so callers keep the result in a Lazy. Most branches
 * return ContextualSerializer, which defers the choice to the serializers module registered in the
 * format at run time.
 */
package offline.persistence

import advertising.AdEntry
import android.net.Uri
import app.ads.AdComponent
import app.ads.AdElement
import app.ads.AdValue
import app.serializers.AdItemPropertyUrlSerializer
import app.serializers.HttpHeaderSerializer
import app.serializers.TrackEntrySerializer
import com.bitmovin.player.api.advertising.AdSourceType
import com.bitmovin.player.api.live.SourceLiveConfig
import com.bitmovin.player.api.media.MediaTrackRole
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack
import com.bitmovin.player.api.source.SourceAdaptationConfig
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceNetworkConfig
import com.bitmovin.player.api.vr.VrConfig
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.serializer
import app.serializers.SerializerFactory as LazySerializerFactory

// Creates the serializer (or a lazy holder of one) picked by the selector.
@OptIn(ExperimentalSerializationApi::class)
class SerializerFactory(val selector: Int) : Function0<Any> {
    /**
     * Selectors 1 to 4 return a Lazy from the other factory rather than a serializer, so callers
     * must unwrap twice; every other value yields a serializer directly.
     */
    override fun invoke(): Any = when (selector) {
        // There is no fallback here, so encoding a SourceConfig fails if the format's module
        // registers no serializer for it.
        0 -> ContextualSerializer(SourceConfig::class, null, arrayOf())
        1 -> lazy(LazySerializerFactory(14))
        2 -> lazy(LazySerializerFactory(15))
        3 -> lazy(LazySerializerFactory(16))
        4 -> lazy(LazySerializerFactory(13))
        5 -> se.G_2(String.serializer(), String.serializer(), 1)
        6 -> ContextualSerializer(SourceConfig::class, null, arrayOf())
        7 -> se.d_2(PolymorphicSerializer(AdEntry::class), 0)
        8 -> AdSourceType.serializer()
        9 -> se.d_2(AdItemPropertyUrlSerializer, 0)
        10 -> ArraySerializer(AdValue::class, ContextualSerializer(AdValue::class, null, arrayOf()))
        11 -> ContextualSerializer(AdValue::class, null, arrayOf())
        12 -> ArraySerializer(AdValue::class, ContextualSerializer(AdValue::class, null, arrayOf()))
        13 -> ContextualSerializer(AdValue::class, null, arrayOf())
        14 -> se.d_2(PolymorphicSerializer(AdElement::class), 0)
        15 -> se.d_2(ContextualSerializer(SubtitleTrack::class, null, arrayOf()), 0)
        16 -> ContextualSerializer(ThumbnailTrack::class, null, arrayOf())
        17 -> ContextualSerializer(VrConfig::class, null, arrayOf())
        18 -> se.d_2(String.serializer(), 0)
        19 -> se.d_2(String.serializer(), 0)
        20 -> se.G_2(String.serializer(), String.serializer(), 1)
        21 -> ContextualSerializer(SourceLiveConfig::class, null, arrayOf())
        22 -> ContextualSerializer(SourceNetworkConfig::class, null, arrayOf())
        23 -> ContextualSerializer(SourceAdaptationConfig::class, null, arrayOf())
        // This is the only branch that passes a non-null second argument, which
        // ContextualSerializer uses when the module has no AdComponent entry.
        24 -> ContextualSerializer(AdComponent::class, wc.h_2.A(PolymorphicSerializer(AdComponent::class)), arrayOf())
        25 -> se.d_2(ContextualSerializer(MediaTrackRole::class, null, arrayOf()), 0)
        26 -> se.d_2(ContextualSerializer(MediaTrackRole::class, null, arrayOf()), 0)
        27 -> se.d_2(HttpHeaderSerializer, 0)

        // Selector 28 is the last explicit case; 29 or more, and any negative value, fall through
        // to the contextual Uri serializer.
        28 -> se.d_2(TrackEntrySerializer, 0)
        else -> ContextualSerializer(Uri::class, null, arrayOf())
    }
}
