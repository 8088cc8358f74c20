// Stands in for the player SDK's view-module version holder, read by its R8 field "a" (the SDK version the environment string names).
package version

object PlayerViewVersion {
    @JvmField val a: String = "3.127.0"
}
