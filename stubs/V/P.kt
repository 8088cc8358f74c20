// Stands in for R8's "V.P" (Compose runtime snapshot policies): f is structuralEqualityPolicy().
package V

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

object P {
    @JvmField
    val f: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}
