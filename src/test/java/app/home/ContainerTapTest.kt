/*
 * Checks AssetClickHandler, which is built from a live callback, an on-demand callback and the
 * container's view state. The tap helper invokes the handler as a function on each asset in order
 * and returns the labels of what was opened. Each tap is also recorded as an "asset_clicked"
 * analytics event carrying the asset's id and the container's title.
 */
package app.home

import androidx.compose.runtime.mutableStateOf
import app.analytics.AnalyticsTracker
import app.catalog.ModuleViewState
import app1001.common.domain.model.Asset
import app1001.common.domain.model.LiveStatus
import app1001.common.domain.model.Movie
import app1001.common.domain.model.cms.Container
import org.junit.Assert.assertEquals
import org.junit.Test

/** A tap on a card of a page's container: where it goes depends on the container, and it is reported. */
class ContainerTapTest {
    /**
     * Only this asset is LIVE_ACTIVE; replay has no live status.
     */
    private val live = Movie("m1", "Match day", liveStatus = LiveStatus.LIVE_ACTIVE, containerId = "sport")
    private val replay = Movie("m2", "Last season", containerId = "sport")

    private fun tap(container: Container, vararg assets: Asset): List<String> {
        val opened = mutableListOf<String>()
        val handler = AssetClickHandler({ opened += "live:" + it.id }, { opened += "vod:" + it.id }, mutableStateOf(ModuleViewState(container, container.template, assets.toList())))
        assets.forEach(handler)
        return opened
    }

    @Test
    fun aLiveContainerOpensLiveAssetsLiveAndTheRestOnDemandAndReportsEachTap() {
        val sport = Container("sport", Container.Template.Carousel(Container.ItemType.Wide), "Sport", isLiveContent = true)
        assertEquals(listOf("live:m1", "vod:m2"), tap(sport, live, replay))
        // AnalyticsTracker.instance is shared and keeps earlier events, so only the last two
        // clicks are compared.
        val clicks = AnalyticsTracker.instance.history().filter { it.name == "asset_clicked" }.map { it.properties()["contentId"] to it.properties()["containerTitle"] }
        assertEquals(listOf("m1" to "Sport", "m2" to "Sport"), clicks.takeLast(2))
    }

    @Test
    fun continueWatchingResumesAndOtherContainersOpenOnDemand() {
        val resume = Container("cw", Container.Template.Carousel(Container.ItemType.ContinueWatching), "Continue watching")
        val movies = Container("new", Container.Template.Carousel(Container.ItemType.Portrait), "New")
        // Continue watching sends both assets to the live callback whatever their status, while an
        // ordinary portrait container sends both on demand, even the live one.
        assertEquals(listOf("live:m1", "live:m2"), tap(resume, live, replay))
        assertEquals(listOf("vod:m1", "vod:m2"), tap(movies, live, replay))
    }
}
