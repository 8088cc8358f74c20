package adloading

import ads.AdInstance
import ads.AdItemState
import ads.bitmovin.AdBreak

/** The ad break the scheduled item [entry] loaded; null while it is not loaded or when its break is not one the ad player plays. */
fun loadAdBreak(entry: AdInstance): AdBreak? =
    if (entry.state == AdItemState.LOADED) entry.adBreak as? AdBreak else null
