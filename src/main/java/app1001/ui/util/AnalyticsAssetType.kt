package app1001.ui.util

import app1001.common.domain.model.Cast
import app1001.common.domain.model.Episode
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.Movie
import app1001.common.domain.model.Program
import app1001.common.domain.model.Show
import app1001.common.domain.model.Trailer

/** The content type that analytics reports for an asset. */
enum class AnalyticsAssetType { MOVIE, SERIES, EPISODE, PROGRAM, TRAILER, CAST }

/** The analytics content type of [asset]. */
fun toAnalyticsAssetType(asset: MediaAsset): AnalyticsAssetType = when (asset) {
    is Movie -> AnalyticsAssetType.MOVIE
    is Show -> AnalyticsAssetType.SERIES
    is Episode -> AnalyticsAssetType.EPISODE
    is Program -> AnalyticsAssetType.PROGRAM
    is Trailer -> AnalyticsAssetType.TRAILER
    is Cast -> AnalyticsAssetType.CAST
}

/** The analytics content type of this asset. */
@JvmName("analyticsAssetTypeOf")
fun MediaAsset.toAnalyticsAssetType(): AnalyticsAssetType = toAnalyticsAssetType(this)
