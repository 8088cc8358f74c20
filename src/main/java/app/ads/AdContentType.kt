package app.ads

import app1001.common.domain.model.Episode
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.Movie
import app1001.common.domain.model.Program
import app1001.common.domain.model.Trailer

/** The kind of content an ad request names. */
enum class AdContentType { MOVIE, EPISODE, LIVE, TRAILER, OTHER }

/** Live movies and programmes count as LIVE. */
fun adContentType(asset: MediaAsset): AdContentType = when (asset) {
    is Episode -> AdContentType.EPISODE
    is Trailer -> AdContentType.TRAILER
    is Program -> AdContentType.LIVE
    is Movie -> if (asset.isLive) AdContentType.LIVE else AdContentType.MOVIE
    else -> AdContentType.OTHER
}
