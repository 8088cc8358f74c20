/*
 * Re-exports the player library's warning code types in this package.
 */
package app.deficiency.codes

typealias PlayerWarningCode = com.bitmovin.player.api.deficiency.PlayerWarningCode
typealias SourceWarningCode = com.bitmovin.player.api.deficiency.SourceWarningCode
