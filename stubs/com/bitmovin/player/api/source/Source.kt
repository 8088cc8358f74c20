// Stands in for the Bitmovin player API source (com.bitmovin.player.api.source.Source): an id and the config it was made from.
package com.bitmovin.player.api.source

interface Source {
    val id: String
    val config: SourceConfig
}
