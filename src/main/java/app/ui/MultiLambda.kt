/*
 * Runs one of many unrelated actions, chosen by tag, when invoked with no arguments. Tags 0
 * through 25 each have their own branch, and any other value runs the final branch. The fields
 * subject, state and extra have no fixed meaning: each branch casts them to its own types, so the
 * tag must be paired with matching values or invoke throws ClassCastException. The object never
 * reassigns its own fields, but many branches change the objects they receive or call back into
 * them. invoke returns the branch's computed value where it has one, and Unit otherwise.
 */
package app.ui

import androidx.compose.ui.geometry.Rect
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.platform.AbstractComposeView
import C.c_2
import C.m_2

import Ee.M_2

import G0.N_2
import G0.Q_2
import G0.h0_2

import H0.d1_2

import K4.P0_2

import Qc.B0_2

import S.c0_2
import S.t0_2

import V.Q0_2
import V.V_2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.LayoutNode

import app1001.common.domain.model.Episode
import app1001.common.domain.model.Media
import app1001.common.domain.model.Season
import app1001.common.domain.model.Show
import app1001.common.domain.model.createMedia
import app1001.common.domain.model.download.DownloadItem

import java.io.ByteArrayInputStream
import java.lang.reflect.Type

import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/** Several merged lambdas; [tag] selects which body runs. */
class MultiLambda(
    val subject: Any?,
    val tag: Int,
    val state: Any?,
    val extra: Any?
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Builds the tag 3 form, which passes requester, coordinates and boundsProvider to G.i_2.x in
     * that order.
     */
    constructor(requester: G.i_2, coordinates: h0_2, boundsProvider: () -> Any?) :
        this(requester, 3, coordinates, boundsProvider)

    /**
     * Builds the tag 6 form: error.g is compared with USER_BLOCKED, onBlocked runs on a match, and
     * onOther runs otherwise.
     */
    constructor(error: Gf.G_2, onBlocked: () -> Any?, onOther: () -> Any?) :
        this(error, 6, onBlocked, onOther)

    /**
     * Builds the tag 13 form, which forwards onAction and size to target.d.
     */
    constructor(target: Q.i_2, onAction: () -> Any?, label: String, size: LayoutDirection) :
        this(target, 13, onAction, size)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (tag) {
            // Reads the current LazyListScope from the subject holder and the value at holder.d.f,
            // and combines them with A0.D_2. The branch returns whatever m_2 yields for the
            // holder, the scope, extra and that combination.
            0 -> {
                val value = (subject as V.C_2<*>).value as LazyListScope
                val holder = state as LazyListState
                val current = holder.d.f.value as Mc.g_2
                val combined = A0.D_2(current, value)
                m_2(holder, value, extra as c_2, combined)
            }
            1 -> {
                (subject as Ae.g_2).invoke(K4.G_2.a)
                // The subject call runs first. The id is then derived from extra's current value
                // through tc.p.L and the f field of the result, and passed to state.a with
                // Ee.r_2.h.
                val itemId = (tc.p.L((extra as Q0_2<*>).value as Zd.b_2) as n4.f_2).f
                (state as Ae.f_2).a(itemId, Ee.r_2.h)
                Unit
            }
            2 -> {
                val content = (subject as V_2<*>).value as Function4<*, *, *, *, *>
                val key = (state as V_2<*>).value as Function1<*, *>
                // extra is invoked on every run, so the count is read fresh each time. A non-Int
                // Number is truncated by toInt; for example 3.7 becomes 3.
                val count = ((extra as () -> Any?).invoke() as Number).toInt()
                F.u_2(content, key, count)
            }
            3 -> {
                val coordinates = state as h0_2
                val boundsProvider = extra as () -> Any?
                val requester = subject as G.i_2
                // A null from G.i_2.x skips the node check, so invoke returns null.
                val bounds = G.i_2.x(requester, coordinates, boundsProvider)
                var result: Any? = null
                if (bounds != null) {
                    val node = requester.a
                    // When c1.j_2.a holds for node.i and 0L, the branch throws
                    // IllegalStateException instead of computing a result.
                    if (c1.j_2.a(node.i, 0L)) {
                        throw IllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // xor flips the sign of both packed offset components
                    result = bounds.i(node.G(bounds, node.i) xor -9223372034707292160L)
                }
                result
            }
            // Wraps the state.B0().b() call in bookkeeping over the children of w0.a. It uses each
            // child's layout delegate s, which must be non-null or !! throws NullPointerException.
            // Empty child lists skip every pass.
            4 -> {
                val owner1 = subject as N_2
                val w0 = owner1.y
                w0.j = 0
                val mutableVector = w0.a.`get_children$ui_release`()
                val size = mutableVector.c
                if (size > 0) {
                    val contents = mutableVector.a
                    var start = 0
                    do {
                        // Each child's h is saved into g and reset to Int.MAX_VALUE before the
                        // call. A child still holding Int.MAX_VALUE afterwards is therefore one
                        // the call did not set. An i of InLayoutBlock is downgraded to NotUsed.
                        val child = (contents[start] as LayoutNode).`getLayoutDelegate$ui_release`().s!!
                        child.g = child.h
                        child.h = Int.MAX_VALUE
                        if (child.i == G0.H_2.InLayoutBlock) {
                            child.i = G0.H_2.NotUsed
                        }
                    } while (++start < size)
                }
                val mutableVector3 = w0.a.`get_children$ui_release`()
                val size2 = mutableVector3.c
                if (size2 > 0) {
                    val contents2 = mutableVector3.a
                    var index2 = 0
                    do {
                        // Clears r.d on every child, so that only what the call sets is copied
                        // into r.e in the last pass.
                        val child = (contents2[index2] as LayoutNode).`getLayoutDelegate$ui_release`().s!!
                        child.r.d = false
                    } while (++index2 < size2)
                }
                // When owner1.D().Q0() is non-null, its h is copied onto the Q0() of every child's
                // outer coordinator while the call runs. Coordinators without a Q0() are skipped.
                val lookahead = owner1.D().Q0()
                val iLayoutNodeWrapper = extra as Q_2
                if (lookahead != null) {
                    val z2 = lookahead.h
                    val children = iLayoutNodeWrapper.a.`getChildren$ui_release`()
                    val size3 = children.size
                    for (i in 0 until size3) {
                        val iLayoutModifier1 = children[i].`getOuterCoordinator$ui_release`().Q0()
                        if (iLayoutModifier1 != null) {
                            iLayoutModifier1.h = z2
                        }
                    }
                }
                (state as G0.V_2).B0().b()
                // Q0() is read again here instead of reusing lookahead, so the reset to false
                // follows whatever state the call left.
                if (owner1.D().Q0() != null) {
                    val children = iLayoutNodeWrapper.a.`getChildren$ui_release`()
                    val size4 = children.size
                    for (i in 0 until size4) {
                        val iLayoutModifier2 = children[i].`getOuterCoordinator$ui_release`().Q0()
                        if (iLayoutModifier2 != null) {
                            iLayoutModifier2.h = false
                        }
                    }
                }
                val node = w0.a
                val mutableVector9 = node.`get_children$ui_release`()
                val size5 = mutableVector9.c
                if (size5 > 0) {
                    val contents3 = mutableVector9.a
                    var start2 = 0
                    do {
                        val child = (contents3[start2] as LayoutNode).`getLayoutDelegate$ui_release`().s!!
                        val previous = child.g
                        val current = child.h
                        // w0() runs only for children whose h was set before the call and not set
                        // again by it. A child saved with g 2 that still holds Int.MAX_VALUE gets
                        // w0(). A child that held Int.MAX_VALUE both times does not.
                        if (previous != current && current == Int.MAX_VALUE) {
                            child.w0()
                        }
                    } while (++start2 < size5)
                }
                val mutableVector10 = node.`get_children$ui_release`()
                val size6 = mutableVector10.c
                if (size6 > 0) {
                    val contents4 = mutableVector10.a
                    var index4 = 0
                    do {
                        val child = (contents4[index4] as LayoutNode).`getLayoutDelegate$ui_release`().s!!
                        val lines = child.r
                        // Copies each child's r.d, as left by the call, into r.e.
                        lines.e = lines.d
                    } while (++index4 < size6)
                }
                Unit
            }
            // Hands the Canvas from state and the GraphicsLayer from extra to M0 on the h0_2
            // subject.
            5 -> {
                val canvas = state as Canvas
                val layer = extra as GraphicsLayer
                (subject as h0_2).M0(canvas, layer)
                Unit
            }
            6 -> {
                // The match is an exact, case-sensitive comparison with USER_BLOCKED. A null g, or
                // any other value, runs extra instead of state.
                if ((subject as Gf.G_2).g == "USER_BLOCKED") {
                    (state as () -> Any?).invoke()
                } else {
                    (extra as () -> Any?).invoke()
                }
                Unit
            }
            7 -> {
                // Uses the same check as tag 6, but invokes state as Gf.n_2 and extra as M_2
                // rather than as plain functions.
                if ((subject as Gf.G_2).g == "USER_BLOCKED") {
                    (state as Gf.n_2).invoke()
                } else {
                    (extra as M_2).invoke()
                }
                Unit
            }
            8 -> {
                // Removes both listeners: the attach-state listener in state from the view, and
                // the d1_2 in extra from collection a of xa.m_2.U(v).
                val v: View = subject as AbstractComposeView
                v.removeOnAttachStateChangeListener(state as H0.A_2)
                val listener = extra as d1_2
                xa.m_2.U(v).a.remove(listener)
                Unit
            }
            9 -> {
                val className = (extra as If.c_2).b?.castOptions?.castMediaOptions
                    ?.expandedControllerActivityClassName ?: ""
                // The class name is read through the cast media options of extra. Class.forName
                // throws ClassNotFoundException for a name it cannot load, and nothing here
                // catches it, so the Intent is only built and passed to subject for a loadable
                // class.
                val activityClass = Class.forName(className)
                val context = state as Context
                (subject as we.s_2).invoke(Intent(context, activityClass))
                Unit
            }
            // Only a P0.k_2 link opens anything. A P0.j_2 link does nothing, and the branch
            // returns Unit either way.
            10 -> {
                val link = (state as P0.d_2).a as P0.l
                val uriHandler = extra as UriHandler
                when (link) {
                    is P0.k_2 -> {
                        try {
                            val url = link.a
                            try {
                                val context = uriHandler.a
                                val uri = Uri.parse(url)
                                // The URL goes into an ACTION_VIEW Intent started from
                                // uriHandler.a. If no activity handles it, the
                                // ActivityNotFoundException is rewrapped as
                                // IllegalArgumentException, which the outer catch drops, so invoke
                                // still returns Unit.
                                context.startActivity(Intent("android.intent.action.VIEW", uri))
                            } catch (e: ActivityNotFoundException) {
                                throw IllegalArgumentException(A0.x_2.m('.', "Can't open ", url), e)
                            }
                        } catch (e: IllegalArgumentException) {
                        }
                    }
                    is P0.j_2 -> {}
                }
                Unit
            }
            11 -> {
                // The registry is reached through a fixed chain of casts on extra. The result of
                // subject.b on the stream and registry becomes the return value.
                val registry = ((extra as Jd.q_2).b.a as Hd.i_2).p
                (subject as vd.c_2).b(state as ByteArrayInputStream, registry)
            }
            12 -> {
                // Packs state and extra into an Nf.V_2 with a null third argument. It passes that
                // to ce.J_2.D with subject, two nulls and 3, the same call shape used in tags 15
                // and 19.
                val block = Nf.V_2(state as t0_2, extra as Function1<*, *>, null)
                ce.J_2.D(subject as he.e_2, null, null, block, 3)
                Unit
            }
            // Forwards the function in state and the LayoutDirection in extra to subject.d.
            13 -> {
                (subject as Q.i_2).d(state as () -> Any?, extra as LayoutDirection)
                Unit
            }
            14 -> {
                // Maps a supertype descriptor to its Java reflection Type. It throws
                // KotlinReflectionInternalError when the descriptor is not a Wc.e_2 or when B0_2.k
                // yields no class.
                val descriptor = (subject as Ld.v_2).b0().f()
                if (descriptor !is Wc.e_2) {
                    throw KotlinReflectionInternalError("Supertype not a class: $descriptor")
                }
                val superClass = B0_2.k(descriptor)
                val owner = state as Qc.x_2
                if (superClass == null) {
                    throw KotlinReflectionInternalError("Unsupported superclass of $owner: $descriptor")
                }
                val container = extra as Qc.B_2
                // A match on the Java superclass returns its genericSuperclass. Otherwise the
                // class must be one of the directly implemented interfaces.
                val isSuperclass = container.b.superclass == superClass
                val jClass = container.b
                val genericSuperclass: Type
                if (isSuperclass) {
                    genericSuperclass = jClass.genericSuperclass!!
                } else {
                    val interfaces = jClass.interfaces
                    // Class.getInterfaces and getGenericInterfaces list interfaces in the same
                    // declaration order, so the index found in one selects the matching generic
                    // entry in the other. A negative index is treated as not found.
                    val index = tc.m_2.A(interfaces, superClass)
                    if (index < 0) {
                        throw KotlinReflectionInternalError("No superclass of $owner in Java reflection for $descriptor")
                    }
                    genericSuperclass = jClass.genericInterfaces[index]!!
                }
                genericSuperclass
            }
            15 -> {
                // Scheduling happens only when state's c.d returns true for Expanded. The branch
                // returns true either way.
                if (((subject as t0_2).c.d as (Any?) -> Any?).invoke(S.u0_2.Expanded) as Boolean) {
                    val block = c0_2(extra as t0_2, null)
                    ce.J_2.D(state as he.e_2, null, null, block, 3)
                }
                true
            }
            16 -> {
                // The callback receives the season first, then extra's flag is cleared. Only after
                // that is P0_2(season, 24) passed to a on n7.a_2.m().
                val season = state as Season
                (subject as (Any?) -> Any?).invoke(season)
                (extra as V_2<Any?>).value = false
                (n7.a_2.m() as p4.e_2).a(P0_2(season, 24))
                Unit
            }
            17 -> {
                // The show is the d field of extra's current value. createMedia pairs it with the
                // episode before subject receives the result, and afterwards Ve.k_2(episode, 1) is
                // passed to a on n7.a_2.m().
                val show: Show = ((extra as V_2<*>).value as W4.h_2).d
                val episode = state as Episode
                val media: Media = createMedia(show, episode)
                (subject as app.di.factory.B_2).invoke(media)
                (n7.a_2.m() as p4.e_2).a(Ve.k_2(episode, 1))
                Unit
            }
            // Clears extra's flag before passing the download item's id to subject.
            18 -> {
                (extra as V_2<Any?>).value = false
                val itemId = (state as DownloadItem).id
                (subject as (Any?) -> Any?).invoke(itemId)
                Unit
            }
            19 -> {
                // A null controller only skips its a() call; the bf.j_2 block is scheduled either
                // way.
                val controller = subject as SoftwareKeyboardController?
                if (controller != null) {
                    (controller as SoftwareKeyboardController).a()
                }
                val block = bf.j_2(extra as V_2<*>, null)
                ce.J_2.D(state as he.e_2, null, null, block, 3)
                Unit
            }
            20 -> {
                if (!(subject as N4.j_2).i) {
                    val counter = extra as V_2<Any?>
                    // While subject.i is false, extra's counter is incremented and the new value
                    // is passed to state: a counter at 3 becomes 4, and state receives 4. When i
                    // is true, nothing changes.
                    counter.value = (counter.value as Number).toInt() + 1
                    (state as (Any?) -> Any?).invoke((counter.value as Number).toInt())
                }
                Unit
            }
            21 -> {
                val measurables = subject as List<*>
                val lastIndex = measurables.size - 1
                for (index in 0..lastIndex) {
                    // For each measurable whose o() is an h1.k_2, a fresh h1.e_2 scope is filled
                    // by reference.b, and each action it collects is applied to state in order.
                    // Every element is then appended to extra.f, including a null from a
                    // non-matching o(). An empty list gives lastIndex -1, so the loop never runs.
                    val reference = (measurables[index] as Measurable).o() as? h1.k_2
                    if (reference != null) {
                        val scope = h1.e_2(reference.a.a)
                        reference.b.invoke(scope)
                        val target = state as h1.r_2
                        for (action in scope.b as ArrayList<(Any?) -> Any?>) {
                            action.invoke(target)
                        }
                    }
                    (extra as h1.o_2).f.add(reference)
                }
                Unit
            }
            22 -> {
                if (!(subject as O4.j_2).i) {
                    val counter = extra as MutableIntState
                    // Works like tag 20 but with a MutableIntState: k() is read, k() + 1 is
                    // written through l, and the re-read k() is passed to state.
                    counter.l(counter.k() + 1)
                    (state as (Any?) -> Any?).invoke(counter.k())
                }
                Unit
            }
            23 -> {
                // FocusManager.a and the extra callback run only when c.a.a has a non-zero length.
                if ((subject as P4.h_2).c.a.a.length > 0) {
                    FocusManager.a(state as FocusManager)
                    (extra as () -> Any?).invoke()
                }
                Unit
            }
            24 -> {
                val resolver = subject as jd.y_2
                val storage = (resolver.b.b as id.a_2).a
                val member = state as cd.u_2
                val resultRef = extra as Ref.ObjectRef<*>
                // Builds an Xe.m_2 from resolver, member and resultRef and passes it with storage
                // to Kd.h_2. The branch returns Kd.h_2's result.
                val compute = Xe.m_2(resolver, member, resultRef)
                Kd.h_2(storage, compute)
            }
            25 -> {
                val shape: Shape = (state as w.p).d
                val scope = extra as ContentDrawScope
                // The outline is computed from the draw scope's size and layout direction. It is
                // delivered through subject's ObjectRef rather than returned.
                val outline = shape.e(scope.size, scope.layoutDirection, scope)
                (subject as Ref.ObjectRef<Any?>).element = outline
                Unit
            }
            else -> {
                // Any tag outside 0 to 25 lands here. Requests are taken from the end of queue.a.
                // Each one whose a() yields null, or bounds that D accepts against scrollable.i,
                // is removed and its continuation resumed with Unit. The first rejected bounds
                // stops the loop and stays queued.
                val scrollable = subject as y.k_2
                val queue = scrollable.e
                while (queue.a.l()) {
                    val requests = queue.a
                    if (requests.k()) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    // For example, with [r0, r1, r2] where r2 yields null and D rejects r1, only
                    // r2 is resumed and removed, leaving r0 and r1 queued.
                    val lastIndex = requests.c - 1
                    val bounds = (requests.a[lastIndex] as y.h_2).a.invoke() as Rect?
                    if (bounds != null && !scrollable.D(bounds, scrollable.i)) {
                        break
                    }
                    (requests.n(requests.c - 1) as y.h_2).b.resume(Unit)
                }
                // h is cleared only when A() returns non-null bounds that D accepts.
                if (scrollable.h) {
                    val focused = scrollable.A()
                    if (focused != null && scrollable.D(focused, scrollable.i)) {
                        scrollable.h = false
                    }
                }
                // The offset from y.k_2.x with extra is stored in state.e on every run, including
                // when the loop stopped early.
                val offset = y.k_2.x(scrollable, extra as y.d_2)
                (state as y.d1_2).e = offset
                Unit
            }
        }
    }
}
