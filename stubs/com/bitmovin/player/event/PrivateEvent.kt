// Stands in for the Bitmovin player's internal event type (com.bitmovin.player.event.PrivateEvent).
package com.bitmovin.player.event

/** An event the player passes among its own parts, not to the app's listeners. */
interface PrivateEvent
