/*
 * Emits one of five composables, chosen by variant, from a single function object that takes a
 * Composer and an int. Each public constructor fixes a variant and packs its arguments into the
 * shared slots intValue, first to fourth and flag, and invoke casts them back in the matching
 * order. Variant 0 builds the startup error layout itself: a box holding a column with an icon, an
 * optional title, an optional message and an optional retry button. Variant 1 wires a screen state
 * and a cached action into StateScreens.StateScreen, and variants 2 to 4 forward to ItemLabel,
 * InputField and Card.
 */
package app.startup

import androidx.compose.ui.Alignment.Horizontal
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.callbacks.ScreenCallbacks
import app.card.Cards
import app.content.FlagContent
import app.controller.ScreenController
import app.groups.ComposerGroups
import app.input.InputFields
import app.item.ItemLabels
import app.keys.CompositeKeys
import app.model.CardModel
import app.options.InputOptions
import app.screen.StateScreens
import app.state.ScreenState
import app.style.LabelStyle
import theme.AppColors
import V.*
import O.*
import o0.b
import app.theme.AppDimens
import app.theme.AppThemeLocals
import app.ui.components.Buttons

/**
 * Slot order differs per variant and must match invoke: for variant 4, third holds onSecond and
 * fourth holds onFirst, and for variant 2, third holds the modifier and second the secondary
 * label.
 */
class StartupErrorContent private constructor(
  val variant: Int,
  val intValue: Int,
  val first: Any?,
  val second: Any?,
  val third: Any?,
  val fourth: Any?,
  val flag: Boolean
) : (Any?, Any?) -> Any? {

  /**
   * In variant 0, intValue is the icon resource, fourth is the retry callback and flag is passed
   * on to the retry button.
   */
  constructor(
    iconRes: Int,
    title: String?,
    message: String?,
    retryLabel: String?,
    onRetry: (() -> Unit)?,
    retryEnabled: Boolean
  ) : this(0, iconRes, title, message, retryLabel, onRetry, retryEnabled)

  constructor(
    model: CardModel?,
    flag: Boolean,
    onChange: ((Any?) -> Unit)?,
    onFirst: (() -> Unit)?,
    onSecond: (() -> Unit)?,
    changed: Int
  ) : this(4, changed, model, onChange, onSecond, onFirst, flag)

  constructor(
    state: V.V_2?,
    controller: ScreenController?,
    callbacks: ScreenCallbacks?,
    onEvent: ((Any?) -> Unit)?,
    screenFlags: Int,
    flag: Boolean
  ) : this(1, screenFlags, state, controller, callbacks, onEvent, flag)

  constructor(
    value: V0.z_2?,
    onFirstChange: ((Any?) -> Unit)?,
    onSecondChange: ((Any?) -> Unit)?,
    options: InputOptions?,
    flag: Boolean,
    changed: Int
  ) : this(3, changed, value, onFirstChange, onSecondChange, options, flag)

  constructor(
    label: String?,
    flag: Boolean,
    modifier: Modifier?,
    secondaryLabel: String?,
    style: LabelStyle?,
    changed: Int
  ) : this(2, changed, label, secondaryLabel, modifier, style, flag)

  @Suppress("UNCHECKED_CAST")
  override fun invoke(o1: Any?, o3: Any?): Any? {
    return when (variant) {
      0 -> {
        val composer = o1 as Composer
        // Skips the content when nothing changed.
        if (((o3 as Number).toInt() and 0xb) == 2) {
          val composerImpl = composer as V.p
          // With o3 = 6, 6 and 0xb is 2, so this check runs; with o3 = 3 the result is 3 and the
          // content is always composed.
          if (composerImpl.A()) {
            composerImpl.N()
            return Unit
          }
        }
        val modifierCompanion = h0.o_2.a
        val fillModifier = androidx.compose.foundation.layout.c_2.c
        val boxPolicy = B.v_2.e(h0.b_2.e, false)
        val composerImpl = composer as V.p
        // Box and column follow the same order: read P_2 and m(), materialize the modifier, call
        // X(), then l(createNode) or g0() depending on O, then apply measure policy, locals, key
        // hash and modifier through W.
        val boxKeyHash = composerImpl.P_2
        val boxLocals = composerImpl.m()
        val boxModifier = h0.a_2.d(composer, fillModifier)
        val createNode = G0.h_2.b
        composerImpl.X()
        if (composerImpl.O) {
          composerImpl.l(createNode)
        } else {
          composerImpl.g0()
        }
        val setMeasurePolicy = G0.h_2.f
        V.d_2.W(composer, boxPolicy, setMeasurePolicy)
        val setLocals = G0.h_2.e
        V.d_2.W(composer, boxLocals, setLocals)
        val setKeyHash = G0.h_2.i
        // The key-hash update runs when O is set or when J() no longer equals the hash read before
        // the node call.
        if (composerImpl.O || composerImpl.J() != boxKeyHash) {
          CompositeKeys.update(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
        }
        val setModifier = G0.h_2.c
        V.d_2.W(composer, boxModifier, setModifier)
        val columnModifier = androidx.compose.foundation.layout.a_2.k(modifierCompanion, 68f, 0.0f, 2)
        val horizontalAlignment: Horizontal = h0.b_2.n
        val columnPolicy: MeasurePolicy = B.D_2.a(B.o_2.e, horizontalAlignment, composer, 54)
        val columnKeyHash = composerImpl.P_2
        val columnLocals = composerImpl.m()
        val columnMaterialized = h0.a_2.d(composer, columnModifier)
        composerImpl.X()
        if (composerImpl.O) {
          composerImpl.l(createNode)
        } else {
          composerImpl.g0()
        }
        V.d_2.W(composer, columnPolicy, setMeasurePolicy)
        V.d_2.W(composer, columnLocals, setLocals)
        if (composerImpl.O || composerImpl.J() != columnKeyHash) {
          CompositeKeys.update(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        V.d_2.W(composer, columnMaterialized, setModifier)
        val iconModifier = androidx.compose.foundation.layout.c_2.l(modifierCompanion, 96f)
        O.n1_2.a(Xf.a_2.Y(intValue, composer, 0), null, iconModifier, 0L, composer, 440, 8)
        B.f_2.b(composer, androidx.compose.foundation.layout.c_2.l(modifierCompanion, 30f))
        // T(323317369) and the r(false) after the if run whether or not a title is shown, so both
        // must stay outside the condition; the message block uses the same pairing, and the
        // button's group is closed by endGroups.
        composerImpl.T(323317369)
        val title = first as String?
        if (title != null && title.length != 0) {
          val titleModifier = androidx.compose.foundation.layout.a_2.m(
            modifierCompanion, 0.0f, 0.0f, 0.0f, AppDimens.titleSpacing, 7
          )
          val typographyLocal: V.R0_2 = O.T3_2.b
          val titleStyle: P0.I_2 = (composerImpl.k(typographyLocal) as O.S3_2).d
          val titleSize = wc.h_2.D(20)
          // The theme colors are read inside their own T(-1647318738)/r(false) pair, and the
          // message block repeats that pair exactly.
          composerImpl.T(-1647318738)
          val colors = composerImpl.k(AppThemeLocals.colors) as AppColors
          composerImpl.r(false)
          O.R3_2.b(
            title, titleModifier, colors.textColor(), titleSize, null, null, null, 0L, null, a1.i_2(3), 0L, 0, false, 0, 0,
            null, titleStyle, composer, 3072, 0, 65008
          )
        }
        composerImpl.r(false)
        composerImpl.T(323332948)
        val message = second as String?
        if (message != null && message.length != 0) {
          val typographyLocal: V.R0_2 = O.T3_2.b
          val messageStyle: P0.I_2 = (composerImpl.k(typographyLocal) as O.S3_2).j
          val messageSize = wc.h_2.D(14)
          composerImpl.T(-1647318738)
          val colors = composerImpl.k(AppThemeLocals.colors) as AppColors
          composerImpl.r(false)
          val textColor = colors.textColor()
          // The message uses size 14 from wc.h_2.D and passes the theme text color through
          // o0.u_2.b with 0.8, while the title uses 20 and the unchanged color.
          O.R3_2.b(
            message, null, o0.u_2.b(0.8f, textColor), messageSize, null, null, null, 0L, null, a1.i_2(3), 0L, 0, false,
            0, 0, null, messageStyle, composer, 3072, 0, 65010
          )
        }
        composerImpl.r(false)
        B.f_2.b(composer, androidx.compose.foundation.layout.c_2.l(modifierCompanion, 40f))
        composerImpl.T(323348150)
        val retryLabel = third as String?
        if (retryLabel != null && retryLabel.length != 0) {
          val buttonModifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
          // The button takes fourth as its click callback and flag as its sixth argument, along
          // with the fixed id "app_init_error_screen_retry".
          Buttons.PrimaryButton(
            retryLabel, fourth as (() -> Unit)?, buttonModifier, null, false, flag, false, null, null, 0L,
            "app_init_error_screen_retry", composer, 384, 6, 984
          )
        }
        // Closes the open group and the column and box nodes.
        ComposerGroups.endGroups(composerImpl, false, true, true)
        Unit
      }
      1 -> {
        val composer = o1 as Composer
        if (((o3 as Number).toInt() and 0xb) == 2) {
          val composerImpl = composer as V.p
          if (composerImpl.A()) {
            composerImpl.N()
            return Unit
          }
        }
        val state: V.Q0_2 = first as V.V_2
        val title = (state.value as ScreenState).title
        val value = state.value as ScreenState
        // The content lambda is built from FlagContent with this object's flag and the key
        // 1547962155.
        val content: d0.a_2 = d0.b_2.c(1547962155, composer, FlagContent(flag, 1))
        val composerImpl = composer as V.p
        composerImpl.T(-362719171)
        val stateChanged = composerImpl.f(state)
        val controller = second as ScreenController?
        val changed = stateChanged or composerImpl.f(controller)
        // The action is rebuilt only when state or controller changed or when the stored slot
        // value equals V.l.a; otherwise the StartupActions instance stored earlier is reused, so
        // StateScreen gets the same callback across recompositions.
        var action = composerImpl.J()
        if (changed || action == V.l.a) {
          action = StartupActions(27, controller, state)
          composerImpl.d0(action)
        }
        val onAction = action as (() -> Unit)?
        composerImpl.r(false)
        // intValue carries the screenFlags from the variant 1 constructor and is passed on
        // unchanged, unlike in variants 2 to 4.
        StateScreens.StateScreen(
          title, content, value, false, onAction, third as ScreenCallbacks?, fourth as ((Any?) -> Unit)?, intValue,
          composerImpl, 3632, 0
        )
        Unit
      }
      2 -> {
        val composer = o1 as Composer
        (o3 as Number).toInt()
        // Variants 2 to 4 ignore o3 and build the changed argument from the stored value with bit
        // 0 set: intValue 6 becomes 7 before V.d_2.a0.
        val changed = V.d_2.a0(intValue or 1)
        val style = fourth as LabelStyle?
        val labelFlag = flag
        val modifier = third as Modifier?
        ItemLabels.ItemLabel(first as String?, labelFlag, modifier, second as String?, style, composer, changed)
        Unit
      }
      3 -> {
        val composer = o1 as Composer
        (o3 as Number).toInt()
        val changed = V.d_2.a0(intValue or 1)
        val options = fourth as InputOptions?
        val inputFlag = flag
        InputFields.InputField(
          first as V0.z_2?, second as ((Any?) -> Unit)?, third as ((Any?) -> Unit)?, options, inputFlag, composer, changed
        )
        Unit
      }
      else -> {
        val composer = o1 as Composer
        (o3 as Number).toInt()
        val changed = V.d_2.a0(intValue or 1)
        val onFirst = fourth as (() -> Unit)?
        val onSecond = third as (() -> Unit)?
        Cards.Card(first as CardModel?, flag, second as ((Any?) -> Unit)?, onFirst, onSecond, composer, changed)
        Unit
      }
    }
  }
}
