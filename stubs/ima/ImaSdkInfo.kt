// Stands in for the IMA SDK's name and version information, which the SDK (not in this build) would give.
package ima

object ImaSdkInfo {
    /** The IMA SDK's version: unknown without the SDK, as the player version reads when nothing gives it. */
    @JvmStatic fun sdkVersion(): String = "unknown"

    /** The IMA SDK's name. */
    @JvmStatic fun sdkName(): String = "IMA"
}
