// Stands in for the Bitmovin player SDK's OfflineContent (com.bitmovin.player.offline.OfflineContent): a content id and the folder its files are in.
package com.bitmovin.player.offline

import android.os.Parcel
import android.os.Parcelable

data class OfflineContent(val contentId: String, val rootFolder: String) : Parcelable, java.io.Serializable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(contentId)
        dest.writeString(rootFolder)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OfflineContent> {
            override fun createFromParcel(source: Parcel): OfflineContent =
                OfflineContent(requireNotNull(source.readString()), requireNotNull(source.readString()))

            override fun newArray(size: Int): Array<OfflineContent?> = arrayOfNulls(size)
        }
    }
}
