// Stands in for R8's "com.bitmovin.player.core.x0.h_2" (the player SDK's OfflineContent parcel creator): a the creator.
package com.bitmovin.player.core.x0

import android.os.Parcelable
import com.bitmovin.player.offline.OfflineContent

object h_2 {
    @JvmField val a: Parcelable.Creator<OfflineContent> = OfflineContent.CREATOR
}
