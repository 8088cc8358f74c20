// catchImpl and DistinctFlowImpl are internal to kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.compose

import app.account.AccountViewModel
import app.account.StateCollector
import app.activation.ActivationFlowCollector
import app.activation.MainViewModel
import app.collect.MultiCollector
import app.content.state.ContentViewModel
import app.flow.retry.FlowRetryFunction
import app.detail2.DetailViewModel
import app.page.DetailsTabsCollector
import app.page.PageViewModel
import app.player3.PlayerStateCollector
import app.player3.PlayerViewModel
import app.programdetails.ProgramDetailsViewModel
import app.splash.SplashViewModel
import otp.OtpViewModel
import profile.ProfileViewModel
import purchase.PurchaseViewModel
import repository.CarouselRepository
import subscription.SubscriptionFlowCollector
import subscription.SubscriptionViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catchImpl
import kotlinx.coroutines.flow.DistinctFlowImpl
import player.video.FlowCollectorRetry

/**
 * One Flow type whose kind picks which collector wraps the downstream collector and what type
 * argument is cast to. The argument has to match the type that kind expects, or the cast throws
 * ClassCastException once collect runs that branch.
 */
class TransformFlow(val upstream: Flow<Any?>, val argument: Any?, val kind: Int) : Flow<Any?> {

  /**
   * Builds kind 21, where action is the handler that receives an upstream failure.
   */
  constructor(upstream: Flow<Any?>, action: suspend FlowCollector<Any?>.(Throwable) -> Unit) : this(upstream, action, 21)

  /**
   * Collection suspends the caller until upstream completes or throws; only kind 22 can collect
   * upstream more than once.
   */
  override suspend fun collect(collector: FlowCollector<Any?>) {
    when (kind) {
      0 -> {
        // Kinds 0 to 2 share TransformingCollector and SubscriptionViewModel2 and differ only in
        // the last value passed on; ActiveSubscriptionSync uses kind 0.
        val z = TransformingCollector(collector, argument as SubscriptionViewModel2, 0)
        upstream.collect(z)
        return
      }
      1 -> {
        val z = TransformingCollector(collector, argument as SubscriptionViewModel2, 1)
        upstream.collect(z)
        return
      }
      2 -> {
        val z = TransformingCollector(collector, argument as SubscriptionViewModel2, 2)
        upstream.collect(z)
        return
      }
      3 -> {
        val z = SubscriptionFlowCollector(collector, argument as SubscriptionViewModel, 0)
        upstream.collect(z)
        return
      }
      4 -> {
        val z = SubscriptionFlowCollector(collector, argument as SubscriptionViewModel, 1)
        upstream.collect(z)
        return
      }
      5 -> {
        // MultiCollector's first value is its own selector and does not equal kind: kind 5 passes
        // 4, and kind 12 passes 14, so changing either number means checking both.
        val z = MultiCollector(4, collector, argument as SplashViewModel)
        upstream.collect(z)
        return
      }
      6 -> {
        val z = MultiCollector(6, collector, argument as OtpViewModel)
        upstream.collect(z)
        return
      }
      7 -> {
        val z = MultiCollector(7, collector, argument as CarouselRepository)
        upstream.collect(z)
        return
      }
      8 -> {
        val z = ActivationFlowCollector(collector, argument as MainViewModel, 0)
        upstream.collect(z)
        return
      }
      9 -> {
        val z = ActivationFlowCollector(collector, argument as MainViewModel, 1)
        upstream.collect(z)
        return
      }
      10 -> {
        val z = ActivationFlowCollector(collector, argument as MainViewModel, 2)
        upstream.collect(z)
        return
      }
      11 -> {
        val z = MultiCollector(10, collector, argument as ProgramDetailsViewModel)
        upstream.collect(z)
        return
      }
      12 -> {
        val z = MultiCollector(14, collector, argument as DetailViewModel)
        upstream.collect(z)
        return
      }
      13 -> {
        val z = MultiCollector(16, collector, argument as DetailViewModel)
        upstream.collect(z)
        return
      }
      14 -> {
        val z = MultiCollector(17, collector, argument as PurchaseViewModel)
        upstream.collect(z)
        return
      }
      15 -> {
        val z = DetailsTabsCollector(collector, argument as PageViewModel, 0)
        upstream.collect(z)
        return
      }
      16 -> {
        val z = DetailsTabsCollector(collector, argument as PageViewModel, 1)
        upstream.collect(z)
        return
      }
      17 -> {
        val z = DetailsTabsCollector(collector, argument as PageViewModel, 2)
        upstream.collect(z)
        return
      }
      18 -> {
        val z = StateCollector(collector, argument as AccountViewModel, 0)
        upstream.collect(z)
        return
      }
      19 -> {
        val z = MultiCollector(18, collector, argument as ContentViewModel)
        upstream.collect(z)
        return
      }
      20 -> {
        val z = MultiCollector(19, collector, argument as ProfileViewModel)
        upstream.collect(z)
        return
      }
      21 -> {
        // An upstream failure is handed to the action instead of being thrown
        val cause = upstream.catchImpl(collector)
        if (cause != null) {
          val action = argument as suspend FlowCollector<Any?>.(Throwable) -> Unit
          // Action runs with collector as its receiver, so it can emit further values after the
          // failure.
          action(collector, cause)
        }
        return
      }
      22 -> {
        // Collects the upstream again for as long as the predicate allows a retry
        val predicate = argument as suspend FlowCollector<Any?>.(Throwable, Long) -> Boolean
        // Attempt counts retries. If the first two collections fail and the predicate accepts
        // both, it sees attempt 0 and then 1, and a third failure is checked with 2. A rejected
        // failure is rethrown. Values emitted before a failure stay emitted, so a retry can send
        // them downstream again.
        var attempt = 0L
        var shallRetry: Boolean
        do {
          shallRetry = false
          val cause = upstream.catchImpl(collector)
          if (cause != null) {
            if (predicate(collector, cause, attempt)) {
              shallRetry = true
              attempt++
            } else {
              throw cause
            }
          }
        } while (shallRetry)
        return
      }
      23 -> {
        // The library's distinctUntilChanged (the argument, a DistinctFlowImpl) over this upstream:
        // a value goes on only when it differs from the one before.
        val distinct = argument as DistinctFlowImpl<Any?>
        // Only keySelector and areEquivalent are taken from the argument; its own upstream is
        // ignored.
        DistinctFlowImpl(upstream, distinct.keySelector, distinct.areEquivalent).collect(collector)
      }
      24 -> {
        // Here the cast predicate comes before collector, the reverse of the other MultiCollector
        // calls.
        val z = MultiCollector(22, argument as suspend (Any?) -> Boolean, collector)
        try {
          upstream.collect(z)
        } catch (e: ge.a_2) {
          // only an abort raised by this collector ends collection quietly
          if (e.a !== z) throw e
        }
      }
      25 -> {
        // The argument goes through uncast, so MultiCollector receives it as Any?.
        val z = MultiCollector(23, collector, argument)
        upstream.collect(z)
        return
      }
      26 -> {
        val z = PlayerStateCollector(collector, argument as PlayerViewModel, 5)
        upstream.collect(z)
        return
      }
      else -> {
        // Every kind not listed above, including negatives and values over 26, lands here, so
        // argument must then be a FlowRetryFunction.
        val z = FlowCollectorRetry(1, collector, argument as FlowRetryFunction)
        upstream.collect(z)
        return
      }
    }
  }
}
