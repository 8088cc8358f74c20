/*
 * Shared Function2 instances, one per variant, that Compose calls with a composer and change flags
 * to draw fixed content. The content is a media status rendered with a null argument, an
 * accent-tinted icon, one of two string resources as text, or an untinted icon. Each branch first
 * checks whether the call can be skipped and otherwise draws directly. No branch holds state, and
 * every variant from 4 up draws the untinted icon.
 */
package app.ui.compose4

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import resources.InputField
import runtime.*
import status.MediaStatusUtils
import app.strings.ResourceStrings
import theme.AppColors
import theme.LocalAppColors
import ui.EmptyModifier
import app.ui.callback.DropdownItemText
import app.ui.callback.IconComposable

/**
 * Fixed composable contents (status, icons and texts); [variant] selects which one is shown.
 */
class IconContentLambda(arity: Int, @JvmField val variant: Int) :
  Lambda<Unit>(arity),
  Function2<Composer, Int, Unit> {
    override operator fun invoke(
      p1: Composer,
      p2: Int,
    ) {
      when (variant) {
        0 -> {
          // The draw is skipped only when the flags masked with 0xb equal 2 and the composer
          // reports that it is skipping. Every branch repeats this guard.
          if ((p2 and 0xb) == 2 && (p1 as Composer).isSkipping()) {
            (p1 as Composer).skipToGroupEnd()
          } else {
            MediaStatusUtils.render(null, p1, 0)
          }
        }

        1 -> {
          if ((p2 and 0xb) == 2 && (p1 as Composer).isSkipping()) {
            (p1 as Composer).skipToGroupEnd()
          } else {
            // Variant 1 builds its modifier from EmptyModifier with 81 and 48 and tints its
            // painter with the accent colour.
            val modifier =
              androidx.compose.foundation.layout.c_2.m(EmptyModifier.INSTANCE, 81f, 48f)
            val painter = InputField.painter(2131231394, p1, 0)
            val composerState = p1 as Composer
            // The theme colours are read from LocalAppColors inside a group of their own, which is
            // closed before drawing.
            composerState.startGroup(-1647318738)
            val colors = composerState.consume(LocalAppColors) as AppColors
            composerState.endGroup(false)
            IconComposable.draw(
              painter,
              null,
              modifier,
              colors.accent(),
              p1,
              440,
              0,
            )
          }
        }

        2 -> {
          if ((p2 and 0xb) == 2 && (p1 as Composer).isSkipping()) {
            (p1 as Composer).skipToGroupEnd()
          } else {
            // Variants 2 and 3 differ only in the string resource id; every other argument is
            // identical.
            DropdownItemText.show(
              ResourceStrings.load(2131952393, p1, 0),
              null,
              0L,
              0L,
              null,
              null,
              null,
              0L,
              null,
              null,
              0L,
              0,
              false,
              0,
              0,
              null,
              null,
              p1,
              0,
              0,
              131070,
            )
          }
        }

        3 -> {
          if ((p2 and 0xb) == 2 && (p1 as Composer).isSkipping()) {
            (p1 as Composer).skipToGroupEnd()
          } else {
            DropdownItemText.show(
              ResourceStrings.load(2131952466, p1, 0),
              null,
              0L,
              0L,
              null,
              null,
              null,
              0L,
              null,
              null,
              0L,
              0,
              false,
              0,
              0,
              null,
              null,
              p1,
              0,
              0,
              131070,
            )
          }
        }

        else -> {
          if ((p2 and 0xb) == 2 && (p1 as Composer).isSkipping()) {
            (p1 as Composer).skipToGroupEnd()
          } else {
            // Variant 4, and any higher value, draws with colour 0L and passes 8 as the last
            // argument, where variant 1 passes 0.
            val modifier =
              androidx.compose.foundation.layout.c_2.l(EmptyModifier.INSTANCE, 20f)
            IconComposable.draw(
              InputField.painter(2131231604, p1, 0),
              null,
              modifier,
              0L,
              p1,
              440,
              8,
            )
          }
        }
      }
    }

  /**
   * Arity 2 matches the two invoke parameters. Behaviour depends only on the variant each instance
   * fixes, not on the field names.
   */
  companion object {
    @JvmField
    val EMPTY_INSTANCE = IconContentLambda(2, 0)

    @JvmField
    val ICON_INSTANCE = IconContentLambda(2, 1)

    @JvmField
    val TEXT_INSTANCE = IconContentLambda(2, 2)

    @JvmField
    val SPACER_INSTANCE = IconContentLambda(2, 3)

    @JvmField
    val LOGO_INSTANCE = IconContentLambda(2, 4)
  }
}
