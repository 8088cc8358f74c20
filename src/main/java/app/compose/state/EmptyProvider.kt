package app.compose.state

import functions.Callback2

import kotlin.jvm.internal.Lambda

/**
 * Provider that returns `null` for variant 0 and [DefaultSelectionColors.defaultColors] otherwise.
 */
class EmptyProvider(arity: Int, @JvmField val variant: Int) : Lambda<Any?>(arity), Callback2<Any?> {

    /**
     * Only variant 0 gives null; every other variant, not just 1, returns
     * DefaultSelectionColors.defaultColors. arity is passed to Lambda, but invoke takes no arguments.
     */
    override fun invoke(): Any? {
        return when (variant) {
            0 -> null
            else -> DefaultSelectionColors.defaultColors
        }
    }

    companion object {

        /**
         * Provider that always returns `null`.
         */
        @JvmField
        val nullProvider = EmptyProvider(0, 0)

        /**
         * Provider that always returns [DefaultSelectionColors.defaultColors].
         */
        @JvmField
        val defaultProvider = EmptyProvider(0, 1)
    }
}
