/*
 * Forwards a Composer call to one of two composables chosen by variant: variant 0 goes to
 * ErrorScreens.ErrorScreen and any other variant goes to O.l1_2.a, with each constructor packing
 * its arguments into the shared slots.
 */
package app.startup

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.components.ErrorScreens

/**
 * primaryInt and secondaryInt swap roles by variant: in variant 0 they are the icon resource and
 * the changed flags, and in variant 1 they are the changed flags and the defaults.
 */
class StartupErrorHost private constructor(
  val variant: Int,
  val onClick: (() -> Unit)?,
  val primaryInt: Int,
  val first: Any?,
  val second: Any?,
  val third: Any?,
  val flag: Boolean,
  val secondaryInt: Int
) : (Any?, Any?) -> Any? {

  constructor(
    iconRes: Int,
    title: String?,
    message: String?,
    retryLabel: String?,
    retryEnabled: Boolean,
    onRetry: (() -> Unit)?,
    changed: Int
  ) : this(0, onRetry, iconRes, title, message, retryLabel, retryEnabled, changed)

  constructor(
    onClick: (() -> Unit)?,
    modifier: Modifier?,
    enabled: Boolean,
    interactionSource: A.l?,
    content: ((Composer, Int) -> Unit)?,
    changed: Int,
    defaults: Int
  ) : this(1, onClick, changed, modifier, interactionSource, content, enabled, defaults)

  @Suppress("UNCHECKED_CAST")
  override fun invoke(o: Any?, o1: Any?): Any? {
    val variant = this.variant
    val composer = o as Composer
    (o1 as Number).toInt()
    return when (variant) {
      0 -> {
        val changed = V.d_2.a0(this.secondaryInt or 1)
        val message = this.second as String?
        val retryLabel = this.third as String?
        ErrorScreens.ErrorScreen(primaryInt, first as String?, message, retryLabel, this.flag, onClick, composer, changed)
        Unit
      }
      else -> {
        val changed = V.d_2.a0(primaryInt or 1)
        val enabled = this.flag
        val defaults = this.secondaryInt
        O.l1_2.a(
          onClick, first as Modifier?, enabled, this.second as A.l?, this.third as ((Composer, Int) -> Unit)?, composer,
          changed, defaults
        )
        Unit
      }
    }
  }
}
