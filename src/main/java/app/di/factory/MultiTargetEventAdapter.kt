/*
 * Routes an untyped event to one of several targets, with the constructor's kind choosing both the
 * target type and the event type. Kind 0 feeds the activation view model and kind 1 the account
 * view model. Kind 2 updates the program list state. Kinds 3 to 18 drive an EmsgManager from
 * player events, and any other kind runs search actions. Most branches change the targets' state
 * flows with update; the asset load and the position update run in coroutines launched on the
 * target's scope.
 */
package app.di.factory

import app.textinput.TextInputValue
import androidx.lifecycle.viewModelScope
import app.account.AccountEvent
import app.account.AccountViewModel
import app.activation.MainViewModel
import app.activation.ViewEvent
import app.buffer.Tracker
import app.catalog.FetchFullAsset
import app.catalog.loadAsset
import app.catalog.StateFactory
import app.catalog.SubmitQuery
import app.catalog.SearchAction
import app.catalog.ModuleViewState
import app.catalog.SearchResultLogs
import app.catalog.SearchScreenViewState
import app.catalog.SearchViewModel
import app.emsg.EmsgManager
import app.emsg.PositionUpdateCoroutine
import app.epg.programlist.ProgramListAction
import app.epg.programlist.ProgramListViewModel
import app.epg.programlist.ProgramListViewState
import app.epg.programlist.SelectChannel
import app.epg.programlist.SelectDate
import app.epg.programlist.UpdateDate
import com.bitmovin.player.api.event.PlayerEvent.Playing
import com.bitmovin.player.api.event.PlayerEvent.TimeChanged
import com.bitmovin.player.api.event.PlayerEvent.PlaylistTransition
import app1001.ui.util.toEpochMillisUtc as toEpochMillis
import app.ui.common.getAnalyticsTracker
import app1001.common.domain.model.Program
import java.time.LocalDateTime
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * A target or event of the wrong type for the kind makes the cast throw ClassCastException.
 */
class MultiTargetEventAdapter(private val target: Any, private val kind: Int) :
    (Any) -> Unit {
    override fun invoke(event: Any) {
        // Kinds 3 to 10 and 11 to 18 are handled pairwise alike. Any kind outside 0 to 18,
        // negative ones included, is treated as a search action.
        when (kind) {
            0 -> (target as MainViewModel).handleEvent(event as ViewEvent)
            1 -> (target as AccountViewModel).onEvent(event as AccountEvent)
            2 -> {
                val action = event as ProgramListAction
                val viewModel = target as ProgramListViewModel
                when (action) {
                    is SelectDate -> {
                        // Picking a date moves both the scroll position and the selection in one
                        // atomic update.
                        viewModel.state.update { current: ProgramListViewState ->
                            current.copy(
                                scrollingDate = action.date,
                                selectedDate = action.date
                            )
                        }
                    }

                    is UpdateDate -> {
                        // This first update publishes the new selection before the program index
                        // is found. Collectors can briefly see selectedDate changed while
                        // scrollingDate and startingProgramIndex still hold old values.
                        viewModel.state.update { current: ProgramListViewState ->
                            current.copy(
                                selectedDate = action.date
                            )
                        }
                        val startOfDay: LocalDateTime = action.date.atStartOfDay()
                        // The match is half-open. With programs running 22:00 to 00:00 and 00:00
                        // to 01:00, midnight matches the second, because a program ending exactly
                        // at startMillis doesn't contain it.
                        val startMillis = startOfDay.toEpochMillis()
                        // Scroll to the program airing at the start of the day, -1 if there is none
                        viewModel.state.update { current: ProgramListViewState ->
                            current.copy(
                                scrollingDate = action.date,
                                startingProgramIndex = current.programs.indexOfFirst { program: Program ->
                                    startMillis >= program.startTime && startMillis < program.endTime
                                }
                            )
                        }
                    }

                    is SelectChannel -> {
                        viewModel.onSelectChannel(action.channel)
                    }

                    else -> {}
                }
            }

            // The playlist transition is forwarded to the manager unchanged.
            3, 11 -> {
                val event = event as PlaylistTransition
                val mgr = target as EmsgManager
                mgr.onPlaylistTransition(event)
            }

            4, 12 -> {
                val event = event as Playing
                val mgr = target as EmsgManager
                // While metadata is disabled, a Playing event is ignored. Otherwise the metadata
                // jumps to the event's own time.
                if (mgr.metadataEnabled) {
                    mgr.seekMetadataTo(event.time)
                }
            }

            5, 13 -> {
                val mgr = target as EmsgManager
                // The position comes from the stored playback state, not from the event, which
                // this branch never reads.
                val value: Double = mgr.store.playbackState.position.value
                mgr.seekMetadataTo(value)
            }

            // Turns the metadata source off. Kinds 8 and 16 do the same.
            6, 14 -> {
                (target as EmsgManager).disableMetadataSource()
            }

            7, 15 -> {
                val mgr = target as EmsgManager
                val value: Double = mgr.store.playbackState.position.value
                mgr.seekMetadataTo(value)
            }

            8, 16 -> {
                (target as EmsgManager).disableMetadataSource()
            }

            9, 17 -> {
                val mgr = target as EmsgManager
                // With no active source the reset is skipped, but metadataEnabled is still set to
                // true.
                val source: Tracker? = mgr.activeMetadataSource
                if (source != null) {
                    source.reset()
                }
                mgr.metadataEnabled = true
            }

            10, 18 -> {
                val event = event as TimeChanged
                val mgr = target as EmsgManager
                val source: Tracker? = mgr.activeMetadataSource
                if (source != null) {
                    // Each TimeChanged event launches its own coroutine in the manager's scope, so
                    // the position update is not awaited here.
                    val coroutineScope = mgr.coroutineScope
                    coroutineScope.launch {
                        PositionUpdateCoroutine(source, event)()
                    }
                }
            }

            else -> {
                val action = event as SearchAction
                val viewModel = target as SearchViewModel
                when (action) {
                    is SubmitQuery -> {
                        val query = action.query
                        val uiState = viewModel.uiState.value
                        // Resubmitting the same text does nothing: no state reset and no analytics
                        // event.
                        if (uiState.searchQuery.text != query.text) {
                            // Each of the four module states is rebuilt from its own id and marked
                            // loading, which drops earlier results.
                            viewModel.viewState.update { current: SearchScreenViewState ->
                                current.copy(
                                    resultsViewState = StateFactory.createState(2131952586).copy(isLoading = true),
                                    movieResultsViewState = StateFactory.createState(2131952231).copy(isLoading = true),
                                    showResultsViewState = StateFactory.createState(2131952564).copy(isLoading = true),
                                    seriesResultsViewState = StateFactory.createState(2131952482).copy(isLoading = true),
                                    searchQuery = query,
                                    isQueryBelowThreshold = !viewModel.isQueryValid(query.text.text)
                                )
                            }
                            // search.value is sent only for valid queries, while
                            // isQueryBelowThreshold above stores the opposite result for the UI.
                            if (viewModel.isQueryValid(query.text.text)) {
                                getAnalyticsTracker().track {
                                    it.name = "search.value"
                                    it.put("searchQuery", query.text.text)
                                    it.put("currentLanguage", viewModel.config.value.locale)
                                }
                            }
                        }
                    }

                    is FetchFullAsset -> {
                        val asset1 = action.asset
                        val coroutineScope = viewModel.viewModelScope
                        // The load runs in viewModelScope, so it is cancelled when the view model
                        // is cleared.
                        coroutineScope.launch {
                            asset1.loadAsset(viewModel)
                        }
                    }

                    SearchAction.ClearResults -> {
                        // Only the error flag is reset; results and query are kept.
                        viewModel.viewState.update { current: SearchScreenViewState ->
                            current.copy(
                                isError = false
                            )
                        }
                    }

                    is SearchAction.LoadMore -> {
                        val uiState = viewModel.uiState.value
                        // A module without a further page yields -1 and is skipped. For example,
                        // movies with more pages at offset 20, shows without, and series at offset
                        // 40 lead to search(20) and then search(40). resultsViewState is not
                        // consulted.
                        val secondPage =
                            if (uiState.movieResultsViewState.hasMorePage) uiState.movieResultsViewState.offset else -1
                        val thirdPage =
                            if (uiState.showResultsViewState.hasMorePage) uiState.showResultsViewState.offset else -1
                        val fourthPage =
                            if (uiState.seriesResultsViewState.hasMorePage) uiState.seriesResultsViewState.offset else -1
                        if (secondPage != -1) {
                            viewModel.search(secondPage)
                        }
                        if (thirdPage != -1) {
                            viewModel.search(thirdPage)
                        }
                        if (fourthPage != -1) {
                            viewModel.search(fourthPage)
                        }
                    }

                    is SearchResultLogs -> {
                        // result_count is sent as the string form of action.searchResult.
                        getAnalyticsTracker().track {
                            it.name = "search_performed"
                            it.put("query_text", viewModel.uiState.value.searchQuery.text.text)
                            it.put("result_count", action.searchResult.toString())
                        }
                    }

                    SearchAction.ClearAll -> {
                        // Unlike ClearResults, this empties all four modules and the query, and
                        // marks the query as below the threshold.
                        viewModel.viewState.update { current: SearchScreenViewState ->
                            current.copy(
                                resultsViewState = ModuleViewState(),
                                movieResultsViewState = ModuleViewState(),
                                showResultsViewState = ModuleViewState(),
                                seriesResultsViewState = ModuleViewState(),
                                searchQuery = TextInputValue(""),
                                isQueryBelowThreshold = true,
                                isError = false
                            )
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}
