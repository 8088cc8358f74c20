// Stands in for the Bitmovin source type under its R8 name.
package M7

typealias d_2 = com.bitmovin.player.api.source.Source
