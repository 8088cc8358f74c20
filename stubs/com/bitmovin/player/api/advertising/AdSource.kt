// Stands in for the Bitmovin player API ad source (com.bitmovin.player.api.advertising.AdSource): an ad tag for a client, with its load timeouts in seconds.
package com.bitmovin.player.api.advertising

class AdSource(val type: AdSourceType, val tag: String, val vastLoadTimeout: Double = 5.0, val videoLoadTimeout: Double = 8.0)
