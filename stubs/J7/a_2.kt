// Stands in for R8's "J7.a_2" (the Bitmovin player API's OfflineOptionEntryState).
package J7

typealias a_2 = com.bitmovin.player.api.offline.options.OfflineOptionEntryState
