// Stands in for the Bitmovin player API's VAST ad data under its R8 name, over the app's advertising.AdData: k ad title, d ad system, c wrapper ad ids, l description, g advertiser, o API framework, n creative, h deal id, b minimum suggested duration, a pricing, f trafficking parameters.
package m7

import advertising.AdData
import advertising.data.AdSystem
import advertising.data.Advertiser
import advertising.data.Creative
import advertising.data.Pricing
import advertising.data.Survey

interface c_2 : AdData {
    fun k(): String? = adTitle
    fun d(): AdSystem? = adSystem
    fun c(): Array<String>? = wrapperAdIds
    fun l(): String? = adDescription
    fun g(): Advertiser? = advertiser
    fun o(): String? = apiFramework
    fun n(): Creative? = creative
    fun h(): String? = dealId
    fun b(): Int? = minSuggestedDuration?.toInt()
    fun a(): Pricing? = pricing
    fun f(): String? = traffickingParameters
}

/** The ad system's name (a) and version (b). */
val AdSystem.a: String get() = name
val AdSystem.b: String? get() = version

/** The advertiser's id (a) and name (b). */
val Advertiser.a: String? get() = id
val Advertiser.b: String get() = name

/** The creative's ad id (a), id (b) and universal ad id (c). */
val Creative.a: String? get() = adId
val Creative.b: String? get() = id
val Creative.c: UniversalAdId? get() = universalAdId?.let { UniversalAdId(it, null) }

/** A universal ad id: its value (a) and registry (b). */
class UniversalAdId(val a: String, val b: String?)

/** The price (a) and its currency (b). */
val Pricing.a: String get() = value
val Pricing.b: String? get() = currency

/** The survey's address. */
val Survey.a: String get() = uri
