package cast

import serialization.MessageSerializer
import subscription2.EventEmitter

/** Handles cast messages, read with [messageSerializer], and sends them on through [eventEmitter]. */
class CastMessageHandler(val eventEmitter: EventEmitter, val messageSerializer: MessageSerializer)
