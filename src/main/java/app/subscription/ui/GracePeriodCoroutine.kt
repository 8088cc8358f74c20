/*
 * Derives a grace period status from the subscription's end date and ISP name, measured against
 * the current local time, and writes it into the UI state. From three days before the end until
 * the end, it reports days left to the end. From the end through fourteen days after, it reports
 * days left in grace; from then on, grace is expired. Nothing is written when the end date does
 * not parse or the ISP name is empty.
 */
package app.subscription.ui

import app1001.common.domain.model.isp.GracePeriodStatus
import app1001.common.domain.model.subscription.Subscription
import app1001.ui.util.daysBetween
import app1001.ui.util.isBetween
import app1001.ui.util.parseUtcDateTime
import kotlinx.coroutines.flow.update
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * GracePeriodCoroutine computes and publishes the grace period status
 * once a subscription has been loaded.
 */
class GracePeriodCoroutine(
    val subscription: Subscription?,
    val flowPredicate: FlowPredicate
) {

    fun run() {
        // Extract ISP name
        val ispName = subscription?.paymentMethod?.ispName ?: ""

        // Parse end date
        val end = (subscription?.endDate ?: "").parseUtcDateTime() ?: return

        // Example: with an end of day 10 at noon, notification starts day 7 at noon and grace ends
        // day 24 at noon.
        val now = LocalDateTime.now(ZoneId.systemDefault())
        val notificationStart = end.minusDays(3)
        val graceEnd = end.plusDays(14)

        if (ispName.isNotEmpty()) {
            val status: GracePeriodStatus? = when {
                // The end instant itself is excluded here and falls through to the grace branch.
                now.isEqual(notificationStart) || (now.isAfter(notificationStart) && now.isBefore(end)) -> {
                    val days = now.daysBetween(end)
                    GracePeriodStatus.BeforeExpiration(days, ispName)
                }
                // Checked only after the first branch, so any overlap at the end boundary resolves
                // to an active grace period.
                now.isEqual(end) || now.isBetween(end, graceEnd) -> {
                    val days = now.daysBetween(graceEnd)
                    GracePeriodStatus.ActiveGracePeriod(days, ispName)
                }
                // Reached on or after grace end; the status carries no day count.
                now.isEqual(graceEnd) || now.isAfter(graceEnd) -> {
                    GracePeriodStatus.ExpiredGracePeriod(ispName)
                }
                else -> null
            }
            // A null status, meaning now is before the notification start, clears any earlier
            // grace status.
            updateStatus(status)
        }
    }

    private fun updateStatus(status: GracePeriodStatus?) {
        flowPredicate.uiState.update { existing -> existing.copy(grace = status) }
    }

}
