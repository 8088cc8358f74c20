package adtracking

typealias AdQuartile = com.bitmovin.player.api.advertising.AdQuartile
