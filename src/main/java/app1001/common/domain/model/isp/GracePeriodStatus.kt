package app1001.common.domain.model.isp

/**
 * Where an ISP subscription stands around its end date. Each state has its own alert flag, so
 * the user sees each alert once.
 */
sealed class GracePeriodStatus(val flagKey: String) {
    abstract val ispName: String

    data class BeforeExpiration(val daysLeft: Int, override val ispName: String) : GracePeriodStatus("grace_before_expiration")

    data class ActiveGracePeriod(val daysLeft: Int, override val ispName: String) : GracePeriodStatus("grace_active")

    data class ExpiredGracePeriod(override val ispName: String) : GracePeriodStatus("grace_expired")
}
