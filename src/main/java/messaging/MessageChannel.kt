package messaging

import store.StoreConnector

/** A message channel under [namespace], connected to the store through [storeConnector]. */
class MessageChannel(val namespace: String, val storeConnector: StoreConnector)
