package app.ads.events

import app.ads.model.LinearAd

/**
 * The user clicked the ad that plays now.
 */
data class AdClickAction(val linearAd: LinearAd)
