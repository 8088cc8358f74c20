package ads.bitmovin

import ads.EventSink
import app.ads.model.LinearAd

/** An ad scheduled on the ad player, with the sink that follows its playback there. */
class AdSchedule(val ad: LinearAd, val listener: EventSink)
