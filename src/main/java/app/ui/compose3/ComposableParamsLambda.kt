/*
 * Stores every argument of a DecorationBox call so the call can be replayed as a (Composer, Int)
 * function. invoke passes the stored values through in their declared order and ignores the flags
 * it receives, using the stored changed masks instead.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose3

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.text.input.VisualTransformation

class ComposableParamsLambda(
    val title: String,
    val content: (Composer, Int) -> Unit,
    val visualTransformation: VisualTransformation,
    val firstSlot: (Composer, Int) -> Unit,
    val secondSlot: (Composer, Int) -> Unit,
    val thirdSlot: (Composer, Int) -> Unit,
    val fourthSlot: (Composer, Int) -> Unit,
    val fifthSlot: (Composer, Int) -> Unit,
    val sixthSlot: (Composer, Int) -> Unit,
    val seventhSlot: (Composer, Int) -> Unit,
    val firstFlag: Boolean,
    val secondFlag: Boolean,
    val thirdFlag: Boolean,
    val interactionSource: InteractionSource,
    val contentPadding: PaddingValues,
    val colors: TextFieldColors,
    val lastSlot: (Composer, Int) -> Unit,
    val changed: Int,
    val changedExtra: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // changed gets its lowest bit set, which Compose reads as a forced recomposition; both
        // masks pass through updateChangedFlags, and the argument order here must match
        // DecorationBox's parameters exactly.
        PlayerComposables.DecorationBox(
            title,
            content,
            visualTransformation,
            firstSlot,
            secondSlot,
            thirdSlot,
            fourthSlot,
            fifthSlot,
            sixthSlot,
            seventhSlot,
            firstFlag,
            secondFlag,
            thirdFlag,
            interactionSource,
            contentPadding,
            colors,
            lastSlot,
            composer,
            updateChangedFlags(changed or 0x1),
            updateChangedFlags(changedExtra)
        )
    }
}
