/*
 * Exercises three parts of session replay: touch interception, serialisation of diff nodes into
 * styled nodes, and mapping a view tree. The touch test records a gesture on a recording
 * SessionReplay and waits on its background processor. It then reads the stored sequence back from
 * storage. The other two tests call StyleBuilder and ViewHierarchyMapper directly with hand-built
 * input, so they need no recording state.
 */
package app.render

import android.app.Application
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.util.StringPair
import com.amplitude.android.sessionreplay.SessionReplay
import curtains.DispatchState
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class SessionReplayTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun aTouchGestureIsStoredAsMovesAndPointerEventsOfTheSession() {
        // Recording is switched on so the interceptor's events are kept. The 42 passed here
        // reappears in the storage key read below.
        val replay = SessionReplay(context, 42).apply { replayState.recording = true }
        val interceptor = TouchEventInterceptor(replay)
        for ((time, action) in listOf(0L to MotionEvent.ACTION_MOVE, 50L to MotionEvent.ACTION_MOVE, 80L to MotionEvent.ACTION_UP)) {
            // x is 10 plus the event time, so the three events sit at x 10, 60 and 90, all with y
            // 20. Each event must be passed on unconsumed.
            val forwarded = interceptor.intercept(MotionEvent.obtain(0, time, action, 10f + time, 20f, 0)) { DispatchState.NotConsumed() }
            assertTrue(forwarded is DispatchState.NotConsumed)
        }
        // Waits up to five seconds for an empty task, queued behind the recording work, before
        // storage is read.
        replay.backgroundProcessor.submit {}.get(5, TimeUnit.SECONDS)

        val record = replay.storage.readLines("replay-sequence-42-0")!!.single()
        // The two moves are stored as positions whose time offsets run from the first move. The up
        // event is stored as a pointer event of type 9 at x 90.
        assertTrue(record, record.contains("\"positions\":[{\"x\":10,\"y\":20,\"id\":0,\"timeOffset\":0},{\"x\":60"))
        assertTrue(record, record.contains("\"type\":9,\"x\":90,\"y\":20"))
    }

    @Test
    fun aNodeTreeIsSerialisedChildrenFirstWithItsStylesAndBackgroundClass() {
        // The resource name holds quotes, and the serialised data-resource-name attribute drops
        // them.
        val child = DiffNode(2, "div", "android.widget.ImageView", "app:id/\"poster\"", 5, 6, 30, 40, backgroundImage = "AAAA")
        // offsetX 5 and clipped give margin-left -5px and a clip-path that starts at x 5. The ARGB
        // colour 0xFF102030 is written as #102030, without its alpha.
        val root = DiffNode(1, "div", "android.widget.FrameLayout", null, 0, 0, 100, 80, offsetX = 5, clipped = true, backgroundColor = 0xFF102030.toInt(), children = listOf(child))
        val backgrounds = ArrayList<Any>()

        // serializeNode adds the child's background image to backgrounds as a BackgroundRef, which
        // the child's class attribute then names.
        val serialized = StyleBuilder.serializeNode(root, backgrounds)

        val style = serialized.attributes["style"] as String
        assertTrue(style, style.startsWith("position:absolute;left:0px;top:0px;width:100px;height:80px;"))
        assertTrue(style, style.contains("background-color:#102030;margin-top:0px;margin-left:-5px;clip-path:xywh(5px 0px 100px 80px);"))
        val image = serialized.childNodes.single().attributes
        assertEquals("app:id/poster", image["data-resource-name"])
        val ref = backgrounds.single() as BackgroundRef
        // The class is bg- followed by the first part of the background pair.
        assertEquals("bg-" + ref.background.first, image["class"])
        // backgroundRule writes the base64 data as a webp data URL for that class.
        assertTrue(StyleBuilder.backgroundRule(StringPair(ref.background.first, "AAAA"), ref.className).contains("url(data:image/webp;base64,AAAA)"))
    }

    @Test
    fun viewsAreMappedBreadthFirstAndAMaskedParentMasksItsChildren() {
        val logger = DelegatingLogger(null)
        val mapper = ViewHierarchyMapper(logger, AdItemListSurrogate(ReplayConfig(), logger), WebViewManager(logger, ""))
        val leaf = View(context).apply { tag = "amp-unmask" }
        // The root is tagged amp-mask and the leaf amp-unmask. The leaf is still expected to carry
        // the parent's mask as overriddenParentId.
        val root = FrameLayout(context).apply { tag = "amp-mask"; addView(leaf, 40, 30) }
        // Measured and laid out at 200 by 100 so the nodes get real sizes; the leaf keeps its 40
        // by 30.
        root.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 200, 100)

        // The first call maps the root and queues its child, and the second call maps the leaf.
        // The queue is then empty.
        val queue = ArrayDeque<HierarchyNode>(listOf(ViewEvent(root, null)))
        val rootNode = mapper.processNextNode(queue)!!
        val leafNode = mapper.processNextNode(queue)!!

        assertTrue(queue.isEmpty())
        assertEquals(listOf(200, 100, 40, 30), listOf(rootNode.width, rootNode.height, leafNode.width, leafNode.height))
        assertEquals("amp-mask", leafNode.overriddenParentId)
        assertEquals(listOf(leafNode), rootNode.children)
    }
}
