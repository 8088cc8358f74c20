package app.epg.programlist

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CalendarView
import androidx.core.view.children
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.factory.MultiTargetEventAdapter
import app1001.common.domain.model.cms.Page
import backend.BackendRule
import hls.ProgramGuidePage
import org.junit.After
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The program guide's list as the app's factory builds it, its channels from the backend stand-in. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ProgramListTest {
    @get:Rule val backend = BackendRule()
    @get:Rule val compose = createEmptyComposeRule()

    @After
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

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

    /** The guide's page: its channel tabs switch the listed channel; the tab shown, tapped again, opens the player; the day opens the day picker. */
    @Test
    fun aChannelTabSwitchesTheGuideTheShownOneOpensThePlayerAndTheDayOpensThePicker() {
        val viewModel = backend.viewModel(ProgramListViewModel::class.java)
        backend.waitFor { viewModel.uiState.value.channels.size == 2 }
        var playerOpened = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            ProgramGuidePage(Page(id = "epg"), viewModel, openPlayer = { playerOpened++ }, onClickChannelPicker = {})
        }

        compose.onNodeWithText("Sport One").performClick()
        compose.waitUntil(5_000) { viewModel.uiState.value.selectedChannelId == "channel-sport" }
        assertEquals(0, playerOpened)
        compose.onNodeWithText("Sport One").performClick()
        assertEquals(1, playerOpened)

        // the day in the header opens the day picker, a calendar on the selected day
        compose.onNodeWithText(viewModel.uiState.value.scrollingDate.toString()).performClick()
        compose.waitForIdle()
        val calendar = generateSequence(listOf<View>(activity.window.decorView)) { views -> views.filterIsInstance<ViewGroup>().flatMap { it.children }.ifEmpty { null } }
            .flatten().filterIsInstance<CalendarView>().single()
        assertEquals(viewModel.uiState.value.selectedDate.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli(), calendar.date)
    }
}
