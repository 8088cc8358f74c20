// Stands in for the Bitmovin event PlayerEvent.CastWaitingForDevice under its R8 name.
package u7

typealias z_2 = com.bitmovin.player.api.event.PlayerEvent.CastWaitingForDevice
