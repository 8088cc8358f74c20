/*
 * Applies each loaded episode list of a season to page state and then rebuilds the action buttons.
 * On success the season's episodes are replaced and a current episode is picked. The actions list
 * is then computed from uiState together with login, subscription and coming-soon flags. On
 * failure the season passed to the constructor is written back and the actions are left unchanged.
 */
package app.page

import app1001.common.domain.model.Action
import app1001.common.domain.model.Episode
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.Season
import app1001.common.domain.model.isp.ContentProviderMetadata
import app1001.common.domain.model.isp.ContentProviderType
import app1001.common.domain.model.subscription.canPlay
import app1001.common.domain.model.subscription.isFree
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class SeasonEpisodesCollector(
    private val viewModel: PageViewModel,
    private val season: Season,
) : FlowCollector<Result<List<Episode>>> {

    override suspend fun emit(value: Result<List<Episode>>) {
        value.onSuccess { episodes ->
            viewModel.state.update { current ->
                val newSeason = current.season.copy(episodes = episodes)

                // Fallback order: the episode whose id equals pageId, else the most recently
                // watched among those with a positive watched position, else the first episode,
                // else null for an empty list. Example: if no id matches, A has position 0 and B
                // has position 30, B is picked.
                val newEpisode = episodes.find { it.id == viewModel.pageId }
                    ?: episodes.filter { it.watchedPosition > 0L }
                        .maxByOrNull(Episode::lastWatchedAt)
                    ?: episodes.firstOrNull()

                current.copy(
                    season = newSeason,
                    episode = newEpisode,
                )
            }

            // Show and episode are read from viewModel.uiState, not from the state value written
            // just above.
            viewModel.actionsState.update {
                val show = viewModel.uiState.value.show
                val episode = viewModel.uiState.value.episode
                it.copy(
                    actions = buildList<Action> {
                        // Free content that is not coming soon gets play actions for logged-in
                        // users and WatchForFree for others. Anything else goes through the
                        // subscription checks.
                        if (show.premiumContentType.isFree() && !show.isComingSoonContent) {
                            if (viewModel.baseDetailsFlow.value.isLoggedIn) {
                                // isDownloadable is true exactly when an episode was chosen, so an
                                // empty season yields a Play with a null asset.
                                add(Action.Play(asset = episode, isDownloadable = episode != null,
                                                isCompletedConsent = MediaAsset.hasRequiredConsent(episode)))
                                add(Action.SeasonAndEpisode(episode))
                            } else {
                                add(Action.WatchForFree)
                            }
                        } else {
                            val subscriptionPlanId = viewModel.premiumFlow.value
                            // A free plan gets Subscribe. A plan that can play the content type
                            // gets OSN or TOD external play, or else in-app play. Any other plan
                            // gets RestrictedContentPlay.
                            if (subscriptionPlanId.isFree()) {
                                add(Action.Subscribe)
                            } else if (subscriptionPlanId.canPlay(show.premiumContentType)) {
                                when {
                                    show.premiumContentType.isOsn() -> add(
                                        Action.ExternalContentPlay(
                                            ContentProviderMetadata(
                                                ContentProviderType.OSN, show.externalUrl
                                            )
                                        )
                                    )
                                    show.premiumContentType.isTod() -> add(
                                        Action.ExternalContentPlay(
                                            ContentProviderMetadata(
                                                ContentProviderType.TOD, show.externalUrl
                                            )
                                        )
                                    )
                                    else -> if (!show.isComingSoonContent) {
                                        // Coming-soon content under a capable plan gets no play or
                                        // episode actions.
                                        add(Action.Play(asset = episode, isDownloadable = episode != null,
                                                        isCompletedConsent = MediaAsset.hasRequiredConsent(episode)))
                                        add(Action.SeasonAndEpisode(episode))
                                    }
                                }
                            } else {
                                add(Action.RestrictedContentPlay(show))
                            }
                        }

                        // ShowActionsLambda sets isLoaded from whether the show has a trailer, and
                        // this branch reads that flag.
                        if (viewModel.isLoaded) {
                            add(Action.PlayTrailer(show, true))
                        }

                        // Favorite and Share are left out for coming-soon shows; the flag is read
                        // again from uiState.
                        if (!viewModel.uiState.value.show.isComingSoonContent) {
                            add(Action.Favorite(show, show.isFavorite))
                            add(Action.Share(show))
                        }
                    }
                )
            }
        }.onFailure {
            // The constructor season replaces the state's season, and the actions are not rebuilt.
            viewModel.state.update {
                it.copy(season = season)
            }
        }
    }
}
