// Stands in for the Bitmovin player API stream types (com.bitmovin.player.api.source.SourceType).
package com.bitmovin.player.api.source

import android.os.Parcel
import android.os.Parcelable

enum class SourceType : Parcelable {
    Dash,
    Hls,
    Smooth,
    Progressive;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SourceType> = object : Parcelable.Creator<SourceType> {
            override fun createFromParcel(source: Parcel): SourceType = valueOf(source.readString()!!)

            override fun newArray(size: Int): Array<SourceType?> = arrayOfNulls(size)
        }
    }
}
