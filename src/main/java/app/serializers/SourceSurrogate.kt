/*
 * Pairs a string id with a SourceConfig resolved contextually at runtime.
 */
package app.serializers

import com.bitmovin.player.api.source.SourceConfig
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class SourceSurrogate(val id: String, @Contextual val config: SourceConfig)
