package ads

import com.bitmovin.player.api.advertising.AdConfig

/**
 * When an ad break is due and whether it stays scheduled when a seek jumps over it ([skip]).
 */
data class AdBreakConfig(
    val position: String,
    override val replaceContentDuration: Double?,
    val skip: Boolean,
) : AdConfig
