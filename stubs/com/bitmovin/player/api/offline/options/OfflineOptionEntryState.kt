// Stands in for the Bitmovin player API's offline download state (com.bitmovin.player.api.offline.options.OfflineOptionEntryState).
package com.bitmovin.player.api.offline.options

enum class OfflineOptionEntryState { Downloaded, Downloading, Suspended, NotDownloaded, Deleting, Failed }
