package app.epg.programlist

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.BackendRule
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
}
