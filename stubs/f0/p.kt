// Stands in for R8's "f0.p" (Compose runtime SnapshotStateList).
package f0

typealias p = androidx.compose.runtime.snapshots.SnapshotStateList<*>
