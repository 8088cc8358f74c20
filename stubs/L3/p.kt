// Stands in for R8's "L3.p" (merged one-argument lambdas, here a job's completion handler): a and b the captured values, kind which lambda; it has nothing to do on completion.
package L3

class p(@JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {}
}
