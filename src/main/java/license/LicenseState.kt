package license

import kotlinx.coroutines.flow.StateFlow

/**
 * Whether a licence key is known: Provided with its key, or NoLicense.
 */
internal sealed interface LicenseState

internal data object NoLicense : LicenseState

/**
 * Whether the licence was authenticated.
 */
internal sealed interface AuthState

/**
 * Holds the licence state; null until it is known.
 */
internal interface LicenseStore {
    val licenseState: StateFlow<LicenseState?>
}
