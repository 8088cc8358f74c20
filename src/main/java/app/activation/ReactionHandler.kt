/*
 * Routes calls on one Function1 type to 29 numbered branches plus a fallback. The branches cover
 * analytics event builders for menu clicks, trailers and season selection, asset callbacks that
 * also report to Tracking, and restoring navigation state from a Bundle. The rest are callbacks
 * into other library classes. Each call casts arg and payload to the types its branch expects, so
 * a handler built with a mismatched payload fails with ClassCastException only when it is invoked.
 * For example, ReactionHandler(movie, 18) fills a watch_trailer event from that movie. The
 * file-level Suppress silences Kotlin's visibility errors so that branches can reach members that
 * would otherwise be hidden from this package.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.activation

import androidx.navigation.NavController
import kotlin.reflect.jvm.internal.impl.types.Variance
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.ControlledComposition
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.input.EditCommand
import android.view.Choreographer.FrameCallback
import android.content.Context
import android.os.Bundle
import android.os.CancellationSignal
import android.view.Window

import androidx.navigation.NavBackStackEntryState

import app1001.common.domain.model.Asset
import app1001.common.domain.model.Movie
import app1001.common.domain.model.Season
import app1001.common.domain.model.Show

import analytics.AnalyticsClient
import analytics.EventBuilder
import events.AssetEvents
import movie.MovieFormatters
import show.SeasonSelected
import show.ShowFormatters
import tracking.Tracking

import java.util.concurrent.atomic.AtomicInteger

import Da.*
import L3.*
import U0.*
import V.*
import c1.*
import fe.m
import o0.*
import v.*

import kotlin.jvm.internal.Lambda

/** Single-argument lambda bodies sharing one class: [caseId] picks the body, [payload] is its captured value. */
class ReactionHandler(@JvmField val payload: Any?, @JvmField val caseId: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
  /**
   * Side-effect branches return Unit; the others return their last expression, such as the
   * restored NavController in case 8 or a Boolean in the fallback.
   */
  override fun invoke(arg: Any?): Any? = when (caseId) {
    0 -> {
        // Sets fields on the caller's builder directly, so the event it builds carries the name
        // and the category of the captured item.
        val builder = arg as EventBuilder
        builder.name = "menu_clicked"
        builder.put("menu_category", (payload as MenuItemClicked).item.category)
        Unit
    }
    1 -> {
        (payload as L.C_2).a(arg as EditCommand)
        Unit
    }
    2 -> {
        val supertypes = arg as Ld.e_2
        val typeConstructor = payload as Ld.g_2
        typeConstructor.d()
        var superTypes: Collection<Ld.v_2> = supertypes.a
        // An empty collection falls back to a one-element list from typeConstructor.c(), or to an
        // empty list when c() returns null.
        if (superTypes.isEmpty()) {
            superTypes = typeConstructor.c()?.let { listOf(it) } ?: emptyList()
        }
        // An existing List is passed through as is; only other collections are copied with toList
        // before k receives them.
        supertypes.b = typeConstructor.k(superTypes as? List<Ld.v_2> ?: superTypes.toList())
        Unit
    }
    3 -> {
        val refiner = arg as Md.f_2
        val intersection = payload as Ld.u_2
        var changed = false
        // changed becomes true once any type has been processed, so only an empty b keeps the
        // original intersection for the final b() call.
        val refinedTypes = ArrayList<Ld.v_2>(intersection.b.size)
        for (type in intersection.b as Iterable<Ld.v_2>) {
            refinedTypes.add(type.q0(refiner))
            changed = true
        }
        var refined: Ld.u_2? = null
        if (changed) {
            val alternative = intersection.a?.q0(refiner)
            refined = Ld.u_2(Ld.u_2(refinedTypes).b)
            refined.a = alternative
        }
        (refined ?: intersection).b()
    }
    4 -> {
        val key = arg as Ld.P
        val typeParameter = key.a
        val eraser = payload as Kd.o_2
        val attributes = key.b
        val visited = attributes.e
        val erased: Ld.v_2
        // When the visited set already holds this parameter's a(), erasure stops here and uses
        // eraser.r(attributes) instead of going deeper.
        if (visited != null && visited.contains(typeParameter.a())) {
            erased = eraser.r(attributes)
        } else {
            val defaultType = typeParameter.h()
            val parameters = LinkedHashSet<Wc.T_2>()
            wc.h_2.t(defaultType, defaultType, parameters, visited)
            // Each collected parameter, keyed by n(), maps to a projection: parameters already
            // visited go straight to Ld.a0_2.k, and the rest are erased with attributes whose
            // visited set also includes typeParameter, so nested lookups see it.
            val substitutions = parameters.associateBy({ it.n() }) { parameter ->
                val projection: Ld.Q_2 =
                        if (visited != null && visited.contains(parameter)) {
                            Ld.a0_2.k(parameter, attributes)
                        } else {
                            val visitedNow = attributes.e
                            be.a_2.b(parameter, attributes, eraser,
                                    eraser.s(parameter,
                                    kd.a_2.a(attributes, null, false,
                                            if (visitedNow != null) visitedNow + typeParameter else setOf(typeParameter),
                                            null, 47)))
                        }
                projection
            }
            val substitutor = Ld.X_2(Ld.N_2(substitutions, false))
            val upperBounds = typeParameter.upperBounds
            val erasedBounds = eraser.z(substitutor, upperBounds, attributes)
            // Exactly one erased bound is accepted; an empty result falls back to
            // eraser.r(attributes), and two or more throw.
            if (!erasedBounds.isEmpty()) {
                if (erasedBounds.size != 1) {
                    throw IllegalArgumentException("Should only be one computed upper bound if no need to intersect all bounds")
                }
                erased = erasedBounds.first() as Ld.v_2
            } else {
                erased = eraser.r(attributes)
            }
        }
        erased
    }
    5 -> {
        // The signal is cancelled only for a non-null error; a null argument leaves it untouched.
        val error = arg as Throwable?
        if (error != null)
            (payload as CancellationSignal).cancel()
        Unit
    }
    6 -> {
        N0.s_2.e(arg as SemanticsPropertyReceiver, (payload as N0.g_2).a)
        Unit
    }
    7 -> {
        (arg as MutableList<Float>).add((payload as E.g0_2).invoke() as Float)
        true
    }
    8 -> {
        val bundle = arg as Bundle
        val navController = Da.m_2.r(payload as Context)
        // The class loader is set before any parcelable is read, so the entries unpack with the
        // controller's a.classLoader.
        bundle.classLoader = navController.a.classLoader
        navController.d = bundle.getBundle("android-support-nav:controller:navigatorState")
        navController.e = bundle.getParcelableArray("android-support-nav:controller:backStack")
        val backStackStates = navController.m
        // The map is emptied before refilling so that entries from an earlier restore do not
        // remain.
        backStackStates.clear()
        val destIds = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
        val ids = bundle.getStringArrayList("android-support-nav:controller:backStackIds")
        // Destination ids and back-stack ids are parallel arrays: destIds [5, 9] with ids ["x",
        // "y"] stores 5 to "x" and 9 to "y". If either array is missing, nothing is stored.
        if (destIds != null && ids != null) {
            var index = 0
            for (destId in destIds) {
                navController.l_2.put(destId, ids[index])
                index++
            }
        }
        val stateIds = bundle.getStringArrayList("android-support-nav:controller:backStackStates")
        if (stateIds != null) {
            // Each listed id has its own array under the key prefix followed by that id; an id
            // without an array is skipped.
            for (id in stateIds) {
                val parcelableArray = bundle.getParcelableArray("android-support-nav:controller:backStackStates:"
                        + id)
                if (parcelableArray != null) {
                    val states = ArrayDeque<NavBackStackEntryState>(parcelableArray.size)
                    for (parcelable in parcelableArray)
                        states.addLast(parcelable as NavBackStackEntryState)
                    backStackStates.put(id, states)
                }
            }
        }
        navController.f = bundle.getBoolean("android-support-nav:controller:deepLinkHandled")
        navController
    }
    9 -> {
        val navController = payload as NavController
        navController.u = true
        navController.w()
        E.N_2(navController, 7)
    }
    10 -> {
        val size = (payload as V.Q0_2).value as Dp
        c1.h_2(mg.g_2.f((arg as Density).r(size.a), 0))
    }
    11 -> {
        // A non-null error is reported through g first. Removing this instance's path from the
        // static j map happens in every case, under the class-wide lock k, because j is shared by
        // all instances.
        val error = arg as Throwable?
        if (error != null) {
            (payload as P1.H_2<*>).g.m(null, P1.j_2(error))
        }
        val lock = P1.H_2.k
        val dataStore = payload as P1.H_2<*>
        synchronized(lock) {
            P1.H_2.j.remove(dataStore.c().absolutePath)
        }
        Unit
    }
    12 -> {
        val window = payload as Window
        window.setFlags(512, 512)
        E.N_2(window, 9)
    }
    13 -> {
        ((payload as Kd.o_2).c as AtomicInteger).getAndIncrement()
    }
    14 -> {
        E.N_2(payload, 11)
    }
    15 -> {
        val asset = arg as Asset
        (payload as (Asset) -> Unit).invoke(asset)
        (Tracking.analytics() as AnalyticsClient).track(AssetEvents(asset, 0))
        Unit
    }
    16 -> {
        val layer = arg as o0.V_2
        val fraction = ((payload as v.d_2).d() as Number).toFloat()
        val numerator = S.g0_2.d(layer, fraction)
        val denominator = S.g0_2.e(layer, fraction)
        // A zero denominator gives 1.0 instead of a division; otherwise, for example, 3 over 2
        // sets 1.5.
        layer.A(if (denominator == 0.0f) 1.0f else numerator / denominator)
        layer.J(S.g0_2.c)
        Unit
    }
    17 -> {
        val request = arg as U0.J_2
        (payload as U0.p).a(U0.J_2(null, request.b, request.c, request.d, request.e)).value
    }
    18 -> {
        val builder = arg as EventBuilder
        builder.name = "watch_trailer"
        val movie = payload as Movie
        builder.put("content_title", movie.title)
        // Genres are mapped through GENRE_LABEL and joined with the default ", " separator.
        builder.put("content_category", movie.genres.joinToString(transform = MovieFormatters.GENRE_LABEL))
        builder.put("content_provider", mg.g_2.w(movie, movie.premiumContentType))
        builder.put("content_tier", movie.contentTier)
        Unit
    }
    19 -> {
        V.A_2.b.removeFrameCallback(payload as FrameCallback)
        Unit
    }
    20 -> {
        val cause = arg as Throwable?
        val cancellation = ce.J_2.a("Recomposer effect job completed", cause)
        val recomposer = payload as V.l0_2
        // While an effect job exists, the state moves to ShuttingDown, the job is cancelled with
        // the wrapped cause and a completion handler is registered; with no job, the cancellation
        // is stored and the state is ShutDown at once.
        synchronized(recomposer.b) {
            val effectJob = recomposer.c
            if (effectJob != null) {
                recomposer.r.m(null, V.g0_2.ShuttingDown)
                V.l0_2.v
                effectJob.cancel(cancellation)
                recomposer.o = null
                effectJob.invokeOnCompletion(L3.p(28, recomposer, cause))
            } else {
                recomposer.d = cancellation
                recomposer.r.m(null, V.g0_2.ShutDown)
            }
        }
        Unit
    }
    21 -> {
        (payload as ControlledComposition).v(arg)
        Unit
    }
    22 -> {
        // Any Number is accepted; a Double is truncated toward zero, so 2.9 becomes 2.
        val value = (arg as Number).toLong()
        (payload as V.B0_2).l(value)
        Unit
    }
    23 -> {
        (payload as V.D0).value = arg
        Unit
    }
    24 -> {
        val builder = arg as EventBuilder
        builder.name = "season.select"
        val season = payload as Season
        builder.put("contentId", season.id)
        builder.put("title", season.title)
        Unit
    }
    25 -> {
        val season = arg as Season
        (payload as (SeasonSelected) -> Unit).invoke(SeasonSelected(season))
        Unit
    }
    26 -> {
        val asset = arg as Asset
        (Tracking.analytics() as AnalyticsClient).track(AssetEvents(asset, 3))
        (payload as (Asset) -> Unit).invoke(asset)
        Unit
    }
    27 -> {
        val builder = arg as EventBuilder
        builder.name = "watch_trailer"
        val show = payload as Show
        builder.put("content_title", show.title)
        // Uses the same watch_trailer fields as case 18, taken from a Show.
        builder.put("content_category", show.genres.joinToString(transform = ShowFormatters.GENRE_LABEL))
        builder.put("content_provider", mg.g_2.w(show, show.premiumContentType))
        builder.put("content_tier", show.contentTier)
        Unit
    }
    28 -> {
        val module = arg as Wc.z_2
        val builtIns = module.e()
        Variance.INVARIANT
        builtIns.g((payload as Tc.h_2).t())
    }
    else -> {
        // Returns true only when Ld.c_2.h rejects the type and its descriptor is a Wc.T_2 whose
        // f_4() differs from the payload; every other case returns false.
        val type = arg as Ld.c0_2
        var result = false
        if (!Ld.c_2.h(type)) {
            val descriptor = type.b0().f()
            if (descriptor is Wc.T_2 && descriptor.f_4() != payload as Zc.e_2) {
                result = true
            }
        }
        result
    }
  }
}
