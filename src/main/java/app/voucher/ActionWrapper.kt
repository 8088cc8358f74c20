package app.voucher

import app.events.ActionSource

/**
 * A deferred action: kind 0 runs [target] (a click); kind 20 hands [input] and [target] to
 * [source].
 */
class ActionWrapper(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val source: Any?,
    @JvmField val input: Any?,
) : () -> Unit {
    constructor(onClick: () -> Any?, kind: Int) : this(onClick, kind, null, null)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            20 -> (source as ActionSource).invoke(input, target)
            else -> (target as () -> Any?).invoke()
        }
    }
}
