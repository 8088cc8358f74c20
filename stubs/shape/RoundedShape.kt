// Stands in for foundation's RoundedCornerShape under the name "shape.RoundedShape".
package shape

typealias RoundedShape = androidx.compose.foundation.shape.RoundedCornerShape
