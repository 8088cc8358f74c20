// Stands in for the Bitmovin event PlayerEvent.SourceAdded under its R8 name.
package u7

typealias g0_2 = com.bitmovin.player.api.event.PlayerEvent.SourceAdded
