// Stands in for the Bitmovin player API decoder config (com.bitmovin.player.api.decoder.DecoderConfig).
package com.bitmovin.player.api.decoder

class DecoderConfig
