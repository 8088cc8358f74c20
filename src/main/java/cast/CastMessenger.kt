package cast

/** Sends and receives cast messages on [castChannel], handled by [messageHandler]. */
class CastMessenger(val castChannel: CastChannel, val messageHandler: CastMessageHandler)
