// Stands in for the Bitmovin ad config type under its R8 name; com.bitmovin.player.api.advertising.AdConfig.
package l7

typealias e_2 = com.bitmovin.player.api.advertising.AdConfig
