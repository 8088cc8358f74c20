// Stands in for kotlinx.serialization PrimitiveSerialDescriptor as reached through an R8-merged class.
package cast

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

object CastStateReducer {
    fun primitiveDescriptor(serialName: String, kind: PrimitiveKind): SerialDescriptor = PrimitiveSerialDescriptor(serialName, kind)
}
