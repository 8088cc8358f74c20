package app1001.ui.util

import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.subscription.PremiumContentType

// AppUtilsKt.getProviderDisplayName for the provider flags the model holds, until AppUtilsKt.kt
// compiles; it goes when AppUtilsKt.kt comes into the build.

/**
 * Get the provider name based on the premium content type, falling back to the asset's own provider.
 */
fun MediaAsset.getProviderDisplayName(premiumContent: PremiumContentType): String {
    return when {
        premiumContent.isOsn -> "OSN"
        premiumContent.isStarzplay -> "Starzplay"
        premiumContent.isTod -> "TOD"
        premiumContent.isWide -> "Wide"
        else -> provider.takeUnless { it.isNullOrBlank() } ?: "Unknown"
    }
}
