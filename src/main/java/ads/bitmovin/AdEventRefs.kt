/*
 * Forwards a click on a linear ad to the ad event consumer and the event emitter, holding both
 * only weakly.
 */
package ads.bitmovin

import app.ads.AdInfo
import app.ads.events.AdClickAction
import app.ads.events.AdEventConsumer
import app.ads.model.LinearAd
import app.ads.util.CastStateReducer
import com.bitmovin.player.api.event.PlayerEvent.AdClicked
import subscription2.EventEmitter
import java.lang.ref.WeakReference

class AdEventRefs(adEventConsumer: AdEventConsumer, eventEmitter: EventEmitter) {
    /**
     * Weak references let the consumer and the emitter be collected; once either is gone, dispatch
     * returns silently.
     */
    val adEventConsumerRef: WeakReference<AdEventConsumer> = WeakReference(adEventConsumer)
    val eventEmitterRef: WeakReference<EventEmitter> = WeakReference(eventEmitter)

    /** Reports a click on the given ad, provided it is the ad that is currently active. */
    fun dispatch(linearAd: LinearAd) {
        val adEventConsumer: AdEventConsumer = this.adEventConsumerRef.get() ?: return
        val eventEmitter: EventEmitter = this.eventEmitterRef.get() ?: return
        val currentMedia: AdInfo? = adEventConsumer.currentMedia
        // A click is reported only when the consumer's current media id equals the ad's id. A null
        // currentMedia matches only an ad whose id is also null; a mismatch logs a warning
        // instead.
        if ((currentMedia?.id) != linearAd.id) {
            CastStateReducer.logWarning(eventEmitter, "Clicked ad ${linearAd.id} is not active")
            return
        }
        adEventConsumer.consume(AdClickAction(linearAd))
        val clickEvent = AdClicked(linearAd.url)
        eventEmitter.emit(clickEvent)
    }
}
