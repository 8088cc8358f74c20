/*
 * Describes what an asset needs before it plays, and carries that between Android components. It
 * decodes from JSON with a default for every field and passes through a Parcel in a fixed field
 * order. Companion factories build it from the backend's string or numeric package codes. isFree
 * combines the package check with five provider flags (osn, starzplay, roya, tod, wide); rotana,
 * oneThousandOne, alsharqiya and laliga play no part in it.
 */
package app1001.common.domain.model.subscription

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * What a user needs to play an asset: a package (empty for free content) or a content provider
 * of its own (OSN, Starzplay, Roya, TOD, Wide) identified by providerId.
 */
@Serializable
data class PremiumContentType(
    val requiredPackage: String = "",
    val osn: Boolean = false,
    val starzplay: Boolean = false,
    val roya: Boolean = false,
    val tod: Boolean = false,
    val wide: Boolean = false,
    val providerId: String = "",
    val rotana: Boolean = false,
    val oneThousandOne: Boolean = false,
    val alsharqiya: Boolean = false,
    val laliga: Boolean = false,
) : Parcelable, java.io.Serializable {

    /**
     * Property-style reads of each flag, as RestrictionType.valueFor reads isOsn and isTod.
     */
    val isOsn: Boolean get() = osn
    val isStarzplay: Boolean get() = starzplay
    val isRoya: Boolean get() = roya
    val isTod: Boolean get() = tod
    val isWide: Boolean get() = wide
    val isRotana: Boolean get() = rotana
    val isOneThousandOne: Boolean get() = oneThousandOne
    val isAlsharqiya: Boolean get() = alsharqiya
    val isLaliga: Boolean get() = laliga

    /** Free content asks for no package and no provider. */
    val isFree: Boolean get() = requiredPackage.isFree() && !osn && !starzplay && !roya && !tod && !wide

    @JvmName("isOsnCall")
    fun isOsn(): Boolean = osn
    @JvmName("isStarzplayCall")
    fun isStarzplay(): Boolean = starzplay
    @JvmName("isRoyaCall")
    fun isRoya(): Boolean = roya
    @JvmName("isTodCall")
    fun isTod(): Boolean = tod
    @JvmName("isWideCall")
    fun isWide(): Boolean = wide
    /**
     * Defers to the property, so both forms always agree.
     */
    @JvmName("isFreeCall")
    fun isFree(): Boolean = isFree

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order here is the exact order that CREATOR reads back; reordering either side
     * would put values into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requiredPackage)
        // The five flags that isFree checks go as one array of length 5.
        parcel.writeBooleanArray(booleanArrayOf(osn, starzplay, roya, tod, wide))
        parcel.writeString(providerId)
        // The other four provider flags follow as a separate array of length 4.
        parcel.writeBooleanArray(booleanArrayOf(rotana, oneThousandOne, alsharqiya, laliga))
    }

    companion object {
        /**
         * Null package and provider values become empty strings, and the last four provider flags
         * stay false.
         */
        fun valueFor(
            requiredPackage: String?,
            isOsn: Boolean,
            isStarzplay: Boolean,
            isRoya: Boolean,
            isTod: Boolean,
            isWide: Boolean,
            providerId: String?,
        ) = PremiumContentType(requiredPackage.orEmpty(), isOsn, isStarzplay, isRoya, isTod, isWide, providerId.orEmpty())

        /** The backend's numeric package code: 0 asks for no package. */
        fun valueFor(
            command: Int,
            isOsn: Boolean,
            isStarzPlay: Boolean,
            isRoya: Boolean,
            isTod: Boolean,
            isWide: Boolean,
            providerId: String?,
        ) = valueFor(if (command == 0) "" else command.toString(), isOsn, isStarzPlay, isRoya, isTod, isWide, providerId)

        /**
         * Both names give the all-default value, which isFree reports as true: the package is
         * empty and every flag is false.
         */
        fun Free() = PremiumContentType()

        fun free() = PremiumContentType()

        /** Provider content (Starzplay, Wide) plays in the Bitmovin player; the rest in the app's own. */
        fun useBitmovinPlayer(type: PremiumContentType): Boolean = type.starzplay || type.wide

        @JvmField
        val CREATOR = object : Parcelable.Creator<PremiumContentType> {
            override fun createFromParcel(parcel: Parcel): PremiumContentType {
                // The !! relies on writeToParcel having written a non-null string, which it does
                // because the field's type is non-null.
                val requiredPackage = parcel.readString()!!
                // The array's length must equal the length written, or the read fails.
                val flags = BooleanArray(5).also { parcel.readBooleanArray(it) }
                val providerId = parcel.readString()!!
                val providers = BooleanArray(4).also { parcel.readBooleanArray(it) }
                // Indices follow the write order: flags[0] to flags[4] are osn to wide, and
                // providers[0] to providers[3] are rotana to laliga.
                return PremiumContentType(
                    requiredPackage, flags[0], flags[1], flags[2], flags[3], flags[4], providerId,
                    providers[0], providers[1], providers[2], providers[3],
                )
            }

            override fun newArray(size: Int): Array<PremiumContentType?> = arrayOfNulls(size)
        }
    }
}
