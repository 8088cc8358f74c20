/*
 * Two shared no-argument callbacks of arity 0 that return Unit whatever their variant.
 */
package app.ui.compose4

import callbacks.Callback2
import kotlin.jvm.internal.Lambda

/**
 * Callbacks that do nothing; both variants return [Unit].
 */
class UnitLambda(arity: Int, @JvmField val variant: Int) :
  Lambda<Unit>(arity),
  Callback2<Unit> {
    /**
     * Both variants return Unit; the variant only tells the two instances apart.
     */
    override operator fun invoke() = when (variant) {
      0 -> Unit
      else -> Unit
    }

  companion object {
    @JvmField
    val EMPTY_INSTANCE = UnitLambda(0, 0)

    @JvmField
    val SECOND_INSTANCE = UnitLambda(0, 1)
  }
}
