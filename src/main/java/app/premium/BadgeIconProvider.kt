package app.premium

import app1001.common.domain.model.subscription.PremiumContentType
import kotlin.jvm.internal.Lambda

/**
 * Gives the badge drawable of [type] (kind 9): none for free content, the premium badge for
 * content that needs a package or a provider's subscription.
 */
class BadgeIconProvider(
    @JvmField val type: PremiumContentType,
    @JvmField val kind: Int
) : Lambda<Int?>(0), Function0<Int?> {
    override fun invoke(): Int? = if (type.isFree) null else app.R.drawable.ic_badge
}
