// Stands in for the Bitmovin player API advertising config (com.bitmovin.player.api.advertising.AdvertisingConfig): the ad schedule.
package com.bitmovin.player.api.advertising

class AdvertisingConfig(val schedule: List<AdItem> = emptyList()) {
    val content: List<AdItem> get() = schedule

    companion object {
        /** Makes configs from parcels; the stand-in's ad items are not parcelled, so a config comes back without them. */
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<AdvertisingConfig> = object : android.os.Parcelable.Creator<AdvertisingConfig> {
            override fun createFromParcel(source: android.os.Parcel): AdvertisingConfig = AdvertisingConfig()
            override fun newArray(size: Int): Array<AdvertisingConfig?> = arrayOfNulls(size)
        }
    }
}
