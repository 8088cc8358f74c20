/*
 * Dispatches one of several composable content bodies by a fixed case index, so one Function3
 * class serves many slots. Each call gets a receiver, a Composer and change flags; a numbered case
 * checks the masked flags and either calls skipToGroupEnd or emits its content. Case 0 passes a
 * SnackbarHostState to CommonComponents.ItemContent, cases 8 to 10 call O.R3_2.b, and the else
 * branch takes a Modifier and returns it, possibly replaced, from inside a replaceable group. The
 * numbered cases return Unit and only the else branch returns a Modifier.
 */
package app.ui2

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import components.CommonComponents

/**
 * caseIndex is fixed at construction and picks the body on every invoke; any value outside 0 to
 * 10, including 11, runs the else branch, which throws ClassCastException when the receiver is not
 * a Modifier.
 */
class ComposeLambdaSwitch(val caseIndex: Int) : Function3<Any, Any, Any, Any?> {

    @OptIn(InternalComposeApi::class)
    override fun invoke(receiver: Any, composer: Any, dirty: Any): Any? {
        when (caseIndex) {
            0 -> {
                val data = receiver as SnackbarHostState
                val composer2 = composer as Composer
                var flags = dirty as Int
                // The state is compared only when the caller left bits 14 empty; 4 marks it
                // changed and 2 unchanged, so flags 0 become 2 or 4.
                if ((flags and 14) == 0) {
                    flags = flags or if (composer2.changed(data)) 4 else 2
                }
                // Skipping needs the masked value to be exactly 18, the unchanged mark 2 plus bit
                // 16 from the caller; with flags 2 alone, 2 and 91 is 2, so the item is emitted
                // again even while the composer is skipping.
                if ((flags and 91) == 18 && composer2.skipping) {
                    composer2.skipToGroupEnd()
                } else {
                    // Only the state's own bits, flags and 14, are passed on as the callee's
                    // flags.
                    CommonComponents.ItemContent(data, null, null, composer2, flags and 14, 6)
                }
            }

            1 -> {
                val composer2 = composer as Composer
                // With no parameters to compare, the skip test reads only the caller's flags:
                // dirty 16 gives 16 and skips, while dirty 17 keeps bit 1 and does not skip.
                if ((dirty as Int and 81) == 16 && composer2.skipping) {
                    composer2.skipToGroupEnd()
                }
            }

            2 -> {
                val composer4 = composer as Composer
                if ((dirty as Int and 81) == 16 && composer4.skipping) {
                    composer4.skipToGroupEnd()
                }
            }

            3 -> {
                val composer5 = composer as Composer
                if ((dirty as Int and 81) == 16 && composer5.skipping) {
                    composer5.skipToGroupEnd()
                }
            }

            4 -> {
                val composer6 = composer as Composer
                if ((dirty as Int and 81) == 16 && composer6.skipping) {
                    composer6.skipToGroupEnd()
                }
            }

            5 -> {
                val composer7 = composer as Composer
                if ((dirty as Int and 81) == 16 && composer7.skipping) {
                    composer7.skipToGroupEnd()
                }
            }

            6 -> {
                val composer8 = composer as Composer
                if ((dirty as Int and 81) == 16 && composer8.skipping) {
                    composer8.skipToGroupEnd()
                }
            }

            7 -> {
                val composer9 = composer as Composer
                if ((dirty as Int and 81) == 16 && composer9.skipping) {
                    composer9.skipToGroupEnd()
                }
            }

            8 -> {
                val composer10 = composer as Composer
                if ((dirty as Int and 81) == 16 && composer10.skipping) {
                    // When skipping, neither call below runs; otherwise both run in this order on
                    // the same composer.
                    composer10.skipToGroupEnd()
                } else {
                    O.R3_2.b(
                        "222", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer10, 6, 0, 131070,
                    )
                    O.R3_2.b(
                        "Sample", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer10, 6, 0, 131070,
                    )
                }
            }

            9 -> {
                val composer11 = composer as Composer
                if ((dirty as Int and 81) == 16 && composer11.skipping) {
                    composer11.skipToGroupEnd()
                } else {
                    O.R3_2.b(
                        "Sample", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer11, 6, 0, 131070,
                    )
                    O.R3_2.b(
                        "Sample", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer11, 6, 0, 131070,
                    )
                }
            }

            10 -> {
                val composer2 = composer as Composer
                if ((dirty as Int and 81) == 16 && composer2.skipping) {
                    composer2.skipToGroupEnd()
                } else {
                    O.R3_2.b(
                        "Sample", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer2, 6, 0, 131070,
                    )
                }
            }

            else -> {
                val modifier = receiver as Modifier
                val composer3 = composer as Composer
                // The group opened here must be closed before returning, and it is, whether or not
                // the direction check changes the modifier.
                composer3.startReplaceableGroup(121138544)
                // For a left-to-right layout the incoming modifier is returned unchanged.
                var result = modifier
                // Mirrors the modifier horizontally when the layout direction is right-to-left.
                if (composer3.consume(LocalLayoutDirection) == LayoutDirection.Rtl) {
                    result = androidx.compose.ui.graphics.a_2.b(result, -1f, 1f, 0.0f, 0.0f, 0.0f, null, false, 131068)
                }
                composer3.endReplaceableGroup()
                return result
            }
        }
        // Cases 0 to 10 end here.
        return Unit
    }

    companion object {
        /**
         * The instances hold nothing but their immutable caseIndex, so one instance per index can
         * be shared; lambda11 runs the else branch.
         */
        val lambda0 = ComposeLambdaSwitch(0)
        val lambda1 = ComposeLambdaSwitch(1)
        val lambda2 = ComposeLambdaSwitch(2)
        val lambda3 = ComposeLambdaSwitch(3)
        val lambda4 = ComposeLambdaSwitch(4)
        val lambda5 = ComposeLambdaSwitch(5)
        val lambda6 = ComposeLambdaSwitch(6)
        val lambda7 = ComposeLambdaSwitch(7)
        val lambda8 = ComposeLambdaSwitch(8)
        val lambda9 = ComposeLambdaSwitch(9)
        val lambda10 = ComposeLambdaSwitch(10)
        val lambda11 = ComposeLambdaSwitch(11)
    }
}
