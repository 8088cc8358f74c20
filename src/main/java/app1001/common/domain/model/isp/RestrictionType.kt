package app1001.common.domain.model.isp

import app1001.common.domain.model.subscription.PremiumContentType

/** Why a paying user may not play an asset: it needs another tier or a provider of its own. */
enum class RestrictionType {
    NONE,
    PACKAGE,
    OSN,
    TOD;

    companion object {
        fun valueFor(type: PremiumContentType): RestrictionType = when {
            type.isOsn -> OSN
            type.isTod -> TOD
            type.isFree -> NONE
            else -> PACKAGE
        }
    }
}
