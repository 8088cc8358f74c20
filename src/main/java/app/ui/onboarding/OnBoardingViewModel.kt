package app.ui.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** One page of the on-boarding: its title and its text. */
data class OnBoardingPage(val title: String = "", val text: String = "")

/** What the on-boarding shows: its pages and the one shown now. */
data class OnBoardingState(val pages: List<OnBoardingPage> = emptyList(), val page: Int = 0) {
    val isLastPage: Boolean get() = page >= pages.size - 1
}

/** What the on-boarding reports. */
sealed interface OnBoardingEvent {
    /** A page was chosen (by its button). */
    data class PageSelected(val page: Int) : OnBoardingEvent

    /** The pager was swiped from one page to another. */
    data class Swiped(val from: Int, val to: Int) : OnBoardingEvent

    /** Skip or done: the on-boarding ends. */
    object Done : OnBoardingEvent
}

/** What the on-boarding's host must do: leave it. */
sealed interface OnBoardingEffect {
    object Finished : OnBoardingEffect
}

/** The on-boarding's view model: the pages [loadPages] gives, the page shown, and its end. */
class OnBoardingViewModel(private val loadPages: suspend () -> List<OnBoardingPage>) : ViewModel() {
    private val state = MutableStateFlow(OnBoardingState())
    private val effectChannel = Channel<OnBoardingEffect>(Channel.BUFFERED)
    val effects: Flow<OnBoardingEffect> = effectChannel.receiveAsFlow()

    init {
        viewModelScope.launch { state.update { it.copy(pages = loadPages()) } }
    }

    fun uiState(): StateFlow<OnBoardingState> = state.asStateFlow()

    fun processEvent(event: OnBoardingEvent) {
        when (event) {
            is OnBoardingEvent.PageSelected -> select(event.page)
            is OnBoardingEvent.Swiped -> select(event.to)
            OnBoardingEvent.Done -> effectChannel.trySend(OnBoardingEffect.Finished)
        }
    }

    private fun select(page: Int) = state.update { it.copy(page = page.coerceIn(0, (it.pages.size - 1).coerceAtLeast(0))) }
}

/**
 * The on-boarding pages that [configuration] holds: the entries of the menu of its "on_boarding"
 * page (found among the menus of the navigation's pages), each a page's title and text.
 */
fun onBoardingPages(configuration: app1001.common.domain.model.cms.ApplicationConfiguration): List<OnBoardingPage> {
    var menus = configuration.topNavigationRoutes
    while (menus.isNotEmpty()) {
        menus.firstOrNull { it.route == "on_boarding" }?.let { onBoarding ->
            return onBoarding.page.navigationMenus.map { OnBoardingPage(it.title, it.page.contentText) }
        }
        menus = menus.flatMap { it.page.navigationMenus }
    }
    return emptyList()
}
