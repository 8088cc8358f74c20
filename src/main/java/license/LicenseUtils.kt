package license

import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Upper bound on how long fetchLicense suspends before falling back to NoLicense.
 */
private val timeout = 60.toDuration(DurationUnit.SECONDS)

/**
 * Helper function to extract the current license key from the [licenseState]
 *
 */
internal fun LicenseStore.getLicenseKey(): String? {
    // Reads the current value without waiting; every state other than Provided gives null.
    return when(val state = licenseState.value) {
        is Provided -> state.licenseKey
        else -> null
    }
}

/**
 * Helper function to fetch the [LicenseState] from the store's [licenseState]
 * by waiting (suspending) for the [timeout], falling back to [NoLicense]
 *
 */
internal suspend fun LicenseStore.fetchLicense() : LicenseState {
    val licenseResult = withTimeoutOrNull(timeout) {
        licenseState.filterIsInstance<LicenseState>().first()
    }
    // Null here means no LicenseState arrived within the 60 seconds.
    return licenseResult ?: NoLicense
}
