/*
 * License result for any status other than granted, keeping the server's optional message.
 */
package license

import license.LicenseResult

internal data class Denied(val message: String?) : LicenseResult()
