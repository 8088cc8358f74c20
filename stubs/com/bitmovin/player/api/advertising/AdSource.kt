// Stands in for the Bitmovin player API ad source (com.bitmovin.player.api.advertising.AdSource): an ad tag for a client.
package com.bitmovin.player.api.advertising

class AdSource(val type: AdSourceType, val tag: String)
