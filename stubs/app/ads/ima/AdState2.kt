// Stands in for the IMA ads loader's event streams: what loading an ad gave (its break or an error) and the states the ad went through.
package app.ads.ima

import kotlinx.coroutines.flow.MutableSharedFlow

class AdState2 {
    val loadEvents = MutableSharedFlow<Any?>(extraBufferCapacity = 16)
    val stateEvents = MutableSharedFlow<Any?>(extraBufferCapacity = 16)
}
