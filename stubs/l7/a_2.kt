// Stands in for the Bitmovin ad type under its R8 name; com.bitmovin.player.api.advertising.Ad.
package l7

typealias a_2 = com.bitmovin.player.api.advertising.Ad
