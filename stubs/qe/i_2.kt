// Stands in for R8's "qe.i_2" (kotlinx-serialization's default descriptor builder): i adds nothing.
package qe

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

object i_2 {
    @JvmField val i: (ClassSerialDescriptorBuilder) -> Unit = {}
}
