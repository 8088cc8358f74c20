// Stands in for R8's "ce.n0_2" (kotlinx.coroutines Job.Key): a is the key.
package ce

object n0_2 {
    @JvmField val a: kotlin.coroutines.CoroutineContext.Key<kotlinx.coroutines.Job> = kotlinx.coroutines.Job
}
