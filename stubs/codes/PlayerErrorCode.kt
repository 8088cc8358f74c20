// The Bitmovin player API player error codes (com.bitmovin.player.api.deficiency.PlayerErrorCode) under an invented name.
package codes

typealias PlayerErrorCode = com.bitmovin.player.api.deficiency.PlayerErrorCode
