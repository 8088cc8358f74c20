// Stands in for R8's "androidx.lifecycle.n_2" (lifecycle Lifecycle.State).
package androidx.lifecycle

typealias n_2 = Lifecycle.State
