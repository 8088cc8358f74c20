// Stands in for R8's "he.r_2" (kotlinx.coroutines ScopeCoroutine, internal to the library).
package he

abstract class r_2 : kotlinx.coroutines.Job
