/*
 * License state that holds the provided key, which getLicenseKey returns.
 */
package license

internal data class Provided(val licenseKey: String) : LicenseState
