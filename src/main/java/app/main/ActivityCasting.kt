package app.main

import app.cast.CastDelegate
import app.cast.MediaInfoFactory
import app.di.factory.CastMediaLoader
import app.player.compose.CastPayloadFactory
import app.player3.toMediaMetadata
import app1001.common.domain.model.Media
import app1001.common.domain.model.StreamDetails
import mobile.app.Mobile1001Activity

/**
 * Casts [media] from its own stream [details] through [castViewModel], from where it was left;
 * [exclusive] goes with it to the receiver.
 */
suspend fun Mobile1001Activity.castStream(details: StreamDetails, exclusive: Boolean, castViewModel: CastDelegate, media: Media) {
    val asset = media.asset
    val payload = CastPayloadFactory.create(details.pid, null, asset.premiumContentType.starzplay, asset.premiumContentType.wide)
        .put("exclusive", exclusive)
    val mediaInfo = MediaInfoFactory.buildMediaInfo(asset, details.streamingUrl, media.toMediaMetadata(splashHolder2), payload)
    castViewModel.loadMedia(mediaInfo, media.watchedPosition, true)
}

/** Casts [media] from the app's stream through [castViewModel], from where it was left. */
suspend fun Mobile1001Activity.castMedia(media: Media, castViewModel: CastDelegate) {
    CastMediaLoader(media, this, media.asset.title, media.asset.description, castViewModel)()
}
