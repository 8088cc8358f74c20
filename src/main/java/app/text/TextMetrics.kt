package app.text

import android.text.TextUtils
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser
import errors.ExceptionHolder
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import io.noties.markwon.html.HtmlTag
import modes.ModeCallback
import io.noties.markwon.image.ImageSize.Dimension
import support.Marker
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeUtils
import kotlin.reflect.jvm.internal.impl.types.Variance
import java.util.Arrays

/**
 * Static helpers for piecewise interpolation, type parameter projection,
 * dimension parsing and HTML tag replacements.
 */
class TextMetrics : ModeCallback, Marker {
  constructor(value: Any?)

  constructor(first: Float, second: Float)

  constructor()

  companion object {
    /**
     * Interpolates linearly between the given points; the sign of [value] is kept.
     */
    @JvmStatic
    fun piecewiseLinear(
      value: Float,
      xPoints: FloatArray,
      yPoints: FloatArray,
    ): Float {
      // The lookup uses the magnitude and reapplies the sign at the end, so f(-x) = -f(x). xPoints
      // must be non-empty and sorted ascending for binarySearch, and yPoints at least as long.
      val absX: Float = Math.abs(value)
      val signumX: Float = Math.signum(value)
      val idx: Int = Arrays.binarySearch(xPoints, absX)
      val result: Float

      if (idx >= 0) {
        result = signumX * yPoints[idx]
      } else {
        // A miss returns -(insertionPoint + 1), and postIndex recovers the insertion point.
        // Example: xPoints [1, 2], yPoints [10, 30], value -1.5 gives idx -2, postIndex 1,
        // preIndex 0, progress 0.5 and result -(20 * 0.5 + 10) = -20.
        val postIndex = -(idx + 1)
        val preIndex = postIndex - 1
        // With the same tables, value 4 gives 30 / 2 * 4 = 60. Multiplying by value rather than
        // absX already carries the sign, and a last x of 0 yields 0.
        if (preIndex >= xPoints.size - 1) {
          // Beyond the last point: extend the line through the origin and the last point.
          val lastX = xPoints[xPoints.size - 1]
          val lastY = yPoints[xPoints.size - 1]
          result = if (lastX != 0f) {
            lastY / lastX * value
          } else {
            0f
          }
        } else {
          val preX: Float
          val postX: Float
          val preY: Float
          val postY: Float
          // Below the first point the segment starts at the origin, so value 0.5 interpolates from
          // (0, 0) to (1, 10) and gives 5.
          if (preIndex == -1) {
            postX = xPoints[0]
            postY = yPoints[0]
            preX = 0f
            preY = 0f
          } else {
            preX = xPoints[preIndex]
            postX = xPoints[postIndex]
            preY = yPoints[preIndex]
            postY = yPoints[postIndex]
          }

          // Clamped to the range 0 to 1. Equal neighbouring x values give progress 0, so the lower
          // y is used.
          val progress: Float = Math.max(
            0f,
            Math.min(1f, if (preX == postX) 0f else (absX - preX) / (postX - preX)),
          )
          result = signumX * ((postY - preY) * progress + preY)
        }
      }

      return result
    }

    /**
     * Projects the erased upper bound of a type parameter depending on the type attributes.
     */
    @JvmStatic
    fun projectTypeParameter(
      typeParameter: TypeParameterDescriptor,
      typeAttr: JavaTypeAttributes,
      typeParameterUpperBoundEraser: TypeParameterUpperBoundEraser,
      erasedUpperBound: KotlinType,
    ): TypeProjection {
      var attributes = typeAttr
      if (!attributes.isRaw) {
        // Non-raw attributes are forced to INFLEXIBLE before the switch, so only raw attributes
        // can reach the other flexibility ordinals.
        attributes = attributes.withFlexibility(JavaTypeFlexibility.INFLEXIBLE)
      }
      return when (attributes.flexibility.ordinal) {
        0, 1 -> {
          // A parameter whose variance forbids out positions gets an invariant Nothing projection.
          // Otherwise an erased bound with type parameters of its own is out-projected, and a
          // bound without any becomes a star projection.
          if (!typeParameter.variance.allowsOutPosition) {
            TypeProjectionImpl(Variance.INVARIANT, DescriptorUtilsKt.getBuiltIns(typeParameter).nothingType)
          } else if (erasedUpperBound.constructor.parameters.isNotEmpty()) {
            TypeProjectionImpl(Variance.OUT_VARIANCE, erasedUpperBound)
          } else {
            TypeUtils.makeStarProjection(typeParameter, attributes)
          }
        }

        // Ordinal 2 keeps the erased bound as an invariant projection; any other ordinal throws
        // ExceptionHolder.
        2 -> TypeProjectionImpl(Variance.INVARIANT, erasedUpperBound)

        else -> throw ExceptionHolder()
      }
    }

    @JvmStatic
    fun parseDimension(value: String): Dimension? {
      if (TextUtils.isEmpty(value)) {
        return null
      }

      val valueLength = value.length
      val unitPosition = valueLength - 1

      // Scan back to the last digit; any text after it is the unit.
      for (i in unitPosition downTo 0) {
        // The first digit found scanning from the end closes the number. "12px" gives 12 with unit
        // "px", "1.5" gives 1.5 with a null unit, and a string without digits falls through to
        // null.
        if (Character.isDigit(value[i])) {
          try {
            val unitIndex = i + 1
            return Dimension(
              value
                .substring(
                  0,
                  unitIndex,
                ).toFloat(),
              if (i == unitPosition) null else value.substring(unitIndex, valueLength),
            )
          } catch (e: NumberFormatException) {
            // A prefix that is not a valid float, such as "1.2.3em", stops the scan, and the
            // method returns null.
            break
          }
        }
      }
      return null
    }

    @JvmStatic
    fun getHtmlReplacement(anchor: HtmlTag): String? =
      when (anchor.name() as String?) {
        "br" -> "\n"
        "img" -> {
          // An img with a missing or empty alt attribute is replaced by U+FFFC, the object
          // replacement character.
          var alt = anchor
            .attributes()
            .get("alt") as String?
          if (alt == null || alt.length == 0) {
            alt = "\uFFFC"
          }
          alt
        }

        "iframe" -> "\u00A0"
        else -> null
      }

    /**
     * Converts a value (e.g.: em) to pixels.
     */
    @JvmStatic
    fun toPixels(dimension: Dimension, baseSize: Float): Int = (
      if ("em".equals(dimension.unit as String?)) {
        // Only the unit "em" scales by baseSize; any other unit, or none, is taken as pixels.
        // Adding 0.5 before truncating rounds the result, so 1.2em at base 16 gives 19.2 + 0.5 =
        // 19.7, which truncates to 19.
        dimension.value * baseSize
      } else {
        dimension.value
      } + 0.5f
      ).toInt()
  }
}
