package app.navigation

import app1001.common.domain.model.Media

/** Go on to the premium content the user just consented to. */
data class PremiumIntent(val media: Media)
