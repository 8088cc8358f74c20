/*
 * Stores the arguments for one of two composable calls, a button drawn through ButtonViews.button
 * or the OTP content drawn through OtpViews.content, and replays them when invoked with a
 * Composer. Each constructor fills the same fields and sets index. invoke switches on index, casts
 * each field back to the type that constructor stored, and forwards the captured change and
 * default bits. Every call returns Empty.instance.
 */
package app.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import app.compose.ContentBlock
import app.core.Empty
import app.functions.Action
import app.functions.ValueCallback
import app.otp.OtpFieldState
import app.otp.OtpViewModel
import app.runtime.RuntimeHelpers
import app.screens.OtpViews
import app.widgets.ButtonViews
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import kotlin.jvm.internal.Lambda

/**
 * Two constructors share one set of fields, and index records which one ran. Fields change type
 * with index: style holds a Shape or an onChange callback, colors holds a ButtonColors or a
 * label, and so on. invoke casts the fields back by index, so they must match the constructor that
 * set them.
 */
class ComposeAction : Lambda<Any?>, Function2<Any?, Any?, Any?> {

    /**
     * Set to 0 by the button constructor and 1 by the OTP one; invoke sends every value other than
     * 0 to the OTP branch.
     */
    @JvmField
    val index: Int

    @JvmField
    val target: Any?

    @JvmField
    val enabled: Boolean

    @JvmField
    val style: Any?

    @JvmField
    val onClick: Action

    /**
     * Like style and colors, border, padding and content are reused. The button constructor stores
     * a BorderStroke, PaddingValues and ContentBlock here, and the OTP constructor stores onDone,
     * onDismiss and the OtpViewModel.
     */
    @JvmField
    val border: Any?

    @JvmField
    val colors: Any?

    @JvmField
    val padding: Any?

    @JvmField
    val content: Any?

    @JvmField
    val changedBits: Int

    /**
     * Handed to the target unchanged as its last int, while changedBits is first combined with 1.
     */
    @JvmField
    val defaultBits: Int

    /**
     * Maps the OTP arguments onto the shared fields in this order: onChange to style, onDone to
     * border, label to colors, onDismiss to padding and viewModel to content.
     */
    constructor(
        state: OtpFieldState,
        enabled: Boolean,
        onChange: ValueCallback,
        onClick: Action,
        onDone: ValueCallback,
        label: String,
        onDismiss: Action,
        viewModel: OtpViewModel,
        changedBits: Int,
        defaultBits: Int
    ) : super(2) {
        index = 1
        target = state
        this.enabled = enabled
        style = onChange
        this.onClick = onClick
        border = onDone
        colors = label
        padding = onDismiss
        content = viewModel
        this.changedBits = changedBits
        this.defaultBits = defaultBits
    }

    constructor(
        modifier: Modifier,
        onClick: Action,
        enabled: Boolean,
        shape: Shape,
        border: BorderStroke,
        colors: ButtonColors,
        padding: PaddingValues,
        content: ContentBlock,
        changedBits: Int,
        defaultBits: Int
    ) : super(2) {
        index = 0
        target = modifier
        this.onClick = onClick
        this.enabled = enabled
        style = shape
        this.border = border
        this.colors = colors
        this.padding = padding
        this.content = content
        this.changedBits = changedBits
        this.defaultBits = defaultBits
    }

    override operator fun invoke(p1: Any?, p2: Any?): Any? {

        when (index) {
            0 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // The forwarded flags start from the stored changedBits with bit 0 set, so a
                // stored 6 reaches updateFlags as 7.
                val flags = RuntimeHelpers.updateFlags(changedBits or 1)
                val block = content as ContentBlock
                val holder = colors as ButtonColors
                val defaults = defaultBits
                val modifier = target as Modifier
                val click = onClick
                val isEnabled = enabled
                val shape = style as Shape
                val line = border as BorderStroke
                // The arguments follow ButtonViews.button's parameter order rather than the
                // constructor's, so padding, colors and shape sit in different places from where
                // they were captured.
                ButtonViews.button(
                    flags,
                    defaults,
                    padding as PaddingValues,
                    click,
                    holder,
                    composer,
                    modifier,
                    shape,
                    block,
                    line,
                    isEnabled
                )
                return Empty.instance
            }
            else -> {
                // The casts here succeed only for an object built by the OTP constructor; a
                // button-built object would throw ClassCastException as soon as colors is cast to
                // String.
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = RuntimeHelpers.updateFlags(changedBits or 1)
                val dismiss = padding
                val label = colors as String
                val defaults = defaultBits
                OtpViews.content(
                    target as OtpFieldState,
                    enabled,
                    style as ValueCallback,
                    onClick,
                    border as ValueCallback,
                    label,
                    dismiss as Action,
                    content as OtpViewModel,
                    composer,
                    flags,
                    defaults
                )
                return Empty.instance
            }
        }
    }
}
