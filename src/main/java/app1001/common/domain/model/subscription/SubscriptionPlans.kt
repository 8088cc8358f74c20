package app1001.common.domain.model.subscription

/** The package code of the free plan; users without a subscription have it too. */
const val FREE_PACKAGE = "FREE"

/** A user's package code is free when it is empty or the free plan's. */
fun String?.isFree(): Boolean = isNullOrEmpty() || equals(FREE_PACKAGE, ignoreCase = true)

@JvmName("isFreePackage")
fun isFree(packageCode: String?): Boolean = packageCode.isFree()

/**
 * Free content plays for everyone; package content needs that package. Provider content (OSN,
 * TOD, ...) is played through the provider, never through a package here.
 */
fun String?.canPlay(type: PremiumContentType): Boolean = when {
    type.isFree -> true
    type.osn || type.starzplay || type.roya || type.tod || type.wide -> false
    else -> !isFree() && equals(type.requiredPackage, ignoreCase = true)
}

/** The name analytics reports for a package code: the code itself, "free" for none. */
fun packageName(packageCode: String?): String = if (packageCode.isFree()) "free" else packageCode!!.lowercase()

/** A numeric subscription type is free when it is 0, the type of users without a package. */
fun Int.isFree(): Boolean = this == 0

@JvmName("isFreePackageCode")
fun isFree(packageCode: Int): Boolean = packageCode.isFree()

/** The name analytics reports for a numeric package code: the code itself, "free" for 0. */
fun packageName(packageCode: Int): String = if (packageCode.isFree()) "free" else packageCode.toString()

/**
 * As [String.canPlay] for a numeric package code (0 for none, as [PremiumContentType.valueFor]
 * reads the backend's codes): package content needs that package.
 */
fun Int.canPlay(type: PremiumContentType): Boolean = (if (isFree()) "" else toString()).canPlay(type)
