/*
 * Picks the grace-period notice that fits today, measured against the current subscription's end
 * date, and publishes it to the screen state. The notice is stored only when the settings
 * controller allows an alert for that status's flag key.
 */
package app.activation

import app1001.common.domain.model.isp.GracePeriodStatus
import app1001.ui.util.daysBetween
import app1001.ui.util.isBetween
import app1001.ui.util.parseUtcDateTime
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.flow.update

internal suspend fun MainViewModel.checkGracePeriodNotification() {
        val now = LocalDateTime.now(ZoneId.systemDefault())
        val isp = subscriptionDetails.value.paymentMethod?.ispName.orEmpty()
        val rawEndDate = subscriptionDetails.value.endDate.orEmpty()
        // If the end date is absent or cannot be parsed, the check stops without changing state.
        val endDate = rawEndDate.parseUtcDateTime() ?: return
        // Alerts start three days before the end date; the grace period lasts 14 days after it.
        val gracePeriodStart = endDate.minusDays(3)
        val gracePeriodEnd = endDate.plusDays(14)

        if (isp.isEmpty()) return

        // Example with the end date at day 0: from day -3 up to day 0 gives BeforeExpiration, day
        // 0 through the grace window gives ActiveGracePeriod counting toward day 14, and past day
        // 14 gives ExpiredGracePeriod.
        val period = when {
            now.isEqual(gracePeriodStart) || (now.isAfter(gracePeriodStart) && now.isBefore(endDate)) ->
                GracePeriodStatus.BeforeExpiration(now.daysBetween(endDate), isp)
            now.isEqual(endDate) || now.isBetween(endDate, gracePeriodEnd) ->
                GracePeriodStatus.ActiveGracePeriod(now.daysBetween(gracePeriodEnd), isp)
            now.isAfter(gracePeriodEnd) || now.isEqual(gracePeriodEnd) ->
                GracePeriodStatus.ExpiredGracePeriod(isp)
            else -> {
                // This is reached only before day -3. When daysBetween reports more than 14, the
                // saved alert flags are reset and no status is produced.
                if (now.daysBetween(endDate) > 14) {
                    settingsController.resetGracePeriodAlerts()
                }
                null
            }
        } ?: return


        val flagKey = period.flagKey
        // If the alert is not allowed, the existing gracePeriodStatus is left unchanged.
        val shouldShowAlert = settingsController.value.shouldShowGracePeriodAlert(flagKey)
        if (shouldShowAlert) {
            _state.update { state -> state.copy(gracePeriodStatus = period) }
        }
    }
