package app.brightcove.model

/**
 * A Brightcove playlist response: its videos and the errors reported for the ones left out.
 */
data class BcovVideoList(
    val videos: List<BcovVideo>,
    val errors: List<BcovError>,
)
