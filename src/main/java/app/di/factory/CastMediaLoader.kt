/*
 * Starts casting one media item. It gathers the resume position, the CDN manifest URL and the
 * item's metadata, builds the cast media info with a payload of titles and premium flags, and
 * hands it to the cast delegate.
 */
package app.di.factory

import app.cast.CastDelegate
import app.cast.MediaInfoFactory
import app.player.compose.CastPayloadFactory
import app.player3.toMediaMetadata
import app1001.common.domain.model.Media
import mobile.app.Mobile1001Activity

class CastMediaLoader(
    private val media: Media,
    val activity: Mobile1001Activity,
    private val contentTitle: String,
    private val subtitle: String,
    private val castLoader: CastDelegate
) {

    suspend operator fun invoke() {

        val requiredResumePositionMillis: Long = media.watchedPosition

        val asset = media.asset

        // The URL is read once from the view model's current state, so later config changes don't
        // affect this load.
        val requiredManifestUrl: String = activity.viewModel.uiState.value.mikaConfig.cdn.url

        val requiredMediaMetadata = media.toMediaMetadata(
            activity.splashHolder2
        )

        val requiredMediaInfo = MediaInfoFactory.buildMediaInfo(
            asset,
            requiredManifestUrl,
            requiredMediaMetadata,
            CastPayloadFactory.create(
                contentTitle, subtitle,
                media.asset.premiumContentType.isStarzplay,
                media.asset.premiumContentType.isWide
            )
        )

        castLoader.loadMedia(requiredMediaInfo, requiredResumePositionMillis, true)
    }
}
