package app1001.common.domain.model

import app1001.common.domain.model.isp.ContentProviderMetadata

/**
 * What a details screen offers for its asset, one button each: the screen's view model builds
 * the list from the user's plan and the asset, the screen's handler acts on the one clicked.
 */
sealed class Action {
    /** Plays the asset in the app; isCompletedConsent says its required consent was given. */
    data class Play(
        val asset: MediaAsset?,
        val isDownloadable: Boolean = false,
        val isCompletedConsent: Boolean = false,
    ) : Action() {
        /** Whether its button takes taps: the builders set the second flag when there is something to play (an episode, the movie). */
        val isEnabled: Boolean get() = isDownloadable
    }

    /** Plays the asset's trailer. */
    data class PlayTrailer(val asset: MediaAsset?, val isEnabled: Boolean = false) : Action()

    /** Opens the asset's seasons and episodes. */
    data class SeasonAndEpisode(val asset: MediaAsset?) : Action()

    /** Downloads the asset; its download state and progress are the asset's. */
    data class Download(val asset: MediaAsset) : Action()

    /** Adds the asset to or removes it from the favourites. */
    data class Favorite(val asset: Asset?, val isFavorite: Boolean) : Action()

    data class Share(val asset: Asset) : Action()

    /** Plays the asset with the external provider that serves it. */
    data class ExternalContentPlay(val type: ContentProviderMetadata) : Action()

    /** The user's plan can't play the asset. */
    data class RestrictedContentPlay(val asset: MediaAsset) : Action()

    object Subscribe : Action()

    object WatchForFree : Action()

    object Login : Action()

    object ComingSoon : Action()
}
