package tracking

import app.ads.model.LinearAd

/** The user skipped the ad that plays now. */
data class SkipEvent(val linearAd: LinearAd)
