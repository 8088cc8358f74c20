/*
 * Applies one of several actions to its argument, chosen by kind and driven by value: kinds 0, 3,
 * 4 and 5 name a TrackingEvent and store value as a string property, kind 1 subtracts value from
 * the grid span scope's a, and kind 2 and every other kind pass a focus node to m0.e_2.D, turning
 * a null result into false.
 */
package app.billing

import androidx.compose.ui.focus.FocusTargetModifierNode
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import D.*
import app.analytics.TrackingEvent

class StoreEventTracker(
  val value: Int,
  val kind: Int
) : (Any?) -> Any? {
  override fun invoke(p0: Any?): Any? {
    // Each branch casts p0 to the type its kind expects, so a null argument or one of the wrong
    // type throws instead of returning.
    when (kind) {
      0 -> {
        val r = p0 as TrackingEvent
        r.name = "store_subscription_failed"
        r.put("errorCode", value.toString())
        return Unit
      }
      1 -> return (p0 as LazyGridItemSpanScope).a - value
      2 -> {
        val focused = m0.e_2.D(p0 as FocusTargetModifierNode, value)
        return focused ?: false
      }
      3 -> {
        val r = p0 as TrackingEvent
        r.name = "watchlist_viewed"
        r.put("watchlist_count", value.toString())
        return Unit
      }
      4 -> {
        val r = p0 as TrackingEvent
        r.name = "svod_change_phone_number"
        r.put("timesClicked", value.toString())
        return Unit
      }
      5 -> {
        val r = p0 as TrackingEvent
        r.name = "svod_resend_otp_clicked"
        r.put("timesClicked", value.toString())
        return Unit
      }
      else -> {
        val focused = m0.e_2.D(p0 as FocusTargetModifierNode, value)
        return focused ?: false
      }
    }
  }
}
