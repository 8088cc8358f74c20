package zalvilia

import com.bitmovin.player.event.PrivateEvent

/**
 * An event of a cast session, as the cast controller emits it to its listeners.
 */
abstract class CastEvent : PrivateEvent
