/*
 * Launches AlsharCastExpandedActivity under Robolectric. It checks that injection ran during setup
 * and that the options menu the activity builds contains the media route item.
 */
package app.cast.expanded

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import mobile.app.ui.cast.AlsharCastExpandedActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenu

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class CastExpandedActivityTest {
    @Test
    fun theExpandedControllerOpensWithTheCastRouteMenu() {
        val activity = Robolectric.buildActivity(AlsharCastExpandedActivity::class.java).setup().get()
        // injected once its context became available
        assertTrue(activity.injected)
        // RoboMenu gives onCreateOptionsMenu a menu to fill and search without any action bar.
        val menu = RoboMenu(activity)
        assertTrue(activity.onCreateOptionsMenu(menu))
        // The route item's id comes from the mobile.app.media R class.
        assertNotNull(menu.findItem(mobile.app.media.R.id.media_route_menu_item))
    }
}
