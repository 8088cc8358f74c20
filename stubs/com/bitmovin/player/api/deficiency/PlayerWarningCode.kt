// Stands in for the Bitmovin player API player warning codes (com.bitmovin.player.api.deficiency.PlayerWarningCode).
package com.bitmovin.player.api.deficiency

enum class PlayerWarningCode(val code: Int) {
    General(1900),
    FeatureContextuallyUnsupported(1901),
    IncorrectApiUsage(1902),
    AdvertisingGeneral(1903),
}
