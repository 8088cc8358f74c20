/*
 * Event that hands a premium content type to restricted-content handling.
 */
package app.activation

import app1001.common.domain.model.subscription.PremiumContentType

internal data class HandleRestrictedContent(val premiumContentType: PremiumContentType) : ViewEvent
