// Stands in for R8's "Ld.I_2" (kotlin-reflect's internal TypeCheckerState.ForkPointContext): a whether one forked check has already succeeded.
package Ld

class I_2 {
    @JvmField var a: Boolean = false
}
