package app.mika.mapper

import app1001.common.domain.model.StreamDetails
import app1001.common.domain.model.mika.assets.MikaAssetsItem
import app1001.common.domain.model.subscription.PremiumContentType

// Live non-Starzplay assets prefer HLS; everything else prefers MPEG. Falls back to the other stream when the URL is empty.
fun MikaAssetsItem.selectStreamDetails(): StreamDetails {
    val hls = hlsStreamingDetails
    val mpeg = mpegStreamingDetails
    // A null isLive counts as not live, so it takes the MPEG-first branch.
    return if (isLive != true || resolvePremiumType().isStarzplay) {
        val mpegHasUrl = mpeg.streamingUrl.isNotEmpty()
        if (mpegHasUrl) mpeg else hls
    } else {
        val hlsHasUrl = hls.streamingUrl.isNotEmpty()
        if (hlsHasUrl) hls else mpeg
    }
}

/**
 * Each flag compares externalSource exactly and case-sensitively, so "OSN" or an empty source sets
 * none of them.
 */
fun MikaAssetsItem.resolvePremiumType(): PremiumContentType {
    return PremiumContentType.valueFor(
        requiredPackage,
        externalSource == "osn",
        externalSource == "starzplay",
        externalSource == "roya",
        externalSource == "tod",
        externalSource == "wide",
        providerId,
    )
}
