/*
 * Implements one two-argument function object whose behaviour is chosen by an integer kind, which
 * is fixed at construction together with one captured target. invoke switches on kind, casts both
 * arguments and the target to the types that branch expects, and then forwards them to the target,
 * builds and returns a value, or emits composable content. The composable branches (kinds 1, 5, 6,
 * 9, 16, 20, 22, 23, 26 and 27) take a Composer and an int flags value, and run their body unless
 * a flag test and a composer check both pass. Other branches handle header lists, coroutine
 * context folding, modifier chaining, change-set notifications, saving, sheet anchors, rect
 * comparison and event dispatch. Any kind without its own branch falls through to a list-based
 * default.
 */
package app.ui.box

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.Constraints
import kotlin.coroutines.CoroutineContext.Element
import androidx.compose.ui.graphics.layer.GraphicsLayer
import kotlinx.coroutines.Job
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.platform.AbstractComposeView
import S.c
import B.f_2
import V.*
import O.*
import U0.*
import P0.*
import c1.*
import n0.*
import h0.*
import o0.*
import H0.*
import L3.*
import e0.*
import B.l0_2
import B.o_2
import O.R3_2
import O.S3_2
import O.T3_2
import S.d1_2
import V.R0_2
import account.AccountErrorState
import android.content.Context
import android.graphics.RectF
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.platform.LocalContext
import elbedor.model.Container
import app1001.common.domain.model.download.DownloadItemShow
import base.BaseViewModel
import containers.ContainerEvent
import kotlin.jvm.internal.Lambda
import localization.LocalizationState
import main.LongPairEvent
import app.activation.MainViewModel
import mobile.app.Mobile1001Activity
import navigation.NavigationState
import steps.StepEvent
import theme.AppColors
import theme.AppTheme
import theme.AppTypography
import theme.ColorLocals
import theme.AppPalette

/**
 * Two-argument lambda whose behaviour is selected by [kind]; [target] is the captured value.
 */
class LambdaDispatcher : Lambda<Any?>, Function2<Any?, Any?, Any?> {

    /**
     * Selects the branch in invoke. Values 0 to 28 have their own branches, and any other value
     * takes the else branch.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the captured value for the branch. Each branch casts it to its own expected type, so a
     * target that does not match the kind fails with a ClassCastException inside invoke.
     */
    @JvmField
    val target: Any?

    constructor(target: Any?, kind: Int) : super(2) {
        // The arity of 2 is passed to Lambda before the fields are set. Both fields are immutable
        // after construction.
        this.kind = kind
        this.target = target
    }

    // Wraps a function that produces the list of values to save.
    constructor(function: Function2<*, *, *>) : super(2) {
        // Kind 17 is the saver branch, so this constructor always produces a dispatcher that runs
        // the wrapped function and then validates its list.
        this.kind = 17
        this.target = function
    }

    /**
     * Every branch uses unchecked casts on p1, p2 and target. A wrong argument type is detected
     * only at the cast inside the branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Most branches return sc.E_2.a. Kinds 0, 10, 12, 17, 19, 21 and 28 return computed values
        // instead: an offset wrapper, a Boolean, an sc.m_2, a list or null, an Int count, a
        // Modifier, and true.
        when (kind) {
            24 -> {
                // For kind 24, p1 is the header name and p2 holds its values. The appender in
                // target receives (name, value) pairs.
                val key = p1 as String
                val values = p2 as List<String>
                // Length and type headers are skipped; cookies are joined with "; ", other headers with ",".
                if ("Content-Length" != key && "Content-Type" != key) {
                    // Keys contained in ub.l.a are sent one value per call. For example, two
                    // values produce two appender calls with the same key.
                    val contains = ub.l.a.contains(key)
                    val appender = target as vb.k_2
                    if (contains) {
                        for (value in values) {
                            appender.invoke(key, value)
                        }
                    } else {
                        // Keys not in ub.l.a produce exactly one appender call, whose value is
                        // built from the whole list by tc.p.R with the chosen separator.
                        appender.invoke(key, tc.p.R(values, if ("Cookie" == key) "; " else ",", null, null, null, 62))
                    }
                }
                return sc.E_2.a
            }
            23 -> {
                val composer = p1 as Composer
                // In every composable branch, flags is the int passed after the composer, and only
                // its low bits are tested.
                val flags = (p2 as Number).toInt()
                // The mask 0x0B keeps bits 8, 2 and 1. For example, flags 0 gives 0, which is not
                // 2, so the body runs. Flags 2 or 6 gives 2, and then the body runs only if A()
                // returns false. Otherwise N() is called and nothing is emitted.
                if ((flags and 0x0B) != 0x02 || !(composer as V.p).A()) {
                    val owner = target as X0.j_2
                    // The flow in owner.b is turned into a state through Xf.a_2.v and this
                    // composer. That state, the owner and the context read from LocalContext are
                    // captured into the content passed to AppTheme.Content.
                    val state = Xf.a_2.v(owner.b as fe.Y_2<*>, composer)
                    val contextLocal: R0_2 = LocalContext
                    val impl = composer as V.p
                    val context = impl.k(contextLocal) as Context
                    AppTheme.Content(null, null, d0.b_2.c(-1162357212, impl, rf.c_2(state, owner, context, 1)), impl, 384, 3)
                } else {
                    (composer as V.p).N()
                }
                return sc.E_2.a
            }
            22 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                if ((flags and 0x0B) != 0x02 || !(composer as V.p).A()) {
                    // The same modifier, built from h0.o_2.a and 64f, is used in kind 20. The two
                    // branches differ only in the target type and in the text function that is
                    // called.
                    val modifier = androidx.compose.foundation.layout.c_2.p(h0.o_2.a, 64f)
                    val text = a.a_2.C((target as O4.j_2).h)
                    val typographyLocal: R0_2 = T3_2.b
                    // The style starts from the k field of the typography read through T3_2.b.
                    // Size 16 and FontWeight.d are passed in. The other arguments are left at the
                    // values shown.
                    val style = P0.I_2.a(((composer as V.p).k(typographyLocal) as S3_2).k, 0L, wc.h_2.D(16), FontWeight.d, null, 0L, 0,
                        0L, null, null, 16777209)
                    d1_2.a(text, modifier, 0L, 0L, null, null, null, 0L, null, a1.i_2(3), 0L, 0, false, 0, 0,
                        null, style, composer, 48, 0, 65020)
                } else {
                    (composer as V.p).N()
                }
                return sc.E_2.a
            }
            21 -> {
                // Kind 21 is a fold step over modifier elements: p1 is the chain built so far and
                // p2 is the next element.
                val accumulated = p1 as Modifier
                var element: Modifier = p2 as h0.p
                // Composed elements are materialized before being chained.
                if (element is h0.l) {
                    val factory = element.c as Function3<Modifier, Composer, Int, Modifier>
                    val composer = target as Composer
                    element = h0.a_2.c(composer, factory.invoke(h0.o_2.a, composer, 0))
                }
                // The accumulated chain comes first and the element is appended after it, so
                // folding preserves the original element order.
                return accumulated.then(element)
            }
            20 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                if ((flags and 0x0B) != 0x02 || !(composer as V.p).A()) {
                    val modifier = androidx.compose.foundation.layout.c_2.p(h0.o_2.a, 64f)
                    val text = a.a_2.C((target as N4.j_2).h)
                    val typographyLocal: R0_2 = T3_2.b
                    val style = P0.I_2.a(((composer as V.p).k(typographyLocal) as S3_2).k, 0L, wc.h_2.D(16), FontWeight.d, null, 0L, 0,
                        0L, null, null, 16777209)
                    R3_2.b(text, modifier, 0L, 0L, null, null, null, 0L, null, a1.i_2(3), 0L, 0, false, 0, 0,
                        null, style, composer, 48, 0, 65020)
                } else {
                    (composer as V.p).N()
                }
                return sc.E_2.a
            }
            19 -> {
                // Kind 19 is a step of CoroutineContext.fold: p1 is the running count and p2 is
                // the current context element. For each element, the value stored under the same
                // key in the target's k map is looked up.
                val count = (p1 as Number).toInt()
                val element = p2 as Element
                val key = element.key
                val collectElement = (target as ge.z_2).k.get(key)
                // Job elements get a parent-chain check instead of the identity check that applies
                // to every other key.
                if (key === ce.n0_2.a) {
                    // Emissions must come from the collecting job or one of its scope children.
                    val collectJob = collectElement as Job?
                    var emissionParent: Job? = null
                    var job: Job? = element as Job
                    // The loop walks up from the element's job, passing over jobs of type he.r_2.
                    // It stops at the collecting job or at the first job of another type. If it
                    // reaches the top without stopping, emissionParent stays null.
                    while (job != null) {
                        if (job === collectJob || job !is he.r_2) {
                            emissionParent = job
                            break
                        }
                        job = job.parent
                    }
                    // If the job found is not the collecting job, including the case where only
                    // the collecting job is null, the error is thrown and the fold is aborted.
                    if (emissionParent !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n" +
                                    "\t\tEmission from another coroutine is detected.\n" +
                                    "\t\tChild of " + emissionParent +
                                    ", expected child of " + collectJob + ".\n" +
                                    "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                    "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // A matching job counts as one element only when the collecting side has a
                    // job. If both are null, the count is unchanged.
                    return if (collectJob != null) count + 1 else count
                }
                // Any element that is not the same instance as the stored one returns
                // Integer.MIN_VALUE. Later elements add 1 each, so the total stays far below any
                // count that could result from all elements matching.
                return if (element !== collectElement) Integer.MIN_VALUE else count + 1
            }
            18 -> {
                // Kind 18 ignores p2 and uses only the change set in p1.
                val changed = p1 as Set<*>
                // Merges the change set into the pending notifications and schedules a drain when needed.
                while (true) {
                    val observer = target as f0.s_2
                    val pending = observer.b
                    val previous = pending.get()
                    val merged: Collection<*>
                    // Pending starts as null, becomes a single Set after the first merge, and
                    // becomes a List once more sets arrive. Any other stored type is reported
                    // through V.d_2.A and then a NullPointerException is thrown.
                    if (previous == null) {
                        merged = changed
                    } else if (previous is Set<*>) {
                        // A single pending set is combined with the new one by tc.r_2.k over an
                        // array of both sets.
                        merged = tc.r_2.k(arrayOf<Set<*>>(previous, changed))
                    } else {
                        if (previous !is List<*>) {
                            V.d_2.A("Unexpected notification")
                            throw NullPointerException()
                        }
                        // When a List is already pending, the new change set is appended to the
                        // end of it through tc.q_2.e and tc.p.c0.
                        merged = tc.p.c0(previous, tc.q_2.e(changed))
                    }
                    // compareAndSet is retried while the pending value still equals previous. If
                    // another thread replaced it, the outer loop re-reads the value and merges
                    // again, so no concurrent change set is lost.
                    do {
                        if (pending.compareAndSet(previous, merged)) {
                            // Only after a successful swap does f0.s_2.a decide whether observer.a
                            // is called with an Xc.j_2 built from the observer and 16.
                            if (f0.s_2.a(observer)) {
                                (observer.a as Gc.k_2).invoke(Xc.j_2(observer, 16))
                            }
                            return sc.E_2.a
                        }
                    } while (pending.get() === previous)
                }
            }
            17 -> {
                val scope = p1 as SaverScope
                // The wrapped function from the second constructor receives the scope and p2, and
                // its result must be a List.
                val list = (target as Function2<Any?, Any?, Any?>).invoke(scope, p2) as List<*>
                val size = list.size
                for (index in 0 until size) {
                    val item = list[index]
                    // Null items are never checked. Each non-null item must pass registry.d
                    // whenever the scope's registry is non-null, and the first item that fails
                    // throws.
                    if (item != null) {
                        val registry = (scope as e0.a_2).b
                        if (registry != null && !registry.d(item)) {
                            throw IllegalArgumentException("item can't be saved")
                        }
                    }
                }
                // An empty list is saved as null, and a non-empty list is returned as a new
                // ArrayList copy.
                return if (!list.isEmpty()) ArrayList<Any?>(list) else null
            }
            16 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                if ((flags and 0x0B) != 0x02 || !(composer as V.p).A()) {
                    // Row with the episode count, a separator and the downloaded size.
                    val modifier = h0.o_2.a
                    // The row arrangement comes from l0_2.a with o_2.a and h0.b_2.j.
                    val rowPolicy = l0_2.a(o_2.a, h0.b_2.j, composer, 0)
                    val impl = composer as V.p
                    val compositeKey = impl.P_2
                    val localMap = impl.m()
                    val materialized = h0.a_2.d(composer, modifier)
                    val factory = G0.h_2.b
                    // Between X() and r(true), the O flag chooses l(factory) or g0(). Then
                    // rowPolicy, localMap, the composite key and the materialized modifier are
                    // applied through the G0.h_2 setters, in that order.
                    impl.X()
                    if (impl.O) {
                        impl.l(factory)
                    } else {
                        impl.g0()
                    }
                    V.d_2.W(composer, rowPolicy, G0.h_2.f)
                    V.d_2.W(composer, localMap, G0.h_2.e)
                    val setCompositeKey = G0.h_2.i
                    // The composite key is written when O is set or when the value read by J()
                    // differs from compositeKey.
                    if (impl.O || impl.J() != compositeKey) {
                        i1.e_2.t(compositeKey, impl, compositeKey, setCompositeKey)
                    }
                    V.d_2.W(composer, materialized, G0.h_2.c)
                    val show = target as DownloadItemShow
                    val args = arrayOfNulls<Any>(1)
                    // The format takes one argument, the number of downloaded episodes. For
                    // example, three entries in downloadedEpisodes pass [3] to s4.c_2.d.
                    args[0] = show.downloadedEpisodes.size
                    val episodesText = s4.c_2.d(2131952343, args, composer)
                    val typographyLocal: R0_2 = T3_2.b
                    R3_2.b(episodesText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (impl.k(typographyLocal) as S3_2).j, composer, 0, 0, 65534)
                    // Only the separator text gets a modifier, derived from the base modifier with
                    // 8f. The two other texts use a null modifier.
                    R3_2.b("|", androidx.compose.foundation.layout.a_2.k(modifier, 8f, 0.0f, 2), 0L, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, (impl.k(typographyLocal) as S3_2).j, composer, 54, 0, 65532)
                    // downloadBytes is formatted by Ic.a_2.C. All three texts use the j style of
                    // the same typography.
                    R3_2.b(Ic.a_2.C(show.downloadBytes), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, (impl.k(typographyLocal) as S3_2).j, composer, 0, 0, 65534)
                    impl.r(true)
                } else {
                    (composer as V.p).N()
                }
                return sc.E_2.a
            }
            15 -> {
                // Kind 15 ignores p2. At most one call to target.f is made, with the whole set, as
                // soon as one element qualifies.
                val changed = p1 as Set<*>
                // Forwards the change set once it holds a relevant element.
                if (changed is X.f_2) {
                    // For X.f_2 sets, the backing scatter set is scanned directly. Metadata holds
                    // one long per group of 8 slots, and elements is indexed as groupIndex times 8
                    // plus slotIndex.
                    val scatterSet = changed.a
                    val elements = scatterSet.b
                    val metadata = scatterSet.a
                    // lastIndex is the metadata size minus 2. With fewer than two longs, lastIndex
                    // is negative and nothing is scanned.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var groupIndex = 0
                        while (true) {
                            var slots = metadata[groupIndex]
                            // Groups whose metadata fails this mask test are skipped without
                            // looking at their slots.
                            if ((slots.inv() shl 7 and slots and -9187201950435737472L) != -9187201950435737472L) {
                                // The slot count is 8 for groups before the last one. For the last
                                // group, groupIndex minus lastIndex is 0, its inversion is -1, and
                                // shifting right by 31 gives 1, so the count is 7. For example,
                                // group 2 with lastIndex 5 gives 8 slots.
                                val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                                for (slotIndex in 0 until slotCount) {
                                    // A slot is read only when its low metadata byte is below 128.
                                    // The long is then shifted right by 8 to reach the next slot.
                                    if ((slots and 0xffL) < 128L) {
                                        val element = elements[(groupIndex shl 3) + slotIndex]
                                        if (element !is f0.u_2 || element.i(4)) {
                                            (target as ee.g_2).f(changed)
                                            return sc.E_2.a
                                        }
                                    }
                                    slots = slots shr 8
                                }
                                // A count other than 8 means the last group was handled, so the
                                // scan ends.
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (groupIndex == lastIndex) {
                                break
                            }
                            groupIndex++
                        }
                    }
                    return sc.E_2.a
                }
                // Sets of other types are iterated normally. The qualifying rule is the same: any
                // element that is not an f0.u_2, or whose i(4) is true.
                for (element in changed) {
                    if (element is f0.u_2 && !element.i(4)) {
                        continue
                    }
                    (target as ee.g_2).f(changed)
                    return sc.E_2.a
                }
                // An empty set, or one where every element is an f0.u_2 with i(4) false, triggers
                // no call.
                return sc.E_2.a
            }
            14 -> {
                val changed = p1 as Set<*>
                // Kind 14 uses only the change set in p1.
                val recomposer = target as V.l0_2
                var continuation: Any? = null
                // Records the changed objects as invalidations while the recomposer is at least idle.
                synchronized(recomposer.b) {
                    // Changes are recorded only while the state in recomposer.r compares at or
                    // above Idle. Otherwise the set is dropped and no continuation is taken.
                    if ((recomposer.r.value as V.g0_2).compareTo(V.g0_2.Idle) >= 0) {
                        val invalidations = recomposer.g
                        if (changed is X.f_2) {
                            val scatterSet = changed.a
                            val elements = scatterSet.b
                            val metadata = scatterSet.a
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var groupIndex = 0
                                while (true) {
                                    var slots = metadata[groupIndex]
                                    if ((slots.inv() shl 7 and slots and -9187201950435737472L) != -9187201950435737472L) {
                                        val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                                        for (slotIndex in 0 until slotCount) {
                                            if ((slots and 0xffL) < 128L) {
                                                val element = elements[(groupIndex shl 3) + slotIndex]
                                                // Here the qualifying test is i(1) instead of i(4),
                                                // and every qualifying element is added to
                                                // recomposer.g rather than stopping at the first
                                                // one.
                                                if (element !is f0.u_2 || element.i(1)) {
                                                    invalidations.a(element)
                                                }
                                            }
                                            slots = slots shr 8
                                        }
                                        if (slotCount != 8) {
                                            break
                                        }
                                    }
                                    if (groupIndex == lastIndex) {
                                        break
                                    }
                                    groupIndex++
                                }
                            }
                        } else {
                            for (element in changed) {
                                if (element is f0.u_2 && !element.i(1)) {
                                    continue
                                }
                                invalidations.a(element)
                            }
                        }
                        // recomposer.t() is called inside the lock, after the invalidations are
                        // recorded. It may return null.
                        continuation = recomposer.t()
                    }
                }
                // The continuation is resumed after the lock is released, so resuming never runs
                // while recomposer.b is held.
                if (continuation != null) {
                    (continuation as ce.m_2).resumeWith(sc.E_2.a)
                }
                return sc.E_2.a
            }
            13 -> {
                val container = p1 as Container
                // For kind 13, the index arrives as any Number and is narrowed to Int before the
                // ContainerEvent is built.
                val index = (p2 as Number).toInt()
                (target as N9.s_2).invoke(ContainerEvent(container, index))
                return sc.E_2.a
            }
            12 -> {
                val size = (p1 as c1.j_2).a
                // For kind 12, the size comes from the c1.j_2 in p1, and the maximum height comes
                // from the Constraints in p2.
                val maxHeight = Constraints.g((p2 as Constraints).a)
                val sheetState = target as S.t0_2
                val anchorsBuilder = S.a0_2(maxHeight, size, sheetState)
                val anchorsConfig = T.r_2()
                // The builder fills anchorsConfig, and its map a is both wrapped in T.y_2 and
                // queried below for the fallback target.
                anchorsBuilder.invoke(anchorsConfig)
                val anchorMap = anchorsConfig.a
                val anchors = T.y_2(anchorMap)
                // The sheet's current value is read by ordinal. Ordinal 0 keeps Hidden, ordinals 1
                // and 2 search for a visible anchor, and any other ordinal throws.
                val ordinal = ((sheetState.c.h as V.C_2<*>).value as S.u0_2).ordinal
                // Falls back to the nearest available anchor for the current sheet value.
                var newTarget = S.u0_2.Hidden
                if (ordinal != 0) {
                    if (ordinal != 1 && ordinal != 2) {
                        throw NoWhenBranchMatchedException()
                    }
                    var candidate = S.u0_2.PartiallyExpanded
                    // PartiallyExpanded is preferred, then Expanded, then Hidden. For example,
                    // ordinal 2 with a map holding only Hidden and Expanded yields Expanded.
                    if (!anchorMap.containsKey(candidate)) {
                        candidate = S.u0_2.Expanded
                        if (anchorMap.containsKey(candidate)) {
                            newTarget = candidate
                        }
                    } else {
                        newTarget = candidate
                    }
                }
                // The built anchors and the chosen target are returned together in one sc.m_2.
                return sc.m_2(anchors, newTarget)
            }
            11 -> {
                val name = p1 as String
                val values = p2 as List<String>
                (target as B6.a_2).b0(name, values)
                return sc.E_2.a
            }
            10 -> {
                // For kind 10, both RectF values are converted with o0.S_2.J before they are
                // compared.
                val first = o0.S_2.J(p1 as RectF)
                val second = o0.S_2.J(p2 as RectF)
                val result: Boolean
                // Target mode 20 uses first.g(second). Every other mode tests second.a against
                // first.b(). The result is returned as a Boolean.
                when ((target as A1.a_2).a) {
                    20 -> result = first.g(second)
                    else -> result = second.a(first.b())
                }
                return result
            }
            9 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                if ((flags and 0x0B) != 0x02 || !(composer as V.p).A()) {
                    val entry = target as L3.l
                    (entry.b as N3.e_2).a.invoke(entry, composer, 8)
                } else {
                    (composer as V.p).N()
                }
                return sc.E_2.a
            }
            8 -> {
                // Kind 8 ignores p1. Only the a_4 field of the n0.c_2 in p2 is forwarded to d.
                val position = (p2 as n0.c_2).a_4
                (target as J.n0_2).d(position)
                return sc.E_2.a
            }
            7 -> {
                val key = p1 as String
                val values = p2 as List<String>
                (target as Ib.D_2).i.b0(key, values)
                return sc.E_2.a
            }
            6 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                // Kind 6 masks with 0x03 instead of 0x0B. For example, flags 0x0A gives 2 here,
                // and the body runs only if A() is false, whereas 0x0B would give 0x0A and always
                // run the body.
                if ((flags and 0x03) != 0x02 || !(composer as V.p).A()) {
                    (target as AbstractComposeView).Content(composer, 0)
                } else {
                    (composer as V.p).N()
                }
                return sc.E_2.a
            }
            5 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                if ((flags and 0x0B) != 0x02 || !(composer as V.p).A()) {
                    val errorCode = (target as AccountErrorState).errorCode
                    val impl = composer as V.p
                    val message: String
                    // Each error code resolves its message inside its own T call with a distinct
                    // key, followed by r(false). A null or unrecognised code takes the last
                    // branch.
                    if (errorCode == "USER_BLOCKED") {
                        impl.T(-1245857924)
                        message = s4.c_2.c(2131952114, impl, 0)
                        impl.r(false)
                    } else if (errorCode == "TOO_MANY_ATTEMPTS") {
                        impl.T(-1245854969)
                        message = s4.c_2.c(2131952547, impl, 0)
                        impl.r(false)
                    } else {
                        impl.T(-1245852253)
                        message = s4.c_2.c(2131952590, impl, 0)
                        impl.r(false)
                    }
                    // Whichever message is chosen, it is drawn in AppPalette.errorText.
                    d1_2.a(message, null, AppPalette.errorText, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066)
                } else {
                    (composer as V.p).N()
                }
                return sc.E_2.a
            }
            4 -> {
                val stepNumber = p1 as String
                // For kind 4, the step number arrives as a String and the checked state as a
                // Boolean, and both are wrapped into a StepEvent.
                val checked = p2 as Boolean
                (target as G8.e_2).invoke(StepEvent(stepNumber, checked))
                return sc.E_2.a
            }
            3 -> {
                val canvas = p1 as Canvas
                val layer = p2 as GraphicsLayer
                val owner = target as G0.h0_2
                // Draws under snapshot observation once placed; otherwise marks the draw as pending.
                if (owner.l.isPlaced) {
                    val snapshotObserver = G0.L_2.a(owner.l).snapshotObserver
                    // The canvas and the layer are captured in C.p, so the draw runs inside
                    // snapshotObserver.a together with the owner and G0.d_2.j.
                    snapshotObserver.a(owner, G0.d_2.j, C.p(owner, 5, canvas, layer))
                    owner.C = false
                } else {
                    owner.C = true
                }
                return sc.E_2.a
            }
            2 -> {
                // Kind 2 ignores p1. The index in p2 is converted through state.d before it is
                // passed to state.r.l.
                val index = (p2 as Number).toInt()
                val state = target as F.F_2
                val mapped = state.d(index)
                state.r.l(mapped)
                return sc.E_2.a
            }
            1 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                if ((flags and 0x0B) != 0x02 || !(composer as V.p).A()) {
                    // Kind 1 passes the target and the composer to Lf.U_2.b with 0 as the last
                    // argument.
                    Lf.U_2.b(target as Ee.z_2, composer, 0)
                } else {
                    (composer as V.p).N()
                }
                return sc.E_2.a
            }
            0 -> {
                val size = (p1 as c1.j_2).a
                val layoutDirection = p2 as LayoutDirection
                // The size from p1 is passed as the second argument, with 0L as the first,
                // together with the layout direction. The result is wrapped in c1.h_2.
                val offset = (target as Alignment).a(0L, size, layoutDirection)
                return c1.h_2(offset)
            }
            25 -> {
                // For kind 25, both values are widened to Long before they form a LongPairEvent.
                val first = (p1 as Number).toLong()
                val second = (p2 as Number).toLong()
                (target as app.di.factory.I_2).invoke(LongPairEvent(first, second))
                return sc.E_2.a
            }
            26 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                if ((flags and 0x0B) != 0x02 || !(composer as V.p).A()) {
                    // Each recomposition builds a new navController call and reads the activity's
                    // flows as states through Xf.a_2.v.
                    val navController = Da.m_2.b0(arrayOf<L3.Z_2>(), composer)
                    val activity = target as Mobile1001Activity
                    val activityState = Xf.a_2.v(activity.activityState, composer)
                    val sessionState = Xf.a_2.v(activity.viewModel.sessionState, composer)
                    val localizationState = Xf.a_2.v(activity.viewModel.localization, composer)
                    val networkState = Xf.a_2.v(activity.viewModel.networkState, composer)
                    val impl = composer as V.p
                    impl.T(1238660224)
                    // The flag state is created once. The slot read by J() is compared with the
                    // V.l.a sentinel, and only when they are equal is a new V.d_2.P(false, V.P.f)
                    // made and stored with d0. Later passes reuse the stored state.
                    var flagSlot = impl.J()
                    val empty = V.l.a
                    if (flagSlot === empty) {
                        flagSlot = V.d_2.P(false, V.P.f)
                        impl.d0(flagSlot)
                    }
                    val flagState = flagSlot as V.V_2
                    impl.r(false)
                    val navigationState = Xf.a_2.v(activity.viewModel.navigationState, impl)
                    val dialogState = Xf.a_2.v(activity.viewModel.dialogState, impl)
                    val mutableUiState = activity.viewModel.mutableUiState
                    val uiState = Xf.a_2.v(fe.Y_2(mutableUiState), impl)
                    val userState = Xf.a_2.v(activity.viewModel.userState, impl)
                    val playerState = Xf.a_2.v(activity.viewModel.playerState, impl)
                    val castState = Xf.a_2.v(activity.viewModel.castState, impl)
                    val viewModel: MainViewModel = activity.viewModel
                    // A new I_2 bound to processEvent on the view model is built on every pass. It
                    // is the argument tested by f() before the effect block is reused.
                    val processEvent = app.di.factory.I_2(1, viewModel, MainViewModel::class.java, "processEvent",
                        "processEvent(Lapp1001/common/feature/MainActivityEvent;)V", 0, 0)
                    // The destination of the navigation state, the deep links and the base events
                    // are each passed to V.d_2.f with a block that captures the activity.
                    V.d_2.f(impl, (navigationState.value as NavigationState).destination, we.w_2(activity, navigationState, null))
                    val deepLinkViewModel: MainViewModel = activity.viewModel
                    V.d_2.f(impl, deepLinkViewModel.deepLinks, we.z_2(activity, dialogState, null))
                    val baseViewModel: BaseViewModel = activity.viewModel
                    V.d_2.f(impl, baseViewModel.events, app.di.factory.A_2(activity, null))
                    val messageState = Xf.a_2.v(activity.viewModel.messageFlow(), impl)
                    Xf.a_2.v(activity.viewModel.configState, impl)
                    val colors = AppTheme.colors
                    // Arabic locales use the Arabic typography.
                    val typographyHolder = AppTypography.holder
                    val localeCode = (localizationState.value as LocalizationState).localeCode
                    // Only the exact code "ar" selects the Arabic typography. For example, "ar-EG"
                    // or "en" gets the default. The holder's current value is written on every
                    // pass before AppTheme.Content runs.
                    val typography: S3_2 = if (localeCode == "ar") AppTypography.arabicTypography else AppTypography.defaultTypography
                    typographyHolder.current.value = typography
                    AppTheme.Content(colors, typographyHolder,
                        d0.b_2.c(1460022727, impl,
                            app.di.factory.E_2(localizationState, navController, processEvent, messageState, activity, activityState, flagState,
                                sessionState, dialogState, userState, uiState, networkState, castState, playerState)),
                        impl, 384, 0)
                    // The flag is read before the effect is set up, and the same flag is passed to
                    // V.d_2.f together with the effect block.
                    val flag = flagState.value as Boolean
                    impl.T(1239110869)
                    val changed = impl.f(processEvent)
                    var effect = impl.J()
                    // The effect block is rebuilt when f(processEvent) reports a change or the
                    // slot still holds the sentinel. Otherwise the stored block is reused.
                    if (changed || effect === empty) {
                        effect = app.di.factory.F_2(processEvent, flagState, null)
                        impl.d0(effect)
                    }
                    val effectBlock = effect as Function2<Any?, Any?, Any?>
                    impl.r(false)
                    V.d_2.f(impl, flag, effectBlock)
                    val localization = localizationState.value as LocalizationState
                    val currentFlag = flagState.value as Boolean
                    // The final call receives the current localization and flag along with a block
                    // that captures the nav controller, the activity, processEvent and both
                    // states.
                    V.d_2.h(localization, currentFlag, app.di.factory.H_2(navController, activity, processEvent, flagState, localizationState, null), impl)
                } else {
                    (composer as V.p).N()
                }
                return sc.E_2.a
            }
            27 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                if ((flags and 0x0B) != 0x02 || !(composer as V.p).A()) {
                    // For kind 27, the target is the progress value, which is drawn across the
                    // full width created from modifier with 1.0f.
                    val progress = target as Float
                    val modifier = h0.o_2.a
                    val fillWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val impl = composer as V.p
                    // The app colors are read twice through ColorLocals.localAppColors, each time
                    // inside its own T(-1647318738) and r(false) pair. The first read gives the
                    // progress color and the second gives the track color.
                    impl.T(-1647318738)
                    val colorsLocal: R0_2 = ColorLocals.localAppColors
                    val colors = impl.k(colorsLocal) as AppColors
                    impl.r(false)
                    val color = colors.progressColor()
                    impl.T(-1647318738)
                    val trackColors = impl.k(colorsLocal) as AppColors
                    impl.r(false)
                    val trackColor = trackColors.progressTrackColor()
                    Ic.a_2.c(progress, fillWidth, color, trackColor, 0.0f, null, composer, 48, 48)
                    // After the bar, f_2.b receives a modifier derived from the base modifier with
                    // 16f.
                    f_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifier, 16f))
                } else {
                    (composer as V.p).N()
                }
                return sc.E_2.a
            }
            28 -> {
                // For kind 28, both values are narrowed to Float and captured in a y.s0_2 together
                // with the scrollable.
                val first = (p1 as Number).toFloat()
                val second = (p2 as Number).toFloat()
                val scrollable = target as y.u0_2
                // The block is handed to ce.J_2.D on the scrollable's coroutine scope.
                ce.J_2.D(scrollable.coroutineScope, null, null, y.s0_2(scrollable, first, second, null), 3)
                // true is returned regardless of what the block later does.
                return true
            }
            else -> {
                // In the default branch, p1 is ignored. The index in p2 may be null and is passed
                // on unchanged with the target list in a v5.e_2 built with 15.
                val index = p2 as Int?
                val items = target as List<*>
                La.J_2.K(v5.e_2(15, index, items))
                return sc.E_2.a
            }
        }
    }
}
