package app.player.core

import com.bitmovin.player.api.live.SourceLiveConfig
import com.bitmovin.player.api.source.SourceConfig

/** The least time-shift depth (negative seconds) a source needs before time shifting is offered. */
val SourceConfig.timeShiftLimit: Double
    get() = liveConfig?.minTimeShiftBufferDepth ?: SourceLiveConfig().minTimeShiftBufferDepth
