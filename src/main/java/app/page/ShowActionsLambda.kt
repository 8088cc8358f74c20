/*
 * Applies a loaded show result to page state: it builds the action list and chooses the season to
 * display. On success it sets isLoaded from the trailer, writes the actions into actionsState and
 * resolves a season. It then returns the new state with loading finished. On failure it returns a
 * state with loading off and the error flag set.
 */
package app.page

import app1001.common.domain.model.Action
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Season
import app1001.common.domain.model.Show
import app1001.common.domain.model.isp.ContentProviderMetadata
import app1001.common.domain.model.isp.ContentProviderType
import app1001.common.domain.model.subscription.canPlay
import app1001.common.domain.model.subscription.isFree
import kotlinx.coroutines.flow.update

class ShowActionsLambda(
    private val viewModel: PageViewModel,
) {

    suspend operator fun invoke(
        result: Result<Show>,
        episode: Episode?,
    ) {
        // The isLoaded assignment, the actionsState update and selectSeason all run inside this
        // update function. kotlinx update applies the function again if the state changed in the
        // meantime, and these side effects repeat on every application.
        viewModel.state.update { current ->
            result.fold(
                onSuccess = { show ->
                    viewModel.isLoaded = show.trailer.isNotEmpty()

                    viewModel.actionsState.update {
                        // Unlike SeasonEpisodesCollector, this list passes null assets to Play and
                        // SeasonAndEpisode and does not check coming-soon status.
                        it.copy(
                            actions = buildList<Action> {
                                // Free shows give logged-in users play and season actions and give
                                // others WatchForFree. For paid shows, a free plan gets Subscribe.
                                // A capable plan gets OSN or TOD external play, or in-app play.
                                // Any other plan gets RestrictedContentPlay.
                                if (show.premiumContentType.isFree()) {
                                    if (viewModel.baseDetailsFlow.value.isLoggedIn) {
                                        add(Action.Play(null))
                                        add(Action.SeasonAndEpisode(null))
                                    } else {
                                        add(Action.WatchForFree)
                                    }
                                } else {
                                    val subscriptionPlanId = viewModel.premiumFlow.value
                                    if (subscriptionPlanId.isFree()) {
                                        add(Action.Subscribe)
                                    } else if (subscriptionPlanId.canPlay(show.premiumContentType)) {
                                        when {
                                            show.premiumContentType.isOsn() -> add(
                                                Action.ExternalContentPlay(
                                                    ContentProviderMetadata(
                                                        ContentProviderType.OSN,
                                                        show.externalUrl
                                                    )
                                                )
                                            )
                                            show.premiumContentType.isTod() -> add(
                                                Action.ExternalContentPlay(
                                                    ContentProviderMetadata(
                                                        ContentProviderType.TOD,
                                                        show.externalUrl
                                                    )
                                                )
                                            )
                                            else -> {
                                                add(Action.Play(null))
                                                add(Action.SeasonAndEpisode(null))
                                            }
                                        }
                                    } else {
                                        add(Action.RestrictedContentPlay(show))
                                    }
                                }

                                // isLoaded was set just above from the trailer, so PlayTrailer is
                                // added exactly when the show has a trailer.
                                if (viewModel.isLoaded) {
                                    add(Action.PlayTrailer(null))
                                }

                                // Favorite and Share are added for every successfully loaded show.
                                add(Action.Favorite(show, show.isFavorite))

                                add(Action.Share(show))
                            }
                        )
                    }

                    val season = when {
                        // An explicit seasonId wins. It is matched by id, else the show's first
                        // season is used, else a placeholder carrying that id and the show's
                        // content settings. Example: seasonId "s2" with seasons [s1] picks s1.
                        viewModel.seasonId.isNotEmpty() -> {
                            show.seasons.find { it.id == viewModel.seasonId }
                                ?: show.seasons.firstOrNull()
                                ?: Season(id = viewModel.seasonId, premiumContentType = show.premiumContentType,
                                          isFamilySafe = show.isFamilySafe, requiredConsentCode = show.requiredConsentCode,
                                          reverseOrder = show.reverseOrder)
                        }
                        // With no seasonId and no season yet in state, the episode's seasonId is
                        // matched; a null episode falls through to the first season. A show with
                        // no seasons gets a placeholder with an empty id, and otherwise the season
                        // already in state is kept.
                        current.season.id.isEmpty() -> {
                            show.seasons.find { it.id == episode?.seasonId }
                                ?: show.seasons.firstOrNull()
                                ?: Season(id = "", premiumContentType = show.premiumContentType,
                                          isFamilySafe = show.isFamilySafe, requiredConsentCode = show.requiredConsentCode,
                                          reverseOrder = show.reverseOrder)
                        }
                        else -> current.season
                    }

                    current.copy(
                        isLoading = false,
                        show = show,
                        season = season,
                        episode = episode,
                        externalUrl = show.externalUrl,
                    ).also {
                        // Only a non-empty id calls selectSeason, so the empty placeholder never
                        // does. The call happens before update stores the returned state.
                        if (season.id.isNotEmpty()) {
                            viewModel.selectSeason(season)
                        }
                    }
                },
                onFailure = {
                    current.copy(isLoading = false, showError = true)
                },
            )
        }
    }
}
