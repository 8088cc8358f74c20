// Stands in for the Bitmovin source warning codes under their R8 name.
package r7

typealias ErrorCode = com.bitmovin.player.api.deficiency.SourceWarningCode
