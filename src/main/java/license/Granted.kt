/*
 * License result for a granted status, pairing the requested key with the optional feature
 * configuration.
 */
package license

import app.analytics.dtos.FeatureConfigContainer
import license.LicenseResult

internal data class Granted(
    val licenseKey: String,
    val featureConfigContainer: FeatureConfigContainer?) : LicenseResult()
