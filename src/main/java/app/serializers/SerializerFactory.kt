/*
 * Maps an integer index to a serializer that is built fresh on each call to invoke. Most entries
 * are contextual serializers, which take their real serializer from the format's serializers
 * module when used. Some of these carry a fallback for when the module has none, and the others
 * fail in that case. The remaining entries are list, array and map wrappers over String or
 * contextual elements, two enum serializers keyed by constant names, the AdSourceType serializer,
 * and a sealed-class serializer for the two source config surrogates.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package app.serializers

import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.api.advertising.AdConfig
import android.net.Uri
import android.graphics.Bitmap
import com.bitmovin.player.api.advertising.AdSourceType
import com.bitmovin.player.api.advertising.ima.ImaUiElement
import com.bitmovin.player.api.advertising.vast.MediaFileDeliveryType
import com.bitmovin.player.api.live.SourceLiveConfig
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack
import com.bitmovin.player.api.source.SourceAdaptationConfig
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceNetworkConfig
import com.bitmovin.player.api.vr.VrConfig
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

/** Lazily creates the child serializer selected by [index]. */
class SerializerFactory(@JvmField val index: Int) : () -> KSerializer<*> {
    /**
     * Every call constructs a new serializer, chosen by index. For example, index 29 or -1 both
     * fall through to the else branch and get the Uri contextual serializer with J9.o_2 as its
     * fallback.
     */
    override fun invoke(): KSerializer<*>
        = when (index) {
            // Uses the serializer registered in the module for Ad and falls back to
            // polymorphic dispatch when none is registered.
            0 -> ListSerializer(
                ContextualSerializer(Ad::class, PolymorphicSerializer(Ad::class), arrayOf())
            )
            // A null fallback means this entry throws when the module registers no serializer for
            // the class. The same holds for every contextual entry below that is built with null.
            1 -> ContextualSerializer(n7.c_2::class, null, arrayOf())
            // An array of non-null Strings; index 13 builds an identical serializer.
            2 -> ArraySerializer(
                String::class,
                String.serializer()
            )
            3 -> ListSerializer(ContextualSerializer(n7.c_2::class, null, arrayOf()))
            // Indexes 4, 20 and 21 all build the same list-of-String serializer.
            4 -> ListSerializer(String.serializer())
            5 -> ContextualSerializer(n7.d_2::class, null, arrayOf())
            6 -> ContextualSerializer(n7.e_2::class, null, arrayOf())
            // Constants are matched against the names in MediaFileDeliveryType.values(), so an
            // unrecognised name fails decoding.
            7 -> createSimpleEnumSerializer(
                "com.bitmovin.player.api.advertising.vast.MediaFileDeliveryType",
                MediaFileDeliveryType.values()
            )
            8 -> ContextualSerializer(n7.a_2::class, null, arrayOf())
            9 -> ContextualSerializer(n7.b_2::class, null, arrayOf())
            10 -> ContextualSerializer(
                SourceConfig::class, null, arrayOf()
            )
            // Each element is dispatched polymorphically on F7.g_2, so its concrete class needs a
            // registration in the module. Index 14 builds the same serializer.
            11 -> ArraySerializer(F7.g_2::class, PolymorphicSerializer(F7.g_2::class))
            12 -> AdSourceType.serializer()
            13 -> ArraySerializer(String::class, String.serializer())
            14 -> ArraySerializer(F7.g_2::class, PolymorphicSerializer(F7.g_2::class))
            // The fallback is a nullable polymorphic AdConfig serializer cast to the non-null
            // type. It is used only when the module has no AdConfig entry.
            15 -> ContextualSerializer(
                AdConfig::class,
                PolymorphicSerializer(AdConfig::class).nullable as KSerializer<AdConfig>,
                arrayOf()
            )
            16 -> ContextualSerializer(
                l7.m_2::class, null, arrayOf()
            )
            17 -> ListSerializer(
                ContextualSerializer(SubtitleTrack::class, null, arrayOf())
            )
            18 -> ContextualSerializer(ThumbnailTrack::class, null, arrayOf())
            19 -> ContextualSerializer(VrConfig::class, null, arrayOf())
            20 -> ListSerializer(String.serializer())
            21 -> ListSerializer(String.serializer())
            22 -> MapSerializer(String.serializer(), String.serializer())
            23 -> ContextualSerializer(
                SourceLiveConfig::class, null, arrayOf()
            )
            24 -> ContextualSerializer(SourceNetworkConfig::class, null, arrayOf())
            25 -> ContextualSerializer(SourceAdaptationConfig::class, null, arrayOf())
            // Chooses between the two surrogate subclasses by serial name, and any other name
            // fails decoding. The class array and the serializer array must stay the same length
            // and in the same order, because they are paired by position.
            26 -> SealedClassSerializer(
                    "com.bitmovin.player.json.serializers.SourceConfigSurrogateBase",
                    SourceConfigSurrogateBase::class,
                    arrayOf(
                        SourceConfigSurrogate::class,
                        OfflineSourceConfigSurrogate::class
                    ),
                    arrayOf(
                        SourceConfigSurrogate.serializer(),
                        OfflineSourceConfigSurrogate.serializer()
                    ),
                    arrayOf()
                )
            // A list of ImaUiElement values, each matched by constant name.
            27 -> ListSerializer(
                createSimpleEnumSerializer("com.bitmovin.player.api.advertising.ima.ImaUiElement", ImaUiElement.values())
            )
            28 -> ContextualSerializer(Bitmap::class, null, arrayOf())
            else -> ContextualSerializer(Uri::class, J9.o_2, arrayOf())
        }
}
