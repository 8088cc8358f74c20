// Stands in for R8's "cd.q_2" (kotlin-reflect's internal Java type, read through its raw flag): d whether it is raw.
package cd

abstract class q_2 {
    abstract fun d(): Boolean
}
