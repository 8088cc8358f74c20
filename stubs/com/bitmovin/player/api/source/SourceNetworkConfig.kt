// Stands in for the Bitmovin player API per-source network config (com.bitmovin.player.api.source.SourceNetworkConfig).
package com.bitmovin.player.api.source

class SourceNetworkConfig
