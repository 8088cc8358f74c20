/*
 * Wraps a deferred call to one of three composables as a (Composer, Int) function, so the same
 * stored arguments can be replayed with a new composer. Each secondary constructor fixes kind and
 * packs its two non-flag arguments into first and second. invoke switches on kind, casts them
 * back, and passes flags with its lowest bit set through RecomposeFlags.updateChangedFlags.
 */
package app.startup

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app1001.common.domain.model.cms.ApplicationStatus
import app1001.common.domain.model.safeMode.SafeModeActivationState
import app.player.compose.CastErrorFormatter
import app.navigation2.ConfigHolder
import app.runtime.RecomposeFlags
import app.ui.input.InputField

/**
 * Re-invokes one of three composables with the stored arguments and updated change flags.
 */
class ComposableInvoker private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val flagA: Boolean,
    val flagB: Boolean,
    val flags: Int,
) : (Composer, Int) -> Unit {

    /**
     * Kind 0 stores the status as first and its callback as second.
     */
    constructor(
        status: ApplicationStatus,
        onStatus: (ApplicationStatus) -> Unit,
        flagA: Boolean,
        flagB: Boolean,
        flags: Int,
    ) : this(0, status, onStatus, flagA, flagB, flags)

    /**
     * Kind 2 keeps value in first and modifier in second, even though flagA comes first in the
     * parameter list.
     */
    constructor(
        flagA: Boolean,
        value: String,
        flagB: Boolean,
        modifier: Modifier,
        flags: Int,
    ) : this(2, value, modifier, flagA, flagB, flags)

    /**
     * Kind 1 stores the action first and the state second, so invoke must cast in that order.
     */
    constructor(
        flagA: Boolean,
        flagB: Boolean,
        action: () -> Unit,
        state: SafeModeActivationState,
        flags: Int,
    ) : this(1, action, state, flagA, flagB, flags)

    /**
     * The primary constructor is private, so kind is only 0, 1 or 2 and else covers kind 2. The
     * incoming changed value is not used.
     */
    override fun invoke(composer: Composer, changed: Int) = when (kind) {
        0 -> CastErrorFormatter.StatusContent(
            first as ApplicationStatus,
            second as (ApplicationStatus) -> Unit,
            flagA,
            flagB,
            composer,
            RecomposeFlags.updateChangedFlags(flags or 1),
        )
        1 -> ConfigHolder.SafeModeContent(
            flagA,
            flagB,
            first as () -> Unit,
            second as SafeModeActivationState,
            composer,
            RecomposeFlags.updateChangedFlags(flags or 1),
        )
        else -> InputField.LabeledField(
            flagA,
            first as String,
            flagB,
            second as Modifier,
            composer,
            RecomposeFlags.updateChangedFlags(flags or 1),
        )
    }
}
