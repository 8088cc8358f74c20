/*
 * Packs ten unrelated callback bodies into one function object: invoke picks a body by
 * switchIndex, treats p1 as that body's argument and casts the four captured values to the types
 * that body expects. The bodies cover registering a subscription destination on a navigation
 * graph, filling lazy lists (one with sticky section headers), text input registration, a
 * navigation call, an early-stopping loop over elements, analytics event fields, and per-frame
 * animation and scroll updates. Captured Ref objects carry results back to the creator, as flags
 * or floats kept between frames. Branches 1 and 2 return a value; the rest return Unit.
 */
package app.navigation

import androidx.navigation.NavDestination
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.foundation.lazy.layout.PrefetchScheduler
import C.*
import E.*
import L3.*
import V0.*
import android.os.Bundle
import app.ui.touch.AdEventCallbacks
import app.dispatch2.ComposeState
import movie.MovieFormatters
import app.lists.LazyItemsHolder
import app.main.MultiLambda
import app.navigation2.ActionLambda
import analytics.TrackingEvent
import app.sections.ComposeCallback
import app.ui2.LazyItemContent
import app1001.ui.util.toAnalyticsAssetType
import app1001.common.domain.model.MediaAsset
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import subscription.SubscriptionNavigator
import subscription.SubscriptionScope
import subscriptionconfig.SubscriptionConfig
import v.*
import y.*

// Several lambda bodies share this class; switchIndex selects which one runs.
class ComposeLambdas(
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val captured4: Any?,
    val switchIndex: Int,
) : (Any?) -> Any? {

    // The creator must pair switchIndex with captured values of the matching types; a mismatched
    // value, or null where a non-null type is cast, makes the cast throw when invoked, not when
    // constructed.
    override fun invoke(p1: Any?): Any? {
        when (switchIndex) {
            0 -> {
                val scope = p1 as NavGraphBuilder
                val callback = captured1 as SubscriptionNavigator
                val firstAction = captured2 as SubscriptionScope
                val secondAction = captured3 as SubscriptionScope
                val dispatch = captured4 as SubscriptionConfig
                // The four subscription values go into ScreenContentLambda with index 0, which is
                // passed with the graph builder from p1 and the fixed route string to Aa.m_2.v.
                val content = ScreenContentLambda(callback, firstAction, secondAction, dispatch, 0)
                Aa.m_2.v(scope, "subscription_destination", null, null, d0.a_2(1397282358, content, true), 6)
                return Unit
            }
            1 -> {
                val manager = captured4 as PrefetchScheduler
                val source = captured2 as E.P
                val state = captured3 as SubcomposeLayoutState
                val callback = A0.e_2(source, state, manager)
                val holder = captured1 as E.d0_2
                // holder.d is assigned before E.N_2 is built, so the returned value comes from a
                // holder that already carries the callback made from source, state and scheduler.
                holder.d = callback
                return E.N_2(holder, 1)
            }
            2 -> {
                val node = captured1 as J.b0_2
                // When node.b() is false nothing is registered and only J.s_2() is returned.
                if (node.b()) {
                    // The ref goes to MultiLambda while still empty and is filled at the end, so
                    // the callback can reach a registration created after it.
                    val registrationRef = Ref.ObjectRef<Any?>()
                    val owner = node.d
                    val target = node.t
                    val callback = MultiLambda(owner, 9, target, registrationRef)
                    val holder = captured2 as TextInputService
                    val registry = holder.a
                    registry.b(captured3 as V0.z_2, captured4 as ImeOptions, callback, node.u)
                    val registration = V0.D_2(holder, registry)
                    // The same registration is stored in holder.b, in the shared ref and in
                    // node.e.
                    holder.b.set(registration)
                    registrationRef.element = registration
                    node.e = registration
                }
                return J.s_2()
            }
            3 -> {
                val entry = p1 as L3.l
                (captured1 as Ref.BooleanRef).element = true
                val destination = captured3 as NavDestination
                val arguments = captured4 as Bundle?
                (captured2 as NavController).a(destination, arguments, entry, emptyList())
                return Unit
            }
            4 -> {
                val scope = p1 as Ld.I_2
                // Once scope.a turns true every remaining element is skipped, and if it is true on
                // entry no step runs. Example: for x, y, z where x's step returns false and y's
                // returns true, z is never tried.
                for (element in captured1 as ArrayList<Od.e_2>) {
                    val target = captured4 as Od.e_2
                    val parser = captured2 as Ld.L_2
                    val structure = captured3 as Md.b_2
                    val step = ActionLambda(parser, structure, element, target, 2)
                    if (scope.a) {
                        continue
                    }
                    scope.a = step.invoke() as Boolean
                }
                return Unit
            }
            5 -> {
                val listScope = p1 as LazyListScope
                val items = captured1 as ArrayList<*>
                val size = items.size
                val contentType = E0.a0_2(2, items)
                val holder = captured2 as LazyItemsHolder
                val extra = captured3
                val onClick = captured4 as Function2<*, *, *>
                val itemContent = LazyItemContent(items, holder, extra, onClick, 0)
                val content = d0.a_2<d0.a_2>(-1091073711, itemContent, true)
                (listScope as LazyListScope).h(size, null, contentType, content)
                return Unit
            }
            6 -> {
                val listScope = p1 as LazyListScope
                // Iteration follows the map's insertion order, so sections appear in the order
                // they were added; each key must be a Number and is narrowed to Int.
                for (entry in (captured1 as LinkedHashMap<*, *>).entries) {
                    val section = (entry.key as Number).toInt()
                    val items = entry.value as List<*>
                    val headerContent = AdEventCallbacks(section, 4)
                    val header = d0.a_2<d0.a_2>(437586969, headerContent, true)
                    val intervals = listScope as LazyListScope
                    // Remember where the header goes so it can stay pinned
                    intervals.stickyHeader(null, null, header)
                    // An empty section list still gets its header, followed by zero items.
                    val size = items.size
                    val contentType = ComposeCallback(items, 4)
                    val state = captured4 as ComposeState
                    val onFirst = captured2 as Function1<*, *>
                    val onSecond = captured3 as Function1<*, *>
                    val itemContent = LazyItemContent(items, onFirst, onSecond, state, 1)
                    intervals.h(size, null, contentType, d0.a_2(-632812321, itemContent, true))
                }
                return Unit
            }
            7 -> {
                val event = p1 as TrackingEvent
                // The name is set first, then the fixed content fields, then every entry of
                // captured4, whose keys and values must all be Strings.
                event.name = captured1 as String
                event.put("content_title", captured2 as String)
                val asset = captured3 as MediaAsset
                event.put("content_type", asset.toAnalyticsAssetType().name)
                // Labels from MovieFormatters.GENRE_LABEL are joined with joinToString's default
                // separator, so two genres give two labels separated by a comma and space.
                event.put("content_category", asset.genres.joinToString(transform = MovieFormatters.GENRE_LABEL))
                event.put("content_provider", asset.provider)
                for (entry in (captured4 as Map<*, *>).entries) {
                    event.put(entry.key as String, entry.value as String)
                }
                return Unit
            }
            8 -> {
                val animationScope = p1 as v.l
                val animatable = captured1 as v.d_2
                v.e_2.t(animationScope, animatable.c)
                val currentValue = animationScope.e
                val clampedValue = v.AnimatableStatics.a(animatable, currentValue.value)
                // The result of AnimatableStatics.a is compared with the current value; only a
                // differing result is written back.
                val unchanged = clampedValue == currentValue.value
                val onUpdate = captured3 as Function1<Any?, Any?>?
                if (!unchanged) {
                    animatable.c.b.value = clampedValue
                    (captured2 as v.n_2).b.value = clampedValue
                    // onUpdate runs in both outcomes; only a changed value also updates both
                    // holders, calls animationScope.a() and raises the captured flag.
                    onUpdate?.invoke(animatable)
                    animationScope.a()
                    (captured4 as Ref.BooleanRef).element = true
                } else {
                    onUpdate?.invoke(animatable)
                }
                return Unit
            }
            9 -> {
                // Frame callback: moves every running animation to the scaled play time
                val frameTime = (p1 as Number).toLong()
                val pausedState = (captured1 as V.V_2).value as V.Q0_2?
                val playTime = if (pausedState != null) (pausedState.value as Number).toLong() else frameTime
                val transition = captured2 as InfiniteTransition
                val startTime = transition.c
                val animations = transition.a
                val scope = captured4 as CoroutineScope
                var resetIndex = 0
                val scaleRef = captured3 as Ref.FloatRef
                // Long.MIN_VALUE in transition.c marks a transition not yet started; that, or a
                // scale differing from the one read from the coroutine context, restarts timing at
                // this frame and sets g on every animation.
                if (startTime == Long.MIN_VALUE || scaleRef.element != v.e_2.o(scope.coroutineContext)) {
                    transition.c = frameTime
                    val count = animations.c
                    if (count > 0) {
                        val content = animations.a
                        var index = 0
                        do {
                            (content[index] as v.I_2).g = true
                        } while (++index < count)
                    }
                    scaleRef.element = v.e_2.o(scope.coroutineContext)
                }
                val durationScale = scaleRef.element
                // A scale of exactly zero sends every animation straight to its e.c value and
                // leaves transition.d untouched.
                if (durationScale == 0.0f) {
                    val count = animations.c
                    if (count > 0) {
                        val content = animations.a
                        do {
                            val animation = content[resetIndex] as v.I_2
                            val targetValue = animation.e.c
                            animation.d.value = targetValue
                            animation.g = true
                        } while (++resetIndex < count)
                    }
                } else {
                    // Example: playTime 3,000,000, start 1,000,000 and scale 2.0 give 2,000,000 /
                    // 2.0 = 1,000,000; right after an unpaused restart this is 0.
                    val playTimeNanos = ((playTime - transition.c) / durationScale).toLong()
                    val count = animations.c
                    var allFinished: Boolean
                    if (count > 0) {
                        val content = animations.a
                        allFinished = true
                        var index = 0
                        do {
                            val animation = content[index] as v.I_2
                            if (!animation.f) {
                                val owner = animation.i
                                owner.b.value = false
                                // A flagged animation takes the current play time as its own
                                // start, so its elapsed time is 0 on this frame.
                                if (animation.g) {
                                    animation.g = false
                                    animation.h = playTimeNanos
                                }
                                val elapsed = playTimeNanos - animation.h
                                val animatedValue = animation.e.f(elapsed)
                                animation.d.value = animatedValue
                                // Once f is true the animation is skipped on later frames and
                                // keeps its last value.
                                animation.f = animation.e.c(elapsed)
                            }
                            if (!animation.f) {
                                allFinished = false
                            }
                        } while (++index < count)
                    } else {
                        allFinished = true
                    }
                    // True while any animation is unfinished; with no animations it becomes false.
                    transition.d.value = !allFinished
                }
                return Unit
            }
            else -> {
                val animationScope = p1 as v.l
                val floatValue = (animationScope.e.value as Number).toFloat()
                val previous = captured1 as Ref.FloatRef
                // Example: previous 10f and current 25f give delta 15f; if the scroll scope
                // consumes 14f, the 1f gap exceeds 0.5f and animationScope.a() is called.
                val delta = floatValue - previous.element
                val consumed = (captured2 as ScrollScope).a(delta)
                // previous tracks the animation value, not previous plus consumed, so unconsumed
                // distance is not carried into the next delta.
                previous.element = (animationScope.e.value as Number).toFloat()
                val velocity = (animationScope.b() as Number).toFloat()
                (captured3 as Ref.FloatRef).element = velocity
                if (Math.abs(delta - consumed) > 0.5f) {
                    animationScope.a()
                }
                return Unit
            }
        }
    }
}
