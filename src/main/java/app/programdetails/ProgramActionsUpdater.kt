/*
 * Rebuilds the programme's action list in the view model's actions state from the programme's
 * content type, the sign-in state and the user's plan. The branches are checked in order and only
 * the first one that matches adds the main actions. Favorite and Share are then appended in every
 * case, so the list is never empty.
 */
package app.programdetails

import app.detail2.BaseDetailsViewState
import app1001.common.domain.model.Action
import app1001.common.domain.model.Channel
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.Program
import app1001.common.domain.model.isp.ContentProviderMetadata
import app1001.common.domain.model.isp.ContentProviderType
import app1001.common.domain.model.subscription.canPlay
import app1001.common.domain.model.subscription.isFree
import kotlinx.coroutines.flow.update

class ProgramActionsUpdater(private val viewModel: ProgramDetailsViewModel) {

    suspend fun update(channel: Channel, program: Program, baseDetailsState: BaseDetailsViewState) {
        viewModel.actionsState.update {
            it.copy(
                actions = buildList {
                    val contentProviderType = program.premiumContentType
                    // Free content ignores the plan: signed-in users get Play and
                    // SeasonAndEpisode, while others get only WatchForFree.
                    if (contentProviderType.isFree()) {
                        val isUserLoggedIn = viewModel.baseDetailsFlow.value.isLoggedIn
                        if (isUserLoggedIn) {
                            add(Action.Play(program, true, MediaAsset.hasRequiredConsent(program)))
                            add(Action.SeasonAndEpisode(program))
                        } else {
                            add(Action.WatchForFree)
                        }
                    } else if (viewModel.premiumFlow.value.isFree()) {
                        add(Action.Subscribe)
                    } else if(!viewModel.premiumFlow.value.canPlay(contentProviderType)) {
                        add(Action.RestrictedContentPlay(program))
                    } else if (contentProviderType.isOsn()) {
                        add(
                            Action.ExternalContentPlay(
                                ContentProviderMetadata(
                                    type = ContentProviderType.OSN,
                                    externalUrl = program.externalUrl
                                )
                            )
                        )
                    } else if (contentProviderType.isTod()) {
                        add(
                            Action.ExternalContentPlay(
                                ContentProviderMetadata(
                                    type = ContentProviderType.TOD,
                                    externalUrl = program.externalUrl
                                )
                            )
                        )
                    } else {
                        // Any other playable content plays in the app, with the same pair of
                        // actions as in the signed-in free case.
                        add(Action.Play(program, true, MediaAsset.hasRequiredConsent(program)))
                        add(Action.SeasonAndEpisode(program))
                    }
                    // Added after every branch, using the channel's own favourite flag.
                    add(Action.Favorite(channel, channel.isFavorite))
                    add(Action.Share(program))
                }
            )
        }
    }
}
