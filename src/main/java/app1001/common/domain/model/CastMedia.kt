/*
 * Pairs a Cast asset with a watched position and makes the pair Parcelable. Equality, hashing and
 * the text form use exactly these two fields. writeToParcel and CREATOR agree on one order: the
 * asset's own parcel data first, then the position as a long.
 */
package app1001.common.domain.model

import android.os.Parcel
import android.os.Parcelable

data class CastMedia(
    override val asset: Cast,
    override val watchedPosition: Long = 0
) : Media(), Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CastMedia) return false
        if (this.asset != other.asset) return false
        if (this.watchedPosition != other.watchedPosition) return false
        return true
    }

    override fun hashCode(): Int {
        var result = asset.hashCode()
        result = 31 * result + watchedPosition.hashCode()
        return result
    }

    override fun toString(): String {
        return "CastMedia(asset=$asset, watchedPosition=$watchedPosition)"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The asset must go first because createFromParcel hands the same parcel to Cast.CREATOR
        // before it reads the long, so swapping these two writes breaks reading.
        asset.writeToParcel(parcel, flags)
        parcel.writeLong(watchedPosition)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CastMedia> {
            override fun createFromParcel(parcel: Parcel): CastMedia =
                CastMedia(Cast.CREATOR.createFromParcel(parcel), parcel.readLong())

            override fun newArray(size: Int): Array<CastMedia?> = arrayOfNulls(size)
        }
    }
}
