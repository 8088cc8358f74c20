// Stands in for R8's "N3.i_2" (the lifecycle observer navigation-compose puts on a back stack entry).
package N3

typealias i_2 = androidx.lifecycle.LifecycleObserver
