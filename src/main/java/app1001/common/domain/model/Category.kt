/*
 * Holds one Asset entry whose Type is MOVIE or SHOW, and moves it through an Android Parcel.
 * writeToParcel emits every field in declaration order and CREATOR reads them back in that same
 * order, so the two must change together. Lists carry a count prefix, booleans become ints and
 * enums travel by name. equals and hashCode cover all fifteen properties.
 */
package app1001.common.domain.model

import android.os.Parcel
import android.os.Parcelable

import app1001.common.domain.model.subscription.PremiumContentType

data class Category(
    override val id: String,
    override val title: String = "",
    override val description: String = "",
    override val images: List<Image> = emptyList(),
    override val isFavorite: Boolean = false,
    override val cuePoints: List<CuePoint> = emptyList(),
    override val premiumContentType: PremiumContentType = PremiumContentType.free(),
    override val isFamilySafe: Boolean = true,
    override val requiredConsentCode: String? = null,
    override val reverseOrder: Boolean,
    override val externalUrl: String? = null,
    override val isExternalSource: Boolean? = null,
    override val containerId: String = "",
    override val liveStatus: LiveStatus = LiveStatus.NONE,
    val type: Type
) : Asset, Parcelable {

    /**
     * Parceled as its constant name, so renaming a constant makes parcels written with the old
     * name fail in Type.valueOf.
     */
    enum class Type {
        MOVIE, SHOW
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Category) return false
        if (this.id != other.id) return false
        if (this.title != other.title) return false
        if (this.description != other.description) return false
        if (this.images != other.images) return false
        if (this.isFavorite != other.isFavorite) return false
        if (this.cuePoints != other.cuePoints) return false
        if (this.premiumContentType != other.premiumContentType) return false
        if (this.isFamilySafe != other.isFamilySafe) return false
        if (this.requiredConsentCode != other.requiredConsentCode) return false
        if (this.reverseOrder != other.reverseOrder) return false
        if (this.externalUrl != other.externalUrl) return false
        if (this.isExternalSource != other.isExternalSource) return false
        if (this.containerId != other.containerId) return false
        if (this.liveStatus != other.liveStatus) return false
        if (this.type != other.type) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds each property in declaration order with a 31 multiplier and adds 0 for a null
        // nullable field. For example, with only id and title the result would be 31 *
        // id.hashCode() + title.hashCode().
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + images.hashCode()
        result = 31 * result + isFavorite.hashCode()
        result = 31 * result + cuePoints.hashCode()
        result = 31 * result + premiumContentType.hashCode()
        result = 31 * result + isFamilySafe.hashCode()
        result = 31 * result + (requiredConsentCode?.hashCode() ?: 0)
        result = 31 * result + reverseOrder.hashCode()
        result = 31 * result + (externalUrl?.hashCode() ?: 0)
        result = 31 * result + (isExternalSource?.hashCode() ?: 0)
        result = 31 * result + containerId.hashCode()
        result = 31 * result + liveStatus.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "Category(id=$id, title=$title, description=$description, images=$images, isFavorite=$isFavorite, cuePoints=$cuePoints, premiumContentType=$premiumContentType, isFamilySafe=$isFamilySafe, requiredConsentCode=$requiredConsentCode, reverseOrder=$reverseOrder, externalUrl=$externalUrl, isExternalSource=$isExternalSource, containerId=$containerId, liveStatus=$liveStatus, type=$type)"
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(description)

        with(parcel) {
            // The count lets createFromParcel rebuild the list with List(readInt()), and an empty
            // list writes just 0.
            writeInt(images.size)
            images.forEach {
                it.writeToParcel(this, flags)
            }

            // Booleans are stored as 1 or 0 and read back as readInt() != 0.
            writeInt(if (isFavorite) 1 else 0)

            writeInt(cuePoints.size)
            cuePoints.forEach {
                it.writeToParcel(this, flags)
            }

            premiumContentType.writeToParcel(this, flags)
            writeInt(if (isFamilySafe) 1 else 0)
            // writeString accepts null and readString returns null for it, so these nullable
            // strings need no separate presence flag.
            writeString(requiredConsentCode)
            writeInt(if (reverseOrder) 1 else 0)
            writeString(externalUrl)
            // Presence flag, followed by the value only when present
            writeInt(isExternalSource?.let { 1 } ?: 0)
            // For example, false writes 1 then 0, true writes 1 then 1, and null writes only 0.
            isExternalSource?.let {
                writeInt(it.let { if (it) 1 else 0 })
            }
            writeString(containerId)
            // Enums are written by name and read with valueOf, which throws on a name that is not
            // a constant.
            writeString(liveStatus.name)
            writeString(type.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Category> {
            // Reads in exactly the order writeToParcel wrote, because one mismatched read shifts
            // every later field.
            override fun createFromParcel(parcel: Parcel): Category = parcel.run {
                Category(
                    id = readString()!!,
                    title = readString()!!,
                    description = readString()!!,
                    images = List(readInt()) { Image.CREATOR.createFromParcel(this) },
                    isFavorite = readInt() != 0,
                    cuePoints = List(readInt()) { CuePoint.CREATOR.createFromParcel(this) },
                    premiumContentType = PremiumContentType.CREATOR.createFromParcel(this),
                    isFamilySafe = readInt() != 0,
                    requiredConsentCode = readString(),
                    reverseOrder = readInt() != 0,
                    externalUrl = readString(),
                    isExternalSource = when (readInt()) {
                        // A zero flag means no value follows, and any other flag reads one more
                        // int as the boolean.
                        0 -> null
                        else -> readInt() != 0
                    },
                    containerId = readString()!!,
                    liveStatus = LiveStatus.valueOf(readString()!!),
                    type = Type.valueOf(readString()!!),
                )
            }

            // Used by the platform to build typed arrays, and every slot starts as null.
            override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
        }
    }
}
