package app.epg.programlist

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CalendarView
import androidx.core.view.children
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.factory.MultiTargetEventAdapter
import app1001.common.domain.model.LiveMedia
import app1001.common.domain.model.Program
import app1001.common.domain.model.cms.Page
import backend.BackendRule
import backend.waitForTag
import backend.waitForText
import hls.ProgramGuidePage
import mobile.feature.player.brightcove.BitmovinPlayerActivity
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

/** The programme guide, its channels and programmes from the backend stand-in. */
@RunWith(AndroidJUnit4::class)
class ProgramListTest {
    @get:Rule val backend = BackendRule()
    @get:Rule val compose = createEmptyComposeRule()

    @After
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun Program.airs(millis: Long) = millis in startTime..<endTime

    @Test
    fun liveTvShowsTheProgrammeOnAirAProgrammeOpensItsPageAndTheShownChannelPlaysLive() {
        val main = backend.launch()
        compose.waitForText("Live TV")
        compose.onNodeWithText("Live TV").performClick()
        // News 24's programme on air now, then Sport One's
        compose.waitForText("Headlines")
        compose.onNodeWithText("Sport One").performClick()
        compose.waitForText("Live Match")

        compose.onAllNodesWithText("Live Match")[0].performClick()
        compose.waitForTag("program_detail")
        // the page shows the programme tapped, read from its channel's guide
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Live Match") and hasAnyAncestor(hasTestTag("program_detail"))).fetchSemanticsNodes().isNotEmpty() }
        compose.runOnIdle { main.onBackPressedDispatcher.onBackPressed() }

        // the channel shown, tapped again, plays its programme on air
        compose.waitForText("Live Match")
        compose.onNodeWithText("Sport One").performClick()
        compose.waitUntil(5_000) { shadowOf(main).peekNextStartedActivity() != null }
        val started = shadowOf(main).nextStartedActivity
        assertEquals(BitmovinPlayerActivity::class.java.name, started.component?.className)
        val program = started.getParcelableExtra<LiveMedia>("KEY_ARG_MEDIA")!!.asset
        assertEquals("Live Match", program.title)
        assertTrue(program.airs(System.currentTimeMillis()))
    }

    /** The guide's actions as its screen hands them over (through MultiTargetEventAdapter): a channel, then a day. */
    @Test
    @Config(application = Application::class)
    fun theGuideLoadsTheChosenChannelsWeeksAroundTodayAndStartsAtTheChosenDay() {
        val viewModel = backend.viewModel(ProgramListViewModel::class.java)
        backend.waitFor { viewModel.uiState.value.startingProgramIndex >= 0 }
        var state = viewModel.uiState.value
        assertEquals(listOf("News 24", "Sport One"), state.channels.map { it.title })
        assertEquals("channel-news", state.selectedChannelId)
        // a week before today to a week after, in time order, starting at the programme on air
        val weekAgo = LocalDate.now(ZoneOffset.UTC).minusDays(7).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()
        assertTrue(state.programs.first().airs(weekAgo))
        assertEquals(state.programs.sortedBy { it.startTime }, state.programs)
        assertTrue(state.programs[state.startingProgramIndex].airs(System.currentTimeMillis()))
        assertTrue(state.programs.all { it.channelId == "channel-news" })

        val onAction = MultiTargetEventAdapter(viewModel, 2)
        onAction(SelectChannel(state.channels[1]))
        val tomorrow = LocalDate.now(ZoneOffset.UTC).plusDays(1)
        onAction(SelectDate(tomorrow))
        val midnight = tomorrow.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()
        backend.waitFor { viewModel.uiState.value.programs.getOrNull(viewModel.uiState.value.startingProgramIndex)?.airs(midnight) == true }
        state = viewModel.uiState.value
        assertEquals(1, state.selectedChannelIndex)
        assertTrue(state.programs.all { it.channelId == "channel-sport" })
        assertEquals(tomorrow, state.scrollingDate)
    }

    /** The guide's page: the day in its header opens the day picker over the list, the list icon the channel picker, whose channel switches the guide. */
    @Test
    @Config(application = Application::class)
    fun theDayAndChannelPickersShowOverTheGuideAndAChannelPickedIsListed() {
        val viewModel = backend.viewModel(ProgramListViewModel::class.java)
        backend.waitFor { viewModel.uiState.value.channels.size == 2 }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            ProgramGuidePage(Page(id = "epg"), viewModel, openPlayer = {}, onClickChannelPicker = {}, openProgram = {})
        }

        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))[0].performClick()
        // the picker's grid of channel logos lies over the guide: the second one is Sport One
        compose.onAllNodes(hasScrollToIndexAction()).onLast().onChildren()[1].performClick()
        compose.waitUntil(5_000) { viewModel.uiState.value.selectedChannelId == "channel-sport" }

        // the sport channel's guide loads before its day shows in the header; the day follows the list's scroll, so it is tapped as it shows
        compose.waitUntil(20_000) { runCatching { compose.onNodeWithText(viewModel.uiState.value.scrollingDate.toString()).performClick() }.isSuccess }
        compose.waitForIdle()
        val calendar = generateSequence(listOf<View>(activity.window.decorView)) { views -> views.filterIsInstance<ViewGroup>().flatMap { it.children }.ifEmpty { null } }
            .flatten().filterIsInstance<CalendarView>().single()
        assertEquals(viewModel.uiState.value.selectedDate.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli(), calendar.date)
        assertTrue(calendar.height > 0)
    }
}
