// Stands in for R8's "N3.g_2" (merged two-action lambdas); kind 2 dismisses a sheet: the first action, then the second.
package N3

class g_2(@JvmField val kind: Int, @JvmField val first: () -> Any?, @JvmField val second: () -> Any?) : () -> Unit {
    override fun invoke() {
        first()
        second()
    }
}
