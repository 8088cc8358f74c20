// Stands in for R8's "qe.l" (kotlinx-serialization's StructureKind.OBJECT): k the kind.
package qe

object l {
    @JvmField val k: kotlinx.serialization.descriptors.SerialKind = kotlinx.serialization.descriptors.StructureKind.OBJECT
}
