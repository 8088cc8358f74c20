/*
 * Value type that pairs a license key with the AuthState it represents.
 */
package license

internal data class Authenticated(val licenseKey: String) : AuthState
