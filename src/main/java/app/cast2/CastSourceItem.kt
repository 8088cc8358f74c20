/*
 * Wraps a source config; only sourceConfig is kept as a readable property.
 */
package app.cast2

import com.bitmovin.player.api.casting.RemoteControlConfig
import com.bitmovin.player.api.source.SourceConfig

class CastSourceItem(
    val sourceConfig: SourceConfig,
    remoteControlConfig: RemoteControlConfig
)
