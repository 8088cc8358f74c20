// Stands in for the Bitmovin player API source warning codes (com.bitmovin.player.api.deficiency.SourceWarningCode).
package com.bitmovin.player.api.deficiency

enum class SourceWarningCode(val code: Int) {
    General(2900),
    UnsupportedCodecOrFormat(2901),
    FeatureContextuallyUnsupported(2902),
    IncorrectApiUsage(2903),
    ThumbnailParsingFailed(2904),
    MediaFiltered(2905),
}
