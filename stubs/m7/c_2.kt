// Stands in for the Bitmovin VAST ad data under its R8 names, as the analytics collector reads it.
package m7

interface c_2 {
    /** mime type, bitrate, minimum and maximum bitrate */
    fun i(): String?
    fun m(): Int?
    fun e(): Int?
    fun j(): Int?

    /** ad title, ad system, wrapper ad ids, description, advertiser, api framework, creative, deal id, minimum suggested duration, pricing, survey */
    fun k(): String?
    fun d(): d_2?
    fun c(): Array<String>?
    fun l(): String?
    fun g(): d_2?
    fun o(): String?
    fun n(): e_2?
    fun h(): String?
    fun b(): Double?
    fun a(): d_2?
    fun f(): String?
}

/** A pair of VAST values (ad system name and version, advertiser name and id, price and currency). */
class d_2(@JvmField val a: String?, @JvmField val b: String?)

/** A VAST creative: its ad id, id and universal ad id. */
class e_2(@JvmField val a: String?, @JvmField val b: String?, @JvmField val c: d_2?)
