/*
 * Reads resources through the application context under Robolectric with a plain Application, so
 * the app's own Application does not run. Each looked-up value, entry name or type name is
 * compared with what the code expects from that ID.
 */
package mobile.app

import android.app.Application
import android.content.Context
import android.util.TypedValue
import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The code names resources by number: each number must resolve to a resource of its type. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ResourceIdsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val res = context.resources

    @Test
    fun numericIdsResolveToTheirResources() {
        // strings, plain and with format arguments, and an AndroidX string pinned by number
        assertEquals("Included in your subscription", context.getString(2131952573))
        assertEquals("Cancel", context.getString(2131951721))
        // Format arguments are checked too: a Long and a String each fill their string's
        // placeholder.
        assertEquals("42 min", context.getString(2131952223, 42L))
        assertEquals("Welcome to Gold", context.getString(2131952614, "Gold"))
        assertEquals("close_drawer", res.getResourceEntryName(2131951807))
        // The app label, read through the manifest's labelRes, must equal the string pinned by
        // number.
        assertEquals(context.getString(2131951677), context.getString(context.applicationInfo.labelRes))
        // drawables, colours, ids, the layout, attrs and styles
        assertNotNull(context.getDrawable(2131230980))
        assertNotNull(context.getDrawable(2131231617))
        // Colours compare as ARGB ints; toInt() turns the opaque hex literal, a Long in Kotlin,
        // into the negative Int that getColor returns.
        assertEquals(0xFF1565C0.toInt(), context.getColor(2131100280))
        assertEquals("player_content_frame", res.getResourceEntryName(2131361904))
        assertEquals("accessibility_custom_action_0", res.getResourceEntryName(2131361808))
        assertEquals("layout", res.getResourceTypeName(2131558596))
        assertEquals("isDarkTheme", res.getResourceEntryName(2130969205))
        val value = TypedValue()
        // Wraps the context in a theme given by number and resolves textColorPrimary through it;
        // passing true follows references down to the final colour, which is expected to be opaque
        // white.
        val theme = ContextThemeWrapper(context, 2132018019).theme
        assertTrue(theme.resolveAttribute(android.R.attr.textColorPrimary, value, true))
        assertEquals(0xFFFFFFFF.toInt(), value.data)
        assertEquals("DialogWindowTheme", res.getResourceEntryName(2132017624))
    }
}
