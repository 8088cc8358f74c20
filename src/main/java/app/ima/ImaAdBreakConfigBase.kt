package app.ima

import app.ads.AdTag
import com.bitmovin.player.api.advertising.AdConfig

/**
 * An IMA ad break as configured: where it plays and the ad tag it is requested from.
 */
interface ImaAdBreakConfigBase : AdConfig {
    val position: String
    val tag: AdTag
}
