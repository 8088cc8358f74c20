package app.epg.programlist

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.factory.MultiTargetEventAdapter
import backend.BackendRule
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The program guide's list as the app's factory builds it, its channels from the backend stand-in. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ProgramListTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun theGuideListsTheLiveChannelsAndOpensOnTheFirst() {
        val viewModel = backend.viewModel(ProgramListViewModel::class.java)
        backend.waitFor { viewModel.uiState.value.selectedChannelIndex == 0 && viewModel.uiState.value.isError }

        val state = viewModel.uiState.value
        assertEquals(listOf("News 24", "Sport One"), state.channels.map { it.title })
        assertEquals("channel-news", state.selectedChannelId)
        assertEquals(false, state.isLoading)
        // The first commit loads no programs (ShowProgramEmitter always fails): the list reports an error.
        assertTrue(state.programs.isEmpty())
    }

    /** The guide's actions as its screen hands them over (through MultiTargetEventAdapter): a channel, then a day. */
    @Test
    fun choosingAChannelFollowsItAndChoosingADayScrollsToIt() {
        val viewModel = backend.viewModel(ProgramListViewModel::class.java)
        backend.waitFor { viewModel.uiState.value.channels.size == 2 }
        val onAction = MultiTargetEventAdapter(viewModel, 2)

        onAction(SelectChannel(viewModel.uiState.value.channels[1]))
        backend.waitFor { viewModel.uiState.value.selectedChannelIndex == 1 }
        assertEquals("channel-sport", viewModel.uiState.value.selectedChannelId)

        val tomorrow = LocalDate.now().plusDays(1)
        onAction(SelectDate(tomorrow))
        assertEquals(tomorrow, viewModel.uiState.value.selectedDate)
        assertEquals(tomorrow, viewModel.uiState.value.scrollingDate)
    }
}
